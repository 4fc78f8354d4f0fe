/*
 * Bottom trade bar for a product in a live room. It inflates a layout with a deposit link and buy
 * and sell buttons, and sends all of their clicks through one listener. initProduct must be called
 * before clicks do anything useful, because it stores the partner and goods ids that every click
 * check reads and hands them to a QuickTradeImpl, which carries out buy and sell. Each click first
 * asks the commodity service whether the product is supported, then asks the ini service whether
 * the partner has transfers or buying and selling shut. A shut partner gets an alert dialog whose
 * button opens the configured URI; otherwise the deposit or trade action runs.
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
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.plugin.trade.service.ILiveProductTradeToolbar;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.quicktrade.QuickTradeImpl;
import com.evvilix.plugin.trade.R;

public class HhtLiveProductTradeToolbar extends ILiveProductTradeToolbar implements View.OnClickListener {

    /**
     * Wrapper built in init; inflation, dialogs and QuickTradeImpl all use it instead of the
     * constructor's context.
     */
    private Context mContext;
    private QuickTradeImpl quickTradeUtil;
    private String partnerId;
    private String goodsId;
    private String goodsName;
    private NPMCommodityService mNPMProductService;
    private TextView tvDepostitNow;
    private Button btnBuy;
    private Button btnSell;
    /**
     * Passed to every buy and sell call; initTypeSwitch resets it to QUICK, and nothing in this
     * class assigns any other value.
     */
    private QuickTradeService.TradeType mCurrentTradeType = QuickTradeService.TradeType.QUICK;

    public HhtLiveProductTradeToolbar(Context context) {
        super(context);
        init(context);
    }

    public HhtLiveProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Launches clazz with no extras by delegating to the public overload.
     */
    private void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Builds an explicit intent against the wrapped context, copying extras only when data is
     * non-null.
     */
    public void startActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        mContext.startActivity(intent);
    }

    /**
     * Opens the transfer URI with partnerId both in the query string and in the bundle. It does
     * nothing when the login service is missing or no user is logged in, so a logged-out tap on
     * the deposit link has no visible effect.
     */
    public void handleDepositNow() {
        if (ServiceHub.getLoginUserService() != null && ServiceHub.getLoginUserService().hasUserLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("partnerId", this.partnerId);
            ServiceHub.getUIBusService().openUri("ntesfa://transfer" + "?partnerId=" + this.partnerId, bundle);
        }
    }

    public void init(Context context) {
        // Resources and the layout inflater come from the context held by AppContextHolder, so the
        // R.layout and R.string ids used here resolve there; other system services fall through to
        // the wrapped context. The wrapper must be assigned before QuickTradeImpl is built and
        // before inflation, because both use it.
        mContext = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return AppContextHolder.getInstance().getContext().getResources();
            }

            @Override
            public Object getSystemService(String name) {
                if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        quickTradeUtil = new QuickTradeImpl(mContext);

        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this view as parent, so the views looked up below are its
        // children.
        li.inflate(R.layout.layout_hht_live_product_bottom_bar, this);
        tvDepostitNow = (TextView) findViewById(R.id.tv_deposit_now);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        btnSell = (Button) findViewById(R.id.btn_sell);

        tvDepostitNow.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);

        // May be null at this point; onClick fetches it again when it is.
        mNPMProductService = ServiceHub.getCommodityService();
    }

    /**
     * partnerName is not kept by this class. Calling this again switches the product and also
     * resets the trade type and button labels.
     */
    public void initProduct(String partnerId, String partnerName, String goodsId,
                            String goodsName) {
        this.partnerId = partnerId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        quickTradeUtil.initProduct(partnerId, goodsId, goodsName);
        initTypeSwitch();
    }

    /**
     * Restores the default labels and QUICK; the type is read on the next buy or sell click.
     */
    public void initTypeSwitch() {
        mCurrentTradeType = QuickTradeService.TradeType.QUICK;
        btnBuy.setText(R.string.trade_chart_bottom_bar_buy);
        btnSell.setText(R.string.trade_chart_bottom_bar_sell);
    }

    @Override
    public void onClick(View v) {
        /**
         * 判断商品是否支持
         */
        if(mNPMProductService == null) {
            mNPMProductService = ServiceHub.getCommodityService();
        }

        // If the service is still null, the support check is skipped and the click proceeds. If
        // the service reports the product unsupported, the update URI opens and no deposit or
        // trade action runs, whichever view was tapped.
        if (mNPMProductService != null && !mNPMProductService.isCommoditySupported(this.partnerId,
                 this.goodsId)) {
            ServiceHub.getUIBusService().openUri("ntesfa://gotoupdate", null);
            return;
        }
        // Declared final before the switch so the sell branch's dialog listener can capture url;
        // the deposit and buy branches use their own locals.
        final NPMIniService iniService;
        final String url;
        final String desc;
        switch (v.getId()) {
            case R.id.tv_deposit_now:
                Galaxy.doEvent("LIVE_ROOM_TAB", "快速入金");
                // The ini service is fetched anew on each call; a null service means transfers are
                // treated as open.
                if (ServiceHub.getIniService() != null && ServiceHub.getIniService().isPartnerTransferShut(partnerId)) {
                    CustomDialogUtils customDialogUtils = new CustomDialogUtils(mContext);
                    final String transferShutDesc = ServiceHub.getIniService().getPartnerShutTransferDesc(partnerId);
                    final String transferShutUrl = ServiceHub.getIniService().getPartnerShutTransferUrl(partnerId);

                    // The confirm button opens transferShutUrl with cmd set to startActivity and
                    // the same URL under WebViewLoadUrl.
                    customDialogUtils.showAlertDialog(null, transferShutDesc, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String url = transferShutUrl;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cmd", "startActivity");
                                    bundle.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, bundle);
                                }
                            }
                    );
                } else {
                    // Still subject to the login check inside handleDepositNow.
                    handleDepositNow();
                }
                break;
            case R.id.btn_buy:
                NPMIniService npmIniService = ServiceHub.getIniService();
                // A null ini service or an open partner lets the trade go through; only a shut
                // partner gets the dialog.
                if (npmIniService != null && npmIniService.isPartnerBuySellShut(partnerId)) {
                    String partnerBuySellShutDesc =
                            npmIniService.getPartnerShutBuySellDesc(partnerId);
                    String partnerBuySellShutUrl =
                            npmIniService.getPartnerShutBuySellUrl(partnerId);
                    CustomDialogUtils customDialogUtils = new CustomDialogUtils(mContext);
                    customDialogUtils.showAlertDialog(
                            "", partnerBuySellShutDesc,
                            mContext.getResources().getString(R.string.promotion_known_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String url = partnerBuySellShutUrl;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cmd", "startActivity");
                                    bundle.putString("WebViewLoadUrl", url);
                                    ServiceHub.getUIBusService().openUri(url, bundle);
                                }
                            }
                    );
                } else {
                    Galaxy.doEvent("LIVE_ROOM_TAB", "快速买入");
                    // Uses the current trade type, QUICK here, with the product set by
                    // initProduct.
                    quickTradeUtil.buy(mCurrentTradeType);
                }
                break;
            case R.id.btn_sell:
                iniService = ServiceHub.getIniService();
                // Same shut check and dialog as the buy branch, then a sell with the current trade
                // type.
                if (iniService != null && iniService.isPartnerBuySellShut(partnerId)) {
                    desc = iniService.getPartnerShutBuySellDesc(partnerId);
                    url = iniService.getPartnerShutBuySellUrl(partnerId);
                    CustomDialogUtils customDialogUtils = new CustomDialogUtils(mContext);
                    customDialogUtils.showAlertDialog(
                            "", desc,
                            mContext.getResources().getString(R.string.promotion_known_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tmpUrl = url;
                                    Bundle tmpBundle = new Bundle();
                                    tmpBundle.putString("cmd", "startActivity");
                                    tmpBundle.putString("WebViewLoadUrl", tmpUrl);
                                    ServiceHub.getUIBusService().openUri(tmpUrl, tmpBundle);
                                }
                            }
                    );
                } else {
                    Galaxy.doEvent("LIVE_ROOM_TAB", "快速卖出");
                    quickTradeUtil.sell(mCurrentTradeType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * init sets no anchor, so this is the only way this class gives QuickTradeImpl one.
     */
    public void setAnchorView(View anchorView) {
        if (quickTradeUtil != null) {
            quickTradeUtil.setAnchorView(anchorView);
        }
    }
}
