/*
 * Static helpers for the limit and alert tests. They open the NJS limit screen with POSITIONS,
 * publish quote pushes on a topic and read the visible texts of the latest dialog or toast. They
 * also click a dialog view by its text, and find or count the requests the host's test server
 * recorded for one path. The class keeps no state of its own. dialogTexts, toastTexts and click
 * only see the most recent dialog or toast, so they are called right after the action that shows
 * it.
 */
package com.netease.plugintrade.limits;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.HostHarness;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.server.TradeServer;

/** Set-up shared by the limit and alert tests. */
final class LimitsTestSupport {
    /** The NJS holding of the sample data, as the positions page passes it on. */
    static final String POSITIONS = "[{\"WAREID\":\"AG\",\"WAREIDDESC\":\"南交所白银\",\"GOODSNUM\":\"10\",\"RHNUMBER\":\"0\","
            + "\"BAVGPRICE\":\"3850.00\",\"NEWPRICE\":\"3862.00\",\"BBPRICE\":\"3858.00\",\"CONSULTCOST\":\"3850.00\"}]";

    /**
     * Only static members; never instantiated.
     */
    private LimitsTestSupport() {
    }

    static Activity openLimits(HostHarness host) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("positions", POSITIONS);
        host.services.uiBus.openUri("ntesfa://tradePLLimit", extras);
        return host.open(host.nextStartedActivity());
    }

    /** A live quote whose latest price is the fourth element, as the quote topics carry it. */
    static void pushPrice(String topic, String price) {
        // The price is spliced in unquoted, so "3910" lands as the number 3910 in the fourth place
        // while every other field stays fixed.
        SocketPushManager.getInstance().publish(new Topic(topic),
                "[\"20240506103000\",\"AG\",\"白银\"," + price + ",48.00,\"1.25%\",3862.00,3850.00,3915.00,3841.00,1]");
    }

    /** A live quote of an HHT ware: the latest price sits at elements 15 (buy holdings) and 16 (sell holdings). */
    static void pushQuote(String topic, String price) {
        // The same price is written into both last places, so holdings of either side see the
        // pushed price.
        SocketPushManager.getInstance().publish(new Topic(topic), "[\"20240506103000\",\"LSAG100g\",\"白银100g\",3862,3862,3862,"
                + "3850,3880,3840,3850,1,100,2,3861,3863," + price + "," + price + "]");
    }

    static List<String> dialogTexts() {
        return HostHarness.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static List<String> toastTexts() {
        return HostHarness.visibleTexts(ShadowToast.getLatestToast().getView());
    }

    /** Clicks the visible view under the dialog that shows the text. */
    static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            // The message lists what the dialog does show, so a failing test names the texts that
            // were there.
            throw new AssertionError("no \"" + text + "\" in " + HostHarness.visibleTexts(dialog.getWindow().getDecorView()));
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order. A view that is not VISIBLE hides its whole subtree, only
     * an exact match of the whole text counts, and the first match wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares the whole path, leading slash included, and keeps the last match, so the latest of
     * repeated requests is returned. No match fails the test with the full request list.
     */
    static TradeServer.Request last(HostHarness host, String path) {
        TradeServer.Request found = null;
        for (TradeServer.Request request : host.server.getRequests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        if (found == null) {
            throw new AssertionError("no request to " + path + " in " + host.server.getRequests());
        }
        return found;
    }

    /**
     * Uses the same exact path comparison as last. It returns 0 when nothing was sent, which lets
     * tests assert that refused input reached no server.
     */
    static int count(HostHarness host, String path) {
        int n = 0;
        for (TradeServer.Request request : host.server.getRequests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
