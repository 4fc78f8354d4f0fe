/*
 * Shows a bottom trade bar with alert, buy, sell and a mode switch, and keeps it in step with a
 * normal or quick trade mode that is saved per partner. init wraps the given context so resources
 * and the layout inflater come from AppContextHolder, inflates the layout and wires every control
 * to onClick. initProduct must run before trading: it stores the partner and product ids, passes
 * them to QuickTradeImpl and restores the saved mode. A mode change saves the choice, then flips
 * both trade buttons, and the flip callback swaps their labels halfway through. Each method first
 * checks the static $ledeIncementalChange hook and, when it reports a replacement for that method
 * id, routes the call to accessDispatch instead of running its own body.
 */
package com.netease.plugintrade.trade.view.plugin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.quicktrade.QuickTradeImpl;
import com.netease.plugintrade.util.FlipAnimation;
import com.evvilix.plugin.trade.R;

/**
 * Acts as the click listener for its own controls and as the listener for the FlipAnimation it
 * starts on the buy and sell buttons.
 */
public class ProductTradeToolbar extends IProductTradeToolbar implements View.OnClickListener, FlipAnimation.FlipListener {
    /**
     * Null unless set from outside; while null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Direction of the next flip; it is inverted on every real mode change, so the buttons turn
     * one way into quick mode and back the other way.
     */
    boolean flag = true;
    private ImageButton btnALert;
    private Button btnBuy;
    private Button btnSell;
    private Context mContext;
    private TextView mTvTypeSwitch;
    private LinearLayout mLyTypeSwitch;
    /**
     * Starts as NORMAL and is only brought in line with the saved preference once initTypeSwitch
     * runs; buy, sell and the button labels all read it.
     */
    private QuickTradeService.TradeType mCurrentTradeType = QuickTradeService.TradeType.NORMAL;
    /**
     * Carries out buy and sell for the product given in initProduct, using this toolbar as its
     * anchor view.
     */
    private QuickTradeImpl quickTradeUtil;
    private String mPartnerName;
    private String mPartnerId;
    private String mWareName;
    private String mWareId;

    /**
     * Both constructors differ only in the super call, and both finish with init, so the child
     * views exist as soon as construction returns.
     */
    public ProductTradeToolbar(Context context) {
        super(context);
        init(context);
    }

