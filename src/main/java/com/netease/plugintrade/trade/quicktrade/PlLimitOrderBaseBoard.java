/*
 * Bottom-sheet base for a limit-order board that keeps order fields and streams market data from a
 * push topic. subscribe drops any earlier subscription and then registers one TopicSubscriber for
 * a topic built from exchangeCode and wareCode. Each pushed message is passed to the subclass's
 * onPushData. Subclasses supply bindView, initView and initListeners and read the stored order
 * fields. Error codes go through HandleErrorUtil, and a Callback set through setFinishListener is
 * held for subclasses to call.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.pluginbasiclib.view.CustomDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class PlLimitOrderBaseBoard extends BottomSheetDialog {
    static LedeIncementalChange $ledeIncementalChange;
    protected Context context;
    protected boolean enabled;

    protected String exchangeCode;
    protected String contractType;
    protected String wareCode;

    protected int priceType;
    protected String price;
    protected String amount;
    protected boolean subscribed = false;
    protected CustomDialogUtils dialogUtils;
    protected ArrayList<Topic> topics = new ArrayList<>();
    /**
     * Each subscriber is stored with its topic because unsubscribeTopic needs the same instance
     * that was passed to subscribeTopic.
     */
    protected Map<Topic, Subscriber> subscribers = new HashMap<>();

    protected int selectedIndex = 0;
    protected Callback listener;

    public PlLimitOrderBaseBoard(@NonNull Context context) {
        super(context);

        this.context = context;
        dialogUtils = new CustomDialogUtils(this.context);
    }

    protected abstract void bindView(View contentView);

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void onPushData(String data);

    public void setFinishListener(Callback listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1842980021, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, -1842980021, new Object[]{listener});
        } else {
            this.listener = listener;
        }
    }

    public void subscribe() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1760554171, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1760554171, new Object[0]);
        } else {
            // Dropping old subscriptions first means repeated calls leave only the one subscriber
            // added below.
            unsubscribe();

            topics.clear();
            // The codes must be set before this call: exchangeCode "A" and wareCode "B" give
            // "HQ_A_B_R_A", while a null code becomes the text "null".
            topics.add(new Topic(
                    "HQ_" + exchangeCode + "_" + wareCode + "_R_A"
            ));

            TopicSubscriber subscriber = new TopicSubscriber();
            SocketPushManager.getInstance().subscribeTopic(topics.get(0), subscriber);
            subscribers.put(topics.get(0), subscriber);
        }
    }

    public void unsubscribe() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1661088176, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1661088176, new Object[0]);
        } else {
            for (Map.Entry<Topic, Subscriber> entry : subscribers.entrySet()) {
                SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
            }

            // Cleared after the loop rather than during it, which avoids a
            // ConcurrentModificationException on the map.
            subscribers.clear();
        }
    }

    /**
     * An inner class so it can call the board's onPushData.
     */
    class TopicSubscriber implements Subscriber {
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void onReceive(String data) {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -80014443, new Object[]{data})) {
                $ledeIncementalChange.accessDispatch(this, -80014443, new Object[]{data});
            } else {
                onPushData(data);
            }
        }
    }

    public void setEnabled2(boolean enabled) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, 1695707042, new Object[]{new Boolean(enabled)})) {
            $ledeIncementalChange.accessDispatch(this, 1695707042, new Object[]{new Boolean(enabled)});
        } else {
            // Only stores the flag for subclasses; no view is enabled or disabled here.
            this.enabled = enabled;
        }
    }

    public boolean handleErrorCode(int errCode, String errMsg) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, 685939996, new Object[]{new Integer(errCode), errMsg})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 685939996, new Object[]{new Integer(errCode), errMsg})).booleanValue();
        } else {
            // Delegates the code and message, with both remaining arguments null, and returns
            // whatever HandleErrorUtil reports.
            return new HandleErrorUtil(context).handleErrorRetCode(
                    errCode,
                    errMsg,
                    null,
                    null
            );
        }
    }

    public interface Callback {
        void onFinish();
    }
}
