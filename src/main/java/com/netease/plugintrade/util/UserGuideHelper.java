/*
 * Shows one-time full-screen guide images over the trade screen and, once both buy and sell guides
 * are recorded, schedules a delayed hint dialog. Which guides have been shown is kept as a JSON
 * list of UserGuideBO in TradePreference; every query re-reads and parses it, and markGuideShown
 * appends a key and writes the whole list back, so nothing is cached in memory. dispatchGuide is
 * the entry point: for partner "njs" it calls showTradeGuide, which opens the buy or sell guide if
 * its key is not yet recorded and records it. The popup and its image are instance state; tapping
 * the guide dismisses it and clears both, and the hint is skipped while a popup is showing.
 */
package com.netease.plugintrade.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.UserGuideBO;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.fragment.TradeFragment;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class UserGuideHelper {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Non-null while a guide popup exists; showGuidePopup refuses to open another while it is
     * showing, and the hint runnable reads it to stay out of the way.
     */
    private PopupWindow popupWindow;

    private ImageView guideImage;

    private ArrayList<String> guideKeys = new ArrayList<String>() {
        static LedeIncementalChange $ledeIncementalChange;

        {
            this.add("user_guide_trade_buy_new");
            this.add("user_guide_trade_sell_new");
            this.add("user_guide_trade_buy_update");
            this.add("user_guide_trade_sell_update");
        }
    };

    static {
        // Runs once when the class loads: if the new-format guide string is empty but the older
        // one is not, the buy and sell keys are recorded as shown, which makes showTradeGuide skip
        // both popups.
        String newGuideString = TradePreference.getInstance().getUserGuideStrNew();
        String oldGuideStr = TradePreference.getInstance().getUserGuideStr();
        if (Tools.isEmpty(newGuideString) && !Tools.isEmpty(oldGuideStr)) {
            markGuideShown("user_guide_trade_buy_new");
            markGuideShown("user_guide_trade_sell_new");
        }
    }

    /**
     * Loads the stored list, returns unchanged if the key is already there, otherwise appends
     * UserGuideBO(key, true, "1") and overwrites the preference with the whole list re-serialized.
     * For example stored [buy] plus the sell key becomes [buy, sell]; marking buy again writes
     * nothing.
     */
    private static void markGuideShown(String guideKey) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 54758579, new Object[]{guideKey})) {
            $ledeIncementalChange.accessDispatch(null, 54758579, new Object[]{guideKey});
            return;
        }
        List<UserGuideBO> guideMap = getGuideList();
        for (int i = 0, size = guideMap.size(); i < size; i++) {
            if (guideKey.equals(guideMap.get(i).getKey())) {
                return;
            }
        }
        guideMap.add(new UserGuideBO(guideKey, true, "1"));
        String guideStr = JsonSerializer.getInstance().serialize(guideMap);
        TradePreference.getInstance().setUserGuideStrNew(guideStr);
    }

    /**
     * A hint may show only while the app is in the foreground and neither helper flag in
     * TradePreference is set; the hint runnable calls setIfShownHelper after it shows the dialog.
     */
    private boolean canShowHint() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 888773957, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 888773957, new Object[0])).booleanValue();
        }
        if (Tools.isAppOnForeground() && !TradePreference.getInstance().isIfClosedHelper()
                && !TradePreference.getInstance().isIfShownHelper()) {
            return true;
        }
        return false;
    }

    /**
     * No caching: each call re-reads and parses the preference string through loadGuideList.
     */
    private static List<UserGuideBO> getGuideList() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 596551496, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(null, 596551496, new Object[0]);
        }
        List<UserGuideBO> guideMap = loadGuideList();
        return guideMap;
    }

    /**
     * Any entry whose key matches counts as shown; its other fields are not looked at.
     */
    private boolean isGuideShown(String guideKey) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 706577835, new Object[]{guideKey})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 706577835, new Object[]{guideKey})).booleanValue();
        }
        List<UserGuideBO> guideMap = getGuideList();

        for (UserGuideBO guideBO : guideMap) {
            if (guideKey.equals(guideBO.getKey())) {
                return true;
            }
        }
        return false;
    }

    private static List<UserGuideBO> loadGuideList() {
        List<UserGuideBO> mMap;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 741055480, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(null, 741055480, new Object[0]);
        }
        String guideStr = TradePreference.getInstance().getUserGuideStrNew();
        // An empty or unparsable stored string yields a fresh empty list, so every guide then
        // looks unshown, and the next markGuideShown overwrites the stored value with a
        // one-element list.
        if (Tools.isEmpty(guideStr)) {
            mMap = new ArrayList<>();
        } else {
            try {
                mMap = JsonSerializer.getInstance()
                        .deserialize(guideStr, List.class, UserGuideBO.class);
            } catch (Exception e) {
                mMap = new ArrayList<>();
            }
        }
        return mMap;
    }

    /**
     * Any call not overridden below goes to the passed context, as ContextWrapper delegates by
     * default.
     */
    public Context wrapContext(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -791760576, new Object[]{context})) {
            return (Context) $ledeIncementalChange.accessDispatch(this, -791760576, new Object[]{context});
        }
        // Resources and the layout inflater come from the plugin's own context
        return (new ContextWrapper(context) {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public Resources getResources() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 922616583, new Object[0])) {
                    return (Resources) $ledeIncementalChange.accessDispatch(this, 922616583, new Object[0]);
                }
                // Fetched on every call rather than cached.
                return AppContextHolder.getInstance().getContext().getResources();
            }

            @Override
            public Object getSystemService(String name) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1553572081, new Object[]{name})) {
                    return $ledeIncementalChange.accessDispatch(this, 1553572081, new Object[]{name});
                }
                // Only the layout inflater comes from the plugin context; any other service name
                // falls through to the wrapped context.
                if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Posts a runnable that runs 5000 ms later on the handler's thread. All conditions are checked
     * when it runs, not when it is posted, and each call posts its own runnable, so several may be
     * pending, each rechecking canShowHint.
     */
    public void scheduleSharkHint(final Context context, Handler handler) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2038555704, new Object[]{context, handler})) {
            $ledeIncementalChange.accessDispatch(this, -2038555704, new Object[]{context, handler});
            return;
        }
        handler.postDelayed(new Runnable() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void run() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
                    return;
                }
                // context must be an Activity, since it is cast before isFinishing is called; the
                // dialog also waits while the trade fragment is not visible or a guide popup is
                // still showing.
                if (canShowHint() && context != null && !((Activity) context).isFinishing()
                        && TradeFragment.isVisible && (null == popupWindow
                        || !popupWindow.isShowing())) {
                    // Any exception from building or showing the dialog is swallowed;
                    // setIfShownHelper is then not called, so a later run can try again.
                    try {
                        Monitor.showDialog(ServiceHub.getNewUserHintService()
                                .getSharkHintDialog(context));
                        TradePreference.getInstance().setIfShownHelper();
                    } catch (Exception ignored) {
                    }
                }
            }
        }, 5000);
    }

    /**
     * 当没有指引的时提示摇一摇， 当指引正在显示，则不显示摇一摇，当指引显示完毕显示摇一摇
     */
    public void scheduleHintForType(final Context context, Handler handler, String partner) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1261364114, new Object[]{context, handler, partner})) {
            $ledeIncementalChange.accessDispatch(this, 1261364114, new Object[]{context, handler, partner});
            return;
        }
        // For "njs" the hint waits until both buy and sell guides are recorded; for "hht" it is
        // always scheduled; any other partner schedules nothing. partner must be non-null.
        if (partner.equals("njs")) {
            if (isGuideShown("user_guide_trade_buy_new") && isGuideShown(
                    "user_guide_trade_sell_new")) {
                scheduleSharkHint(context, handler);
            }
        } else if (partner.equals("hht")) {
            scheduleSharkHint(context, handler);
        }
    }

    /**
     * guide is a drawable resource id resolved through the plugin context's resources; key decides
     * whether closing the popup checks for the hint. If a popup is already showing the call does
     * nothing.
     */
    public void showGuidePopup(final Context context, View parent, int guide, final Handler handler,
            final String key) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1393823224, new Object[]{context, parent, new Integer(guide), handler, key})) {
            $ledeIncementalChange.accessDispatch(this, 1393823224, new Object[]{context, parent, new Integer(guide), handler, key});
            return;
        }
        final Context wrappedContext = wrapContext(context);

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        try {
            LayoutInflater inflater = LayoutInflater.from(wrappedContext);
            View layout = inflater
                    .inflate(R.layout.layout_custom_user_guide_trade, null);
            guideImage = (ImageView) layout.findViewById(R.id.user_guide_image);
            Resources resources = AppContextHolder.getInstance().getContext().getResources();
            Drawable drawable = resources.getDrawable(guide);
            //设置指引图片
            guideImage.setImageDrawable(drawable);
            //指引点击事件
            guideImage.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    // Only the two "_new" keys lead to the hint check on close, and the hint is
                    // scheduled only when both are recorded. showTradeGuide records the current
                    // key right after opening, so by the time of a tap it already counts.
                    if (popupWindow != null) {
                        Monitor.dismissPopupWindow(popupWindow);
                        // 只有购买和卖出时才会在此处处理摇一摇逻辑
                        if ("user_guide_trade_buy_new".equals(key)
                                || "user_guide_trade_sell_new"
                                .equals(key)) {
                            if (isGuideShown("user_guide_trade_buy_new")
                                    && isGuideShown(
                                    "user_guide_trade_sell_new")) {
                                scheduleSharkHint(context, handler);
                            }
                        }
                        // Clearing the field lets the next showGuidePopup open and lets the hint
                        // runnable's popup check pass.
                        popupWindow = null;
                        guideImage = null;
                    }
                    Monitor.onViewClickEnd(null);
                }
            });
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup fills the screen and is centered over parent with no offset.
            Monitor.showAtLocation(popupWindow, parent, Gravity.CENTER, 0, 0);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable gets the same cleanup a tap would do; if it happened before
            // popupWindow was set and the field was null, nothing more happens, yet showTradeGuide
            // still records the guide as shown.
            if (popupWindow != null) {
                Monitor.dismissPopupWindow(popupWindow);
                if ("user_guide_trade_buy_new".equals(key)
                        || "user_guide_trade_sell_new".equals(key)) {
                    if (isGuideShown("user_guide_trade_buy_new")
                            && isGuideShown("user_guide_trade_sell_new")) {
                        scheduleSharkHint(context, handler);
                    }
                }
                popupWindow = null;
                guideImage = null;
            }
        }
    }


    public void showTradeGuide(Context context, View parent, OrderSide orderSide, Handler handler) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2067299200, new Object[]{context, parent, orderSide, handler})) {
            $ledeIncementalChange.accessDispatch(this, -2067299200, new Object[]{context, parent, orderSide, handler});
            return;
        }
        String guideKey = null;
        int guide = -1;
        // Only OrderSide.BUY picks the buy guide; any other value, including null, picks the sell
        // guide.
        if (orderSide == OrderSide.BUY) {
            //购买
            guideKey = "user_guide_trade_buy_new";
            guide = R.drawable.trade_user_guide_buy_njs_without_position;
        } else {
            //卖出
            guideKey = "user_guide_trade_sell_new";
            guide = R.drawable.trade_user_guide_sell_njs_without_position;
        }
        if (!isGuideShown(guideKey)) {
            showGuidePopup(context, parent, guide, handler, guideKey);
            // The key is recorded once showGuidePopup returns, whether or not the popup appeared
            // or has been tapped, so each guide is offered at most once.
            markGuideShown(guideKey);
        }
        // Runs whether or not a popup just opened. Example: the first buy visit records only buy,
        // so no hint; a later sell visit records sell, both are present, and the hint is posted
        // for 5 s later, where it is skipped if the sell popup is still up; tapping that popup
        // posts another.
        if (isGuideShown("user_guide_trade_buy_new")
                && isGuideShown("user_guide_trade_sell_new")) {
            scheduleSharkHint(context, handler);
        }
    }

    /**
     * 根据partner 和 orderSide 显示相应指引
     */
    public void dispatchGuide(Context context, String partner, View parent, OrderSide orderSide,
            Handler handler) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -995705671, new Object[]{context, partner, parent, orderSide, handler})) {
            $ledeIncementalChange.accessDispatch(this, -995705671, new Object[]{context, partner, parent, orderSide, handler});
            return;
        }
        // Only "njs" leads to a guide; "hht", null and any other partner show nothing.
        if ("njs".equals(partner)) {
            showTradeGuide(context, parent, orderSide, handler);
        } else if ("hht".equals(partner)) {
        }
    }

}
