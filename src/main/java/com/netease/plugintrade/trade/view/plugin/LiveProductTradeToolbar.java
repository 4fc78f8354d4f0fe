/*
 * Bottom trading bar for a live product screen: it inflates a layout with a deposit link and buy
 * and sell buttons, and turns their clicks into a deposit, a quick buy or a quick sell. init wraps
 * the given context so that the layout inflater and resources come from the application context
 * held by AppContextHolder, creates the QuickTradeImpl helper and makes this object the listener
 * for all three views. initProduct must run afterwards to supply the partner and goods ids that
 * every click check and trade uses. On each click the commodity support check and the partner's
 * shut flags from the ini service are checked first; a set flag shows a dialog that opens a
 * configured URL instead of trading. Each method except the constructors first hands the call to
 * an installed LedeIncementalChange patch when the patch claims that method's id, and then skips
 * its own body.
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
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.plugin.trade.service.ILiveProductTradeToolbar;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.quicktrade.QuickTradeImpl;
import com.evvilix.plugin.trade.R;

/**
 * 直播行情底部交易栏
 */
public class LiveProductTradeToolbar extends ILiveProductTradeToolbar implements
        View.OnClickListener {
    /**
     * Shared patch hook; while it is null every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Context wrapper built in init; it is used for inflation, dialogs, string lookups and
     * starting activities.
     */
    private Context mContext;
    /**
     * Does the actual buy and sell; it receives the product from initProduct and the anchor view
     * from setAnchorView.
     */
    private QuickTradeImpl quickTradeUtil;
    private String partnerId;
    private String goodsId;
    private String goodsName;
    /**
     * Passed unchanged to buy and sell; initTypeSwitch puts it back to QUICK each time a product
     * is set.
     */
    private QuickTradeService.TradeType mCurrentTradeType = QuickTradeService.TradeType.QUICK;

    private TextView tvDepostitNow;
    private Button btnBuy;
    private Button btnSell;

    /**
     * Looked up in init; if that returns null, onClick looks it up again on each click until it
     * gets one.
     */
    private NPMCommodityService mNPMCommodityService;

    /**
     * Both constructors call init, so the views exist and are wired as soon as the object is
     * built.
     */
    public LiveProductTradeToolbar(Context context) {
        super(context);
        init(context);
    }

    public LiveProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void startActivity(final Class<?> c, Bundle bundle) {
        // When the patch claims this method id, the arguments are forwarded to it and the intent
        // is never built.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1499479025, new Object[]{c, bundle})) {
            $ledeIncementalChange.accessDispatch(this, -1499479025, new Object[]{c, bundle});
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, c);
        // A null bundle, as passed by the one-argument overload, starts the activity with no
        // extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * 处理快速入金
     */
    public void handleDepositNow() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 607755303, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 607755303, new Object[0]);
			return;
		}

        // Without a login service or a logged-in user the deposit request is dropped without any
        // message.
        if (ServiceHub.getLoginUserService() != null && ServiceHub.getLoginUserService().hasUserLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("partnerId", partnerId);
            // The partner id is sent twice, once in the URI query and once in the bundle.
            ServiceHub.getUIBusService().openUri("ntesfa://transfer?partnerId=" + partnerId, bundle);
        }
    }

    private void startActivity(final Class<?> c) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1290318683, new Object[]{c})) {
			$ledeIncementalChange.accessDispatch(this, -1290318683, new Object[]{c});
			return;
		}

        // Same as the two-argument form with no extras.
        startActivity(c, null);
    }

    public void init(Context context) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1621086737, new Object[]{context})) {
			$ledeIncementalChange.accessDispatch(this, 1621086737, new Object[]{context});
			return;
		}

        // Anonymous wrapper: the layout inflater and all resources come from the application
        // context, and every other system service comes from the wrapped context.
        mContext = new ContextWrapper(context) {
            static LedeIncementalChange $ledeIncementalChange;

            // Gives patch code access to the superclass versions of the two overridden methods;
            // any other id returns null.
            public Object _access$super(Object o, int i, Object[] os) {
                return i == 1553572081 ? (Object) super.getSystemService((String) os[0])
                        : i == 922616583 ? (Resources) super.getResources() : null;
            }

            @Override
            public Object getSystemService(String name) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1553572081, new Object[]{name})) {
                    return (Object) $ledeIncementalChange.accessDispatch(this, 1553572081, new Object[]{name});
                }

                // Only the inflater service is redirected, so the layout is inflated through the
                // application context's inflater.
                if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }

            @Override
            public Resources getResources() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 922616583, new Object[0])) {
                    return (Resources) $ledeIncementalChange.accessDispatch(this, 922616583, new Object[0]);
                }

                // Every string or resource lookup through mContext, including dialog button
                // labels, resolves here.
                return AppContextHolder.getInstance().getContext().getResources();
            }
        };

        // Built on the wrapper, so the helper sees the same redirected inflater and resources.
        quickTradeUtil = new QuickTradeImpl(mContext);

        ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_live_product_bottom_bar, this);

        // Works only after the inflate call above, which attaches the layout to this view; a
        // missing id would make the listener calls below throw.
        tvDepostitNow = (TextView) findViewById(R.id.tv_deposit_now);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        btnSell = (Button) findViewById(R.id.btn_sell);

        tvDepostitNow.setOnClickListener(LiveProductTradeToolbar.this);
        btnBuy.setOnClickListener(LiveProductTradeToolbar.this);
        btnSell.setOnClickListener(LiveProductTradeToolbar.this);

        // The result may be null here; onClick handles that case.
        mNPMCommodityService = ServiceHub.getCommodityService();
    }

    public void initProduct(String partnerId, String ignored, String goodsId, String goodsName) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1993485074, new Object[]{partnerId, ignored, goodsId, goodsName})) {
			$ledeIncementalChange.accessDispatch(this, -1993485074, new Object[]{partnerId, ignored, goodsId, goodsName});
			return;
		}

        // Read later by onClick for the support check, the shut flags and the deposit URI.
        this.partnerId = partnerId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        // Passes only the partner, goods id and name to the helper.
        quickTradeUtil.initProduct(partnerId, goodsId, goodsName);
        // Switching products always starts in quick mode with the quick labels.
        initTypeSwitch();
    }

    public void initTypeSwitch() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -607731259, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -607731259, new Object[0]);
			return;
		}

        // Resets the trade type and the button labels together so they never disagree.
        mCurrentTradeType = QuickTradeService.TradeType.QUICK;
        btnBuy.setText(R.string.trade_chart_bottom_bar_quick_buy);
        btnSell.setText(R.string.trade_chart_bottom_bar_quick_sell);
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
    	// When Monitor.onViewClick returns true the click ends at once; every exit from this
    	// method calls onViewClickEnd so each start is matched by an end.
    	if(Monitor.onViewClick(v)){
			Monitor.onViewClickEnd(null);return;
		}
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
			$ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
			Monitor.onViewClickEnd(null);return;
		}


        if (mNPMCommodityService == null) {
            mNPMCommodityService = ServiceHub.getCommodityService();
        }
        // An unsupported commodity sends the user to the update page and blocks all three actions,
        // deposit included; if the service is still null, the check is skipped and the click goes
        // ahead.
        if (mNPMCommodityService != null && !mNPMCommodityService.isCommoditySupported(partnerId, goodsId)) {
            ServiceHub.getUIBusService().openUri("ntesfa://gotoupdate", null);
			Monitor.onViewClickEnd(null);return;
		}


        // Clicks on any other view fall through and only close the Monitor pairing.
        switch (v.getId()) {
            case R.id.tv_deposit_now:

                // The event is recorded before the shut check, so a blocked deposit is still
                // counted.
                Galaxy.doEvent("LIVE_ROOM_TAB", "快速入金");
                // Transfer shut for this partner: the description is shown and the deposit flow
                // does not run.
                if (ServiceHub.getIniService() != null && ServiceHub.getIniService().isPartnerTransferShut(partnerId)) {
                    String shutTransferDesc = ServiceHub.getIniService().getPartnerShutTransferDesc(partnerId);
                    final String shutTransferUrl = ServiceHub.getIniService().getPartnerShutTransferUrl(partnerId);

                    // The OK button opens the configured shut URL, passing it both as the URI and
                    // as WebViewLoadUrl with cmd set to startActivity.
                    new CustomDialogUtils(mContext).showAlertDialog(null, shutTransferDesc,
                            "确定", new DialogInterface.OnClickListener() {
                                static LedeIncementalChange $ledeIncementalChange;

                                @Override
                                @TransformedDCSDK
                                public void onClick(DialogInterface dialog, int id) {
                                    Monitor.onDialogClick(dialog, id);
                                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(id)})) {
                                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(id)});
                                        Monitor.onDialogClickEnd(null, 0);return;
                                    }

                                    String url = shutTransferUrl;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cmd", "startActivity");
                                    bundle.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, bundle);
									Monitor.onDialogClickEnd(null, 0);return;
                                }
                            });

					// Returns after showing the dialog, so handleDepositNow is not called.
					Monitor.onViewClickEnd(null);return;
                }

                // Reached only when transfer is not shut or no ini service exists.
                handleDepositNow();
                break;
            case R.id.btn_buy:

                NPMIniService iniService = ServiceHub.getIniService();
                // Buy and sell share the partner's buy/sell shut flag; a null ini service lets the
                // trade go ahead.
                if (iniService != null && iniService.isPartnerBuySellShut(partnerId)) {
                    String shutBuySellDesc = iniService.getPartnerShutBuySellDesc(partnerId);
                    final String shutBuySellUrl = iniService.getPartnerShutBuySellUrl(partnerId);
                    // The dialog button label is read through mContext, so it comes from the
                    // application context's resources.
                    new CustomDialogUtils(mContext).showAlertDialog("", shutBuySellDesc,
                            mContext.getResources().getString(2131230876), new DialogInterface.OnClickListener() {
                                static LedeIncementalChange $ledeIncementalChange;

                                @Override
                                @TransformedDCSDK
                                public void onClick(DialogInterface dialog, int id) {
                                    Monitor.onDialogClick(dialog, id);
                                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(id)})) {
                                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(id)});
                                        Monitor.onDialogClickEnd(null, 0);return;
                                    }


                                    // Like the deposit dialog, the configured URL is opened as the
                                    // URI and also sent as WebViewLoadUrl.
                                    String url = shutBuySellUrl;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cmd", "startActivity");
                                    bundle.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, bundle);
									Monitor.onDialogClickEnd(null, 0);
                                }
                            });

					// Leaves before the event is recorded, so blocked buys are not counted.
					Monitor.onViewClickEnd(null);return;
                }

                // The event is recorded only for an allowed buy, and the buy then runs with the
                // current trade type.
                Galaxy.doEvent("LIVE_ROOM_TAB", "快速买入");
                quickTradeUtil.buy(mCurrentTradeType);
                break;
            case R.id.btn_sell:

                NPMIniService iniService1 = ServiceHub.getIniService();
                // Same shut check and dialog as the buy branch, using the same flag.
                if (iniService1 != null && iniService1.isPartnerBuySellShut(partnerId)) {
                    String shutBuySellDesc = iniService1.getPartnerShutBuySellDesc(partnerId);
                    final String shutBuySellUrl = iniService1.getPartnerShutBuySellUrl(partnerId);
                    new CustomDialogUtils(mContext).showAlertDialog("", shutBuySellDesc,
                            mContext.getResources().getString(2131230876), new DialogInterface.OnClickListener() {
                                static LedeIncementalChange $ledeIncementalChange;

                                @Override
                                @TransformedDCSDK
                                public void onClick(DialogInterface dialog, int id) {
                                    Monitor.onDialogClick(dialog, id);
                                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(id)})) {
                                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(id)});
                                        Monitor.onDialogClickEnd(null, 0);return;
                                    }


                                    String url = shutBuySellUrl;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cmd", "startActivity");
                                    bundle.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, bundle);
									Monitor.onDialogClickEnd(null, 0);
                                }
                            });

					Monitor.onViewClickEnd(null);return;
                }

                // The event is recorded only when selling is allowed, and the sell then runs with
                // the current trade type.
                Galaxy.doEvent("LIVE_ROOM_TAB", "快速卖出");
				quickTradeUtil.sell(mCurrentTradeType);
                break;
        }
		// Closing Monitor call for the paths that reach the end of the switch.
		Monitor.onViewClickEnd(null);
    }

    public void setAnchorView(View anchorView) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -515452817, new Object[]{anchorView})) {
			$ledeIncementalChange.accessDispatch(this, -515452817, new Object[]{anchorView});
			return;
		}

        // Guards against a helper that init did not create; otherwise the anchor view is handed
        // straight to it.
        if (quickTradeUtil != null) {
            quickTradeUtil.setAnchorView(anchorView);
        }
    }
}
