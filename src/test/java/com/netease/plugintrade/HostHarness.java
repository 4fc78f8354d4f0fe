package com.netease.plugintrade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.common.context.NPMRepository;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.framework.TradeActivator;
import com.netease.plugintrade.util.PartnerLoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.HostBundleContext;
import host.HostServices;
import host.server.TradeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host for tests and the host example: starts the trading server stand-in on a loopback port
 * with a data folder, registers the host's service stand-ins in a bundle context and calls
 * TradeActivator.onStart as the host's plug-in framework does.
 */
public class HostHarness {
    public static final String PLUGIN_PACKAGE = "com.evvilix.plugin.trade";

    public final TradeServer server;
    public final HostServices services = new HostServices();
    public final HostBundleContext context;
    public final TradeActivator activator = new TradeActivator();
    private final File data;

    public HostHarness(String dataFolder) throws Exception {
        data = new File(dataFolder);
        System.setProperty(TradeServer.DATA_PROPERTY, data.getAbsolutePath());
        server = new TradeServer(0);
        server.start();
        System.setProperty(NPMService.SERVER_PROPERTY, server.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AssetManager.class.getMethod("addAssetPath", String.class)
                .invoke(app.getAssets(), System.getProperty("host.res.apk"));
        forgetServicesOfAnEarlierHost();
        NPMRepository.setContext(app);
        // the plug-in's APK context carries its resources and its application theme, as the host's loader gives it
        context = new HostBundleContext(new ContextThemeWrapper(app, app.getApplicationInfo().theme),
                PLUGIN_PACKAGE, "1.0.0");
        services.registerAll(context);
    }

    /**
     * Each harness is a fresh host process: ServiceHub keeps some host services it found in static fields for the
     * life of the process, and the price push its subscribers, so those of an earlier test's host are dropped here.
     */
    private static void forgetServicesOfAnEarlierHost() throws ReflectiveOperationException {
        for (Field field : ServiceHub.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType().isInterface()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Field subscribers = SocketPushManager.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(SocketPushManager.getInstance())).clear();
    }

    /**
     * The host example's and most tests' start: a logged-in user with trade-enabled accounts at both partners,
     * NJS chosen, then the plug-in started.
     */
    public static HostHarness started(String dataFolder) throws Exception {
        HostHarness harness = new HostHarness(dataFolder);
        HostServices s = harness.services;
        s.loginUser.loggedIn = true;
        s.loginUser.userName = "trader";
        s.loginUser.loginId = "trader@example.com";
        s.loginUser.loginToken = "token";
        s.tradeKey.regKey = "regkey";
        account(s, "njs", "南交所", "NJS0001");
        account(s, "hht", "龙商华泰", "HHT0001");
        s.tradePartner.currentPartnerId = "njs";
        s.tradePartner.defaultPartnerId = "njs";
        s.tradePartner.openAccountRecommendPartnerId = "njs";
        harness.activator.onStart(harness.context);
        return harness;
    }

    private static void account(HostServices s, String partnerId, String name, String firmId) {
        NPMExchangeAccount account = new NPMExchangeAccount();
        account.partnerId = partnerId;
        account.firmId = firmId;
        account.status = 2;
        account.bankName = "示例银行";
        account.bankCardNo = "6222000011112222";
        account.bankId = "0102";
        account.inMoneyTime = "转入时间：交易日 08:30-16:00";
        account.outMoneyTime = "转出时间：交易日 09:00-16:00";
        account.inOutMoneyLimit = "50000";
        account.inOutMoneyLimitDesc = "单笔限额5万元";
        s.accountStatus.accounts.put(partnerId, account);
        s.tradePartner.firmIds.put(partnerId, firmId);
        s.tradePartner.names.put(partnerId, name);
        s.tradePartner.fullNames.put(partnerId, name);
        s.ini.supportPartners.add(partnerId);
    }

    public void stop() {
        context.stop(activator);
        server.stop();
    }

    /** Logs the user in to a partner's trading account through the program's own login code (partnerLogin.do). */
    public void tradeLogin(Context context, String partnerId) {
        new PartnerLoginManager().startLogin(context, partnerId, "123456");
        settle();
    }

    /** The server answers a request path (e.g. "mobapp/trade/placeOrder.do") with this JSON from now on. */
    public void reply(String path, String json) throws java.io.IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Copies a data folder into target (a test's temporary folder), so that the test can change replies there. */
    public static String copyOf(String dataFolder, File target) throws java.io.IOException {
        java.nio.file.Path from = new File(dataFolder).toPath();
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path to = target.toPath().resolve(from.relativize(file).toString());
                if (java.nio.file.Files.isDirectory(file)) {
                    java.nio.file.Files.createDirectories(to);
                } else {
                    java.nio.file.Files.copy(file, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return target.getPath();
    }

    /** Runs the main looper until the replies to every request sent so far have been handled. */
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.getRequests().size();
            if (now == seen && !requestsRunning()) {
                shadowOf(Looper.getMainLooper()).idle();
                // handling the last replies may have sent new requests
                if (server.getRequests().size() == now && !requestsRunning()) {
                    return;
                }
            }
            seen = now;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean requestsRunning() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("NPMService-") && t.isAlive());
    }

    /** The intent of the last activity the plug-in started through the host, or null. */
    public Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds, starts and shows the activity of an intent the plug-in started, then lets its requests complete. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
