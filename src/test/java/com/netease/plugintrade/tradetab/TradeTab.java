package com.netease.plugintrade.tradetab;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.evvilix.plugin.trade.R;
import com.netease.evvilix.publicservice.Goods;
import com.netease.ntespmmvp.view.NtespmMvpActivity;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.buysell.buysellview.BuySellView;
import com.netease.plugintrade.trade.fragment.TradeFragment;
import com.netease.plugintrade.util.OrderSide;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.server.TradeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the trade tab tests: the host started on a copy of stubs/data with the replies of
 * src/test/resources/tradetab laid over it (the values these tests check), and the host's main page
 * (an MVP activity) that holds the trade tab fragment.
 */
final class TradeTab {
    final HostHarness host;
    final FragmentActivity page;
    private final ActivityController<NtespmMvpActivity> controller;

    private TradeTab(HostHarness host) {
        this.host = host;
        controller = Robolectric.buildActivity(NtespmMvpActivity.class).setup();
        page = controller.get();
    }

    static TradeTab start(File folder) throws Exception {
        HostHarness.copyOf("stubs/data", folder);
        HostHarness.copyOf("src/test/resources/tradetab", folder);
        return new TradeTab(HostHarness.started(folder.getPath()));
    }

    /** Closes the host page, so its screens drop their price and market-status subscriptions, and stops the host. */
    void close() {
        controller.pause().stop().destroy();
        host.stop();
    }

    /** An HHT trade login through the program's login code, with the host's catalogue entry of its ware. */
    void loginHht() {
        Goods goods = new Goods();
        goods.partnerId = "hht";
        goods.goodsId = "AG";
        goods.goodsName = "白银";
        goods.bidRatio = "100";
        goods.bidGrams = "1000";
        host.services.tradePartner.goods.add(goods);
        host.tradeLogin(page, "hht");
    }

    /** Hands a trade URI to the plug-in as the host does (null: none), then shows the trade tab. */
    void open(String uri) {
        NPMTradePublicService service = (NPMTradePublicService) host.context.getService(
                host.context.getServiceReference(NPMTradePublicService.class.getName()));
        if (uri != null) {
            service.handleUri(page, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
        FrameLayout content = new FrameLayout(page);
        content.setId(View.generateViewId());
        page.setContentView(content);
        page.getSupportFragmentManager().beginTransaction().add(content.getId(), service.getTradePluginFragment()).commitNow();
        settle();
    }

    /** Lets the pages' delayed quote requests go out and every reply be handled. */
    void settle() {
        host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        host.settle();
    }

    TradeFragment tradeFragment() {
        return (TradeFragment) page.getSupportFragmentManager().findFragmentByTag("TradeFragment");
    }

    /** The buy or sell page of the trade screen. */
    Fragment page(OrderSide side) {
        for (Fragment f : tradeFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof BuySellView && ((BuySellView) f).getBuySaleType() == side) {
                return f;
            }
        }
        return null;
    }

    View click(View view, int id) {
        view.findViewById(id).performClick();
        settle();
        return view;
    }

    /** Clicks the view under root whose text is the given one (dialog buttons have no ids). */
    void clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            settle();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Opens the product chooser of a buy or sell page and picks the product at a position of its list. */
    void pickProduct(View page, int position) {
        click(page, R.id.btn_choose_goods);
        shadowOf((android.widget.ListView) dialog().findViewById(R.id.lv_goods)).performItemClick(position);
        settle();
    }

    List<TradeServer.Request> requests(String path) {
        List<TradeServer.Request> found = new ArrayList<>();
        for (TradeServer.Request request : host.server.getRequests()) {
            if (request.path.equals("/" + path)) {
                found.add(request);
            }
        }
        return found;
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : HostHarness.visibleTexts(ShadowToast.getLatestToast().getView()).toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null || !dialog.isShowing() ? "" : HostHarness.visibleTexts(dialog.getWindow().getDecorView()).toString();
    }

}