    public ProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // The label shows the mode to switch to, so the "normal" label means quick mode is active.
    private QuickTradeService.TradeType getTypeSwitch(String tag) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1364799015, new Object[]{tag})) {
            return (QuickTradeService.TradeType) $ledeIncementalChange.accessDispatch(this, 1364799015, new Object[]{tag});
        }
        // Returns the mode a toggle should move to: when the label text equals the normal-mode
        // string the result is QUICK, and any other text, including the bolt label, gives NORMAL.
        return mContext.getResources().getString(R.string.trade_chart_bottom_bar_type_normal).equals(tag) ? QuickTradeService.TradeType.QUICK : QuickTradeService.TradeType.NORMAL;
    }

    private void init(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1621086737, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, 1621086737, new Object[]{context});
            return;
        }
        // Resources and the layout inflater come from the plugin's own context.
        mContext = new ContextWrapper(context) {
            static LedeIncementalChange $ledeIncementalChange;

            // Lets the dispatcher reach the wrapper's superclass versions by method id: the
            // getSystemService id passes args[0] as the service name, the getResources id calls
            // getResources, and any other id returns null.
            public Object _access$super(Object receiver, int methodId, Object[] args) {
                return methodId == 1553572081 ? super.getSystemService((String) args[0])
                        : methodId == 922616583 ? super.getResources() : null;
            }

            @Override
            public Resources getResources() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 922616583, new Object[0])) {
                    return (Resources) $ledeIncementalChange.accessDispatch(this, 922616583, new Object[0]);
                }
                // Every resource lookup through mContext, including the strings in getTypeSwitch
                // and the dialog button text, resolves against the holder's context and not
                // against the context the view was built with.
                return AppContextHolder.getInstance().getContext().getResources();
            }

            @Override
            public Object getSystemService(String name) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1553572081, new Object[]{name})) {
                    return $ledeIncementalChange.accessDispatch(this, 1553572081, new Object[]{name});
                }
                // Only the layout inflater is redirected; every other service name still goes to
                // the wrapped base context.
                if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        // QuickTradeImpl is built with the wrapper, not the raw context, so it sees the same
        // redirected resources as the toolbar.
        quickTradeUtil = new QuickTradeImpl(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this view, so the findViewById calls below search the freshly
        // added children.
        inflater.inflate(R.layout.layout_product_trade_toolbar, this);
        btnALert = (ImageButton) findViewById(R.id.btn_alert);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        btnSell = (Button) findViewById(R.id.btn_sell);
        mLyTypeSwitch = (LinearLayout) findViewById(R.id.type_switch);
        mTvTypeSwitch = (TextView) findViewById(R.id.tv_type_switch);
        // The anchor is set after inflation so QuickTradeImpl gets the fully built toolbar.
        quickTradeUtil.setAnchorView(this);
        btnALert.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        mLyTypeSwitch.setOnClickListener(this);
    }

    private void rotate(View view, boolean flag) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -9614428, new Object[]{view, new Boolean(flag)})) {
            $ledeIncementalChange.accessDispatch(this, -9614428, new Object[]{view, new Boolean(flag)});
            return;
        }
        // Cancels any flip still running on the view so two animations never overlap on one
        // button.
        view.clearAnimation();
        // The pivot is the view's centre in its own coordinates; a 200x80 button turns about (100,
        // 40).
        float centerX = (float) view.getWidth() / 2.0f;
        float centerY = (float) view.getHeight() / 2.0f;
        FlipAnimation flipAnimation = flag ? new FlipAnimation(centerX, centerY, true, view) : new FlipAnimation(centerX, centerY, false, view);
        flipAnimation.setListener(this);
        // Keeps the final transform once the flip ends; interpolatedTime clears it at the last
        // frame.
        flipAnimation.setFillAfter(true);
        view.startAnimation(flipAnimation);
    }

    /**
     * Sets the switch label to the text for the given mode: normal text for NORMAL, bolt text for
     * QUICK.
     */
    private void setTypeSwitch(QuickTradeService.TradeType type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 154902173, new Object[]{type})) {
            $ledeIncementalChange.accessDispatch(this, 154902173, new Object[]{type});
            return;
        }
        switch (type) {
            case NORMAL:
                if (mLyTypeSwitch != null) {
                    mTvTypeSwitch.setText(R.string.trade_chart_bottom_bar_type_normal);
                    break;
                }
                break;
            case QUICK:
                if (mLyTypeSwitch != null) {
                    mTvTypeSwitch.setText(R.string.trade_chart_bottom_bar_type_bolt);
                    break;
                }
                break;
        }
    }

    private void startActivity(Class<?> cls) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1290318683, new Object[]{cls})) {
            $ledeIncementalChange.accessDispatch(this, -1290318683, new Object[]{cls});
        } else {
            // Passes null extras, so the overload below adds nothing to the intent.
            startActivity(cls, null);
        }
    }

    /**
     * Called with the target mode from getTypeSwitch; it changes state, storage and UI only when
     * that target differs from the current mode.
     */
    private void toggleSwitchView(QuickTradeService.TradeType type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1099097926, new Object[]{type})) {
            $ledeIncementalChange.accessDispatch(this, -1099097926, new Object[]{type});
            return;
        }
        // The event fires on every tap of the switch, even when the mode ends up unchanged, with
        // the ware name and id joined without a separator.
        Galaxy.doEvent("PRODUCT_ACTION_FASTTRADESETTING", mWareName + mWareId);
        if (type != mCurrentTradeType) {
            // flag is flipped before rotate so both buttons turn the same new way.
            flag = !flag;
            switch (type) {
                case NORMAL:
                    // mCurrentTradeType is updated before rotate starts, because interpolatedTime
                    // reads it to choose the new labels halfway through the flip.
                    mCurrentTradeType = QuickTradeService.TradeType.NORMAL;
                    // Stores 0 for normal and 1 for quick under mPartnerId; initTypeSwitch reads
                    // the same key back.
                    TradePreference.getInstance().setChartBottomBarType(mPartnerId, 0);
                    rotate(btnBuy, flag);
                    rotate(btnSell, flag);
                    setTypeSwitch(mCurrentTradeType);
                    break;
                case QUICK:
                    mCurrentTradeType = QuickTradeService.TradeType.QUICK;
                    TradePreference.getInstance().setChartBottomBarType(mPartnerId, 1);
                    rotate(btnBuy, flag);
                    rotate(btnSell, flag);
                    setTypeSwitch(mCurrentTradeType);
                    break;
            }
        }
    }

    /**
     * A logged-in user gets the price alert page with partner and goods ids and names in the
     * bundle; otherwise, including when no login service exists, the login page opens.
     */
    public void handleAlert() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -444064101, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -444064101, new Object[0]);
        } else if (ServiceHub.getLoginUserService() != null && ServiceHub.getLoginUserService().hasUserLogin()) {
            Bundle extra = new Bundle();
            extra.putString("partnerId", mPartnerId);
            extra.putString("partnerName", mPartnerName);
            extra.putString("goodsId", mWareId);
            extra.putString("goodsName", mWareName);
            ServiceHub.getUIBusService().openUri("ntesfa://tradeProductPriceAlert", extra);
        } else {
            ServiceHub.getUIBusService().openUri("ntesfa://login", null);
        }
    }

    /**
     * Must be called before buy, sell, alert or the switch are used, since they all read these
     * fields and QuickTradeImpl needs the product ids.
     */
    public void initProduct(String partnerId, String partnerName, String productId, String productName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1993485074, new Object[]{partnerId, partnerName, productId, productName})) {
            $ledeIncementalChange.accessDispatch(this, -1993485074, new Object[]{partnerId, partnerName, productId, productName});
            return;
        }
        mPartnerId = partnerId;
        mPartnerName = partnerName;
        mWareId = productId;
        mWareName = productName;
        quickTradeUtil.initProduct(mPartnerId, mWareId, mWareName);
        // Restores the saved mode right away, so the labels match the stored preference for this
        // partner.
        initTypeSwitch();
    }

    /**
     * Sets labels directly with no animation and leaves flag alone; a stored value of 0 means
     * normal, and any other value, such as 1, means quick.
     */
    public void initTypeSwitch() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -607731259, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -607731259, new Object[0]);
            return;
        }
        QuickTradeService.TradeType type;
        int chartBarType = TradePreference.getInstance().getChartBottomBarType(mPartnerId);
        if (chartBarType == 0) {
            type = QuickTradeService.TradeType.NORMAL;
        } else {
            type = QuickTradeService.TradeType.QUICK;
        }
        switch (type) {
            case NORMAL:
                mCurrentTradeType = QuickTradeService.TradeType.NORMAL;
                btnBuy.setText(R.string.trade_chart_bottom_bar_buy);
                btnSell.setText(R.string.trade_chart_bottom_bar_sell);
                setTypeSwitch(QuickTradeService.TradeType.NORMAL);
                // The switch is made visible in both modes.
                mLyTypeSwitch.setVisibility(View.VISIBLE);
                break;
            case QUICK:
                mCurrentTradeType = QuickTradeService.TradeType.QUICK;
                btnBuy.setText(R.string.trade_chart_bottom_bar_quick_buy);
                btnSell.setText(R.string.trade_chart_bottom_bar_quick_sell);
                setTypeSwitch(QuickTradeService.TradeType.QUICK);
                mLyTypeSwitch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called by FlipAnimation with the progress of the flip for each trade button.
     */
    @Override
    public void interpolatedTime(View view, float value) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 915310885, new Object[]{view, new Float(value)})) {
            $ledeIncementalChange.accessDispatch(this, 915310885, new Object[]{view, new Float(value)});
        } else if (value > 0.5f && (view instanceof Button)) {
            switch (view.getId()) {
                case R.id.btn_buy:
                    switch (mCurrentTradeType) {
                        case NORMAL:
                            ((Button) view).setText(R.string.trade_chart_bottom_bar_buy);
                            break;
                        case QUICK:
                            ((Button) view).setText(R.string.trade_chart_bottom_bar_quick_buy);
                            break;
                    }
                    break;
                case R.id.btn_sell:
                    switch (mCurrentTradeType) {
                        case NORMAL:
                            ((Button) view).setText(R.string.trade_chart_bottom_bar_sell);
                            break;
                        case QUICK:
                            ((Button) view).setText(R.string.trade_chart_bottom_bar_quick_sell);
                            break;
                    }
                    break;
            }
            // At the last frame the animation is cleared, which drops the transform kept by
            // setFillAfter.
            if (value == 1.0f) {
                view.clearAnimation();
            }
        }
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When Monitor.onViewClick returns true the click is not handled here; each branch below
        // ends with exactly one onViewClickEnd call.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
        } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            switch (v.getId()) {
                case R.id.btn_buy:
                    final NPMIniService iniService = ServiceHub.getIniService();
                    // Trading goes ahead when no ini service exists or the partner is not marked
                    // as shut; only a shut partner gets the dialog.
                    if (iniService == null || !iniService.isPartnerBuySellShut(mPartnerId)) {
                        quickTradeUtil.buy(mCurrentTradeType);
                    } else {
                        String desc = iniService.getPartnerShutBuySellDesc(mPartnerId);
                        final String url = iniService.getPartnerShutBuySellUrl(mPartnerId);
                        // The dialog has an empty title, the partner's shut description as its
                        // message, and one button whose text comes from the redirected resources.
                        new CustomDialogUtils(mContext).showAlertDialog("", desc, mContext.getResources().getString(R.string.action_know), new DialogInterface.OnClickListener() {
                            static LedeIncementalChange $ledeIncementalChange;

                            @Override
                            @TransformedDCSDK
                            public void onClick(DialogInterface dialog, int which) {
                                Monitor.onDialogClick(dialog, which);
                                if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                                    Bundle b = new Bundle();
                                    b.putString("cmd", "startActivity");
                                    b.putString("WebViewLoadUrl", url);
                                    // The button opens the partner's shut URL through the UI bus,
                                    // passing it both as the URI and under WebViewLoadUrl with cmd
                                    // set to startActivity.
                                    ServiceHub.getUIBusService().openUri(url, b);
                                    Monitor.onDialogClickEnd(null, 0);
                                    return;
                                }
                                $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                                Monitor.onDialogClickEnd(null, 0);
                            }
                        });
                        // Returns here so the shared onViewClickEnd after the switch is not called
                        // a second time.
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    break;
                case R.id.btn_sell:
                    final NPMIniService iniService1 = ServiceHub.getIniService();
                    if (iniService1 == null || !iniService1.isPartnerBuySellShut(mPartnerId)) {
                        quickTradeUtil.sell(mCurrentTradeType);
                    } else {
                        String desc = iniService1.getPartnerShutBuySellDesc(mPartnerId);
                        final String url = iniService1.getPartnerShutBuySellUrl(mPartnerId);
                        new CustomDialogUtils(mContext).showAlertDialog("", desc, mContext.getResources().getString(R.string.action_know), new DialogInterface.OnClickListener() {
                            static LedeIncementalChange $ledeIncementalChange;

                            @Override
                            @TransformedDCSDK
                            public void onClick(DialogInterface dialog, int which) {
                                Monitor.onDialogClick(dialog, which);
                                if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                                    Bundle b = new Bundle();
                                    b.putString("cmd", "startActivity");
                                    b.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, b);
                                    Monitor.onDialogClickEnd(null, 0);
                                    return;
                                }
                                $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                                Monitor.onDialogClickEnd(null, 0);
                            }
                        });
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    break;
                case R.id.btn_alert:
                    handleAlert();
                    break;
                case R.id.type_switch:
                    // Uses the label's current text to pick the target mode, so the text set by
                    // setTypeSwitch and initTypeSwitch decides which way the toggle goes.
                    toggleSwitchView(getTypeSwitch(mTvTypeSwitch.getText().toString()));
                    break;
            }
            Monitor.onViewClickEnd(null);
        } else {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
        }
    }

    /**
     * performClick goes through onClick, so the shut-partner check and the current mode apply just
     * as for a real tap; nothing happens before init has found the button.
     */
    public void performActionBuy() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1242222826, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1242222826, new Object[0]);
        } else if (btnBuy != null) {
            btnBuy.performClick();
        }
    }

    public void performActionSell() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1921098512, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1921098512, new Object[0]);
        } else if (btnSell != null) {
            btnSell.performClick();
        }
    }

    /**
     * Starts the activity from the wrapper context, whose startActivity goes to the context the
     * toolbar was built with; extras are added only when not null.
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1499479025, new Object[]{cls, extras})) {
            $ledeIncementalChange.accessDispatch(this, -1499479025, new Object[]{cls, extras});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        mContext.startActivity(intent);
    }

}
