package com.netease.plugintrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.ntespmmvp.view.NtespmMvpActivity;
import com.netease.plugin.trade.service.NPMTradePublicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.server.TradeServer;

/**
 * The host example (left out of the default test run): plays the host, starts the plug-in, then opens
 * -Dopen=<uri> through the host's UIBusService, or shows what a host page gets from NPMTradePublicService
 * with -Dshow=tab|toolbar:njs|toolbar:hht|live:njs|live:hht|quicktrade. Prints the started screen's
 * activity, its visible texts in order, and the requests the trading server stand-in got.
 * Data folder: -Dtrade.data (default stubs/data).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        HostHarness host = HostHarness.started(System.getProperty(TradeServer.DATA_PROPERTY, "stubs/data"));
        if (System.getProperty("login") != null) {
            // -Dlogin=<partnerId>: the user has logged in to that partner's trading account (the program's login)
            host.tradeLogin(Robolectric.buildActivity(FragmentActivity.class).setup().get(), System.getProperty("login"));
        }
        String open = System.getProperty("open");
        String show = System.getProperty("show", "tab");
        View screen;
        if (open != null) {
            // as the host's pages do, the URI's query also goes along as extras (OpenDirector and mode are ints)
            Bundle extras = new Bundle();
            Uri uri = Uri.parse(open);
            for (String name : uri.getQueryParameterNames()) {
                if ("OpenDirector".equals(name) || "mode".equals(name)) {
                    extras.putInt(name, Integer.parseInt(uri.getQueryParameter(name)));
                } else {
                    extras.putString(name, uri.getQueryParameter(name));
                }
            }
            boolean routed = host.services.uiBus.openUri(open, extras);
            host.settle();
            Intent intent = host.nextStartedActivity();
            System.out.println("uri: " + open + (routed ? "" : " (no router accepted it)"));
            if (intent == null) {
                System.out.println("no screen opened");
                printRequests(host);
                return;
            }
            Activity activity = host.open(intent);
            System.out.println("activity: " + activity.getClass().getName() + " " + intent.getExtras());
            screen = activity.getWindow().getDecorView();
        } else {
            // a page of the host app, whose pages are MVP activities
            FragmentActivity page = Robolectric.buildActivity(NtespmMvpActivity.class).setup().get();
            FrameLayout content = new FrameLayout(page);
            content.setId(View.generateViewId());
            page.setContentView(content);
            NPMTradePublicService service = (NPMTradePublicService) host.context.getService(
                    host.context.getServiceReference(NPMTradePublicService.class.getName()));
            String[] what = show.split(":");
            String partner = what.length > 1 ? what[1] : "njs";
            if ("tab".equals(what[0])) {
                Fragment fragment = service.getTradePluginFragment();
                page.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
            } else if ("toolbar".equals(what[0])) {
                com.netease.plugin.trade.service.IProductTradeToolbar bar = service.getProductTradeToolbar(page, partner);
                content.addView(bar);
                bar.initProduct(partner, host.services.tradePartner.getPartnerNameByID(partner), wareOf(partner), "示例商品");
            } else if ("live".equals(what[0])) {
                com.netease.plugin.trade.service.ILiveProductTradeToolbar bar = service.getLiveProductTradeToolbar(page, partner);
                content.addView(bar);
                bar.initProduct(partner, host.services.tradePartner.getPartnerNameByID(partner), wareOf(partner), "示例商品");
                bar.setAnchorView(content);
            } else if ("quicktrade".equals(what[0])) {
                // a trade-logged-in user taps quick buy on the host's product page
                host.tradeLogin(page, partner);
                com.netease.plugin.trade.service.IQuickTrade quickTrade = service.getQuickTrade(page);
                quickTrade.setAnchorView(content);
                quickTrade.initProduct(partner, wareOf(partner), "示例商品");
                quickTrade.buy(com.netease.plugin.trade.service.QuickTradeService.TradeType.QUICK);
            }
            host.settle();
            System.out.println("host page: " + show);
            screen = page.getWindow().getDecorView();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if ("quicktrade".equals(what[0]) && dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + dialog.getClass().getName());
                screen = dialog.getWindow().getDecorView();
            }
        }
        System.out.println("texts: " + HostHarness.visibleTexts(screen));
        printRequests(host);
    }

    private static String wareOf(String partner) {
        return System.getProperty("ware", "hht".equals(partner) ? "AG" : "AG100");
    }

    private static void printRequests(HostHarness host) {
        System.out.println("requests:");
        for (TradeServer.Request request : host.server.getRequests()) {
            System.out.println("  " + request);
        }
    }
}
