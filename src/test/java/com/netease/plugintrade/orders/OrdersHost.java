package com.netease.plugintrade.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.server.TradeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tests' host: the program started on a copy of stubs/data (so that a test can change a reply),
 * the user trade-logged in at a partner through the program's login, and "my orders" opened by its URI.
 */
class OrdersHost {
    final HostHarness host;

    OrdersHost(File folder) throws Exception {
        host = HostHarness.started(HostHarness.copyOf("stubs/data", folder));
    }

    /** Trade login at the partner, then the host opens ntesfa://orders?partnerId=..&type=..; returns the shown page. */
    MyOrdersActivity openOrders(String partnerId, String type) throws Exception {
        host.tradeLogin(Robolectric.buildActivity(FragmentActivity.class).setup().get(), partnerId);
        host.services.uiBus.openUri("ntesfa://orders?partnerId=" + partnerId + "&type=" + type, null);
        return (MyOrdersActivity) host.open(host.nextStartedActivity());
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first visible view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** Whether a toast (plain or with its own view) showed this text. */
    static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && HostHarness.visibleTexts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The requests of one query type the server got, in order. */
    List<TradeServer.Request> requests(String queryTypeOrPath) {
        List<TradeServer.Request> found = new ArrayList<>();
        for (TradeServer.Request r : host.server.getRequests()) {
            if (queryTypeOrPath.equals(r.params.get("queryType")) || r.path.endsWith(queryTypeOrPath)) {
                found.add(r);
            }
        }
        return found;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static List<String> texts(Activity activity) {
        return HostHarness.visibleTexts(activity.getWindow().getDecorView());
    }
}
