/*
 * Trade toolbar for a product screen, with a price-alert button, buy and sell buttons and a
 * position link, all handled by one click listener. initProduct stores the partner and ware fields
 * used by every action and passes them to a QuickTradeImpl, which is anchored to the toolbar
 * itself and performs buy, sell and position. Buy and sell first ask the ini service whether the
 * partner's buying and selling is shut. If it is, an alert dialog appears whose button opens the
 * configured URI instead of trading. performActionBuy and performActionSell simulate taps, so they
 * go through the same checks.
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
import android.widget.TextView;

import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.quicktrade.QuickTradeImpl;
import com.evvilix.plugin.trade.R;

public class HhtProductTradeToolbar extends IProductTradeToolbar implements View.OnClickListener
{


    /**
     * Wrapper from init whose resources and layout inflater come from AppContextHolder's context.
     */
    private Context mContext;
    private QuickTradeImpl quickTradeUtil;
    private String mPartnerId;
    private String mWareId;
    private String mWareName;
    private ImageButton btnALert;
    private Button btnBuy;
    private Button btnSell;
    private TextView mTvShowPosition;
    private String mPartnerName;
    /**
     * Starts as NORMAL, so a buy or sell before initProduct passes NORMAL; initView switches it to
     * QUICK.
     */
    private QuickTradeService.TradeType mCurrentTradeType = QuickTradeService.TradeType.NORMAL;

    public HhtProductTradeToolbar(Context context) {
        super(context);
        init(context);
    }

    public HhtProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {

        // Only resources and the layout inflater are redirected to AppContextHolder's context, so
        // the layout and string ids resolve there while other services come from the given
        // context. The wrapper must exist before QuickTradeImpl and the inflater are created.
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
        li.inflate(R.layout.layout_hht_product_trade_toolbar, this);
        btnALert = (ImageButton) findViewById(R.id.btn_alert);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        btnSell = (Button) findViewById(R.id.btn_sell);
        mTvShowPosition = (TextView) findViewById(R.id.tv_show_position);

        // Anchors QuickTradeImpl to the toolbar itself at construction.
        quickTradeUtil.setAnchorView(this);
        btnALert.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        mTvShowPosition.setOnClickListener(this);
    }

    private void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Explicit intent on the wrapped context; extras are copied only when data is non-null.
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
     * A missing login service counts as logged out and opens the login URI. Otherwise the price
     * alert URI opens with the four product fields set by initProduct, which are null if it was
     * never called.
     */
    public void handleAlert() {
        if (ServiceHub.getLoginUserService() == null || !ServiceHub.getLoginUserService().hasUserLogin()) {
            ServiceHub.getUIBusService().openUri("ntesfa://login", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("partnerId", this.mPartnerId);
            bundle.putString("partnerName", this.mPartnerName);
            bundle.putString("goodsId", this.mWareId);
            bundle.putString("goodsName", this.mWareName);
            ServiceHub.getUIBusService().openUri("ntesfa://tradeProductPriceAlert", bundle);
        }
    }

    /**
     * Stores all four values, including partnerName, which only handleAlert reads, then resets the
     * labels and trade type.
     */
    public void initProduct(String partnerId, String partnerName, String wareId, String wareName) {
        mPartnerId = partnerId;
        mPartnerName = partnerName;
        mWareId = wareId;
        mWareName = wareName;
        quickTradeUtil.initProduct(mPartnerId, mWareId, mWareName);
        initView();
    }

    /**
     * Called from initProduct; after it, every buy and sell uses QUICK.
     */
    public void initView() {
        btnBuy.setText(R.string.trade_chart_bottom_bar_buy);
        btnSell.setText(R.string.trade_chart_bottom_bar_sell);
        mCurrentTradeType = QuickTradeService.TradeType.QUICK;
    }

    @Override
    public void onClick(View v) {
        // Ids other than these four fall through with no action.
        switch (v.getId()) {

            case R.id.btn_buy:
                NPMIniService npmIniService = ServiceHub.getIniService();
                // A null ini service or an open partner goes straight to the trade.
                if (npmIniService != null && npmIniService.isPartnerBuySellShut(mPartnerId)) {
                    String partnerBuySellShutDesc =
                            npmIniService.getPartnerShutBuySellDesc(mPartnerId);
                    String partnerBuySellShutUrl =
                            npmIniService.getPartnerShutBuySellUrl(mPartnerId);
                    CustomDialogUtils customDialogUtils = new CustomDialogUtils(mContext);
                    // The dialog's button opens the shut URL with cmd set to startActivity and the
                    // URL repeated under WebViewLoadUrl; no trade is made.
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
                    quickTradeUtil.buy(mCurrentTradeType);
                }
                break;
            case R.id.btn_sell:
                // npmIniService is declared in the buy case but scoped to the whole switch, so
                // this case must assign it before reading it.
                npmIniService = ServiceHub.getIniService();
                if (npmIniService != null && npmIniService.isPartnerBuySellShut(mPartnerId)) {
                    String partnerBuySellShutDesc =
                            npmIniService.getPartnerShutBuySellDesc(mPartnerId);
                    String partnerBuySellShutUrl =
                            npmIniService.getPartnerShutBuySellUrl(mPartnerId);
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
                    quickTradeUtil.sell(mCurrentTradeType);
                }
                break;
            case R.id.btn_alert:
                // The login check happens inside handleAlert, not here.
                handleAlert();
                break;
            case R.id.tv_show_position:
                position();
                break;
        }
    }

    /**
     * Triggers the buy button's click, so onClick runs the same shut check and trade as a real
     * tap.
     */
    public void performActionBuy() {
        if (btnBuy != null) {
            btnBuy.performClick();
        }
    }
    /**
     * Same as performActionBuy, for the sell button.
     */
    public void performActionSell() {
        if (btnSell != null) {
            btnSell.performClick();
        }
    }

    /**
     * Passes this toolbar to QuickTradeImpl.position.
     */
    public void position()
    {
        quickTradeUtil.position(this);
    }
}
