package com.netease.plugintrade.funds;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.session.TradePreference;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import host.server.TradeServer;

/**
 * The funds tests' host: the program started on a copy of stubs/data (so a test can change one reply),
 * trade-logged in at both partners, and a host page showing the trade tab opened by a trade URI.
 */
class FundsHost {
    final HostHarness host;
    private final File data;

    FundsHost() throws Exception {
        data = Files.createTempDirectory("funds-data").toFile();
        host = HostHarness.started(HostHarness.copyOf("stubs/data", data));
        TradePreference.getInstance().addTradeLogin("njs");
        TradePreference.getInstance().addTradeLogin("hht");
    }

    /** A host page that handled the trade URI and shows the trade tab; returns the fragment of the given class. */
    <T extends Fragment> T tradeTab(String uri, Class<T> shown) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(page);
        content.setId(View.generateViewId());
        page.setContentView(content);
        NPMTradePublicService service = (NPMTradePublicService) host.context.getService(
                host.context.getServiceReference(NPMTradePublicService.class.getName()));
        service.handleUri(page, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        page.getSupportFragmentManager().beginTransaction().add(content.getId(), service.getTradePluginFragment()).commitNow();
        host.settle();
        return find(page.getSupportFragmentManager(), shown);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            T inner = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Types the password into the password dialog on screen and lets the transfer's requests complete. */
    void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.inputView)).setText(password);
        host.settle();
    }

    static List<String> latestDialogTexts() {
        return HostHarness.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Clicks the button with this text in the dialog on screen. */
    static void clickDialogButton(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The request paths the server got, in order. */
    String paths() {
        StringBuilder sb = new StringBuilder();
        for (TradeServer.Request r : host.server.getRequests()) {
            sb.append(r.path).append(' ');
        }
        return sb.toString();
    }

    TradeServer.Request last(String path) {
        TradeServer.Request found = null;
        for (TradeServer.Request r : host.server.getRequests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    void stop() throws IOException {
        host.stop();
        try (Stream<Path> files = Files.walk(data.toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
