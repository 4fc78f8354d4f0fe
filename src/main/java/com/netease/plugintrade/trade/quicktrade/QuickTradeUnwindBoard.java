/*
 * Shows a confirmation panel for quickly closing one held position: price, quantity, a reference
 * fee and the largest allowed price difference, plus a button that places the closing order. The
 * constructor follows the position board: a context wrapper that takes resources and the layout
 * inflater from AppContextHolder, then inflation, view binding, listener setup and the title. A
 * QuickTradePresenter receives the position through updatePosition and the toolbar through
 * bindToolbar, and updateOrderInfo fills in the displayed values. Back returns to the position
 * summary, the order button closes the panel and places the order, and overlay or close taps
 * dismiss it and notify the callback.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class QuickTradeUnwindBoard extends QuickTradeBaseBoard implements View.OnClickListener {
    /**
     * Receives the position data, the toolbar, the back navigation and the order placement.
     */
    private QuickTradePresenter unwindController;

    private View rootView;
    private View overlayView;
    private View panelView;
    private TextView titleText;
    private ImageView closeButton;
    private ImageView backButton;

    private TextView priceTitleText1;
    private TextView priceTitleText2;
    private TextView priceValueText;

    private TextView numTitleText;
    private TextView numValueText;

    private TextView feeTitleText;
    private TextView feeValueText;

    private TextView unwindDescribeText;
    private TextView unwindButton;

    /**
     * As in the position board, bindViews must run before onReady and initTitle, because both use
     * the bound fields.
     */
    public QuickTradeUnwindBoard(final Context context) {
        super(new ContextWrapper(context) {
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
        });

        unwindController = new QuickTradePresenter(context, this);
        rootView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_quick_trade_unwind_board, null);
        bindViews(rootView);

        onReady();

        setContentView(rootView);

        initTitle();
    }

    @Override
    protected void onReady() {
        overlayView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        unwindButton.setOnClickListener(this);
    }

    @Override
    protected void bindViews(View parent) {
        overlayView = parent.findViewById(R.id.view);
        panelView = parent.findViewById(R.id.panel);
        titleText = (TextView) parent.findViewById(R.id.tv_title);
        closeButton = (ImageView) parent.findViewById(R.id.iv_close);
        backButton = (ImageView) parent.findViewById(R.id.iv_back);

        priceTitleText1 = (TextView) parent.findViewById(R.id.panel_price_title_des1);
        priceTitleText2 = (TextView) parent.findViewById(R.id.panel_price_title_des2);
        priceValueText = (TextView) parent.findViewById(R.id.panel_price_value);
        numTitleText = (TextView) parent.findViewById(R.id.tv_panel_num_title);
        numValueText = (TextView) parent.findViewById(R.id.tv_panel_num_value);
        feeTitleText = (TextView) parent.findViewById(R.id.panel_fee_title);
        feeValueText = (TextView) parent.findViewById(R.id.panel_fee_value);
        unwindDescribeText = (TextView) parent.findViewById(R.id.tv_quick_unwind_describe);
        unwindButton = (TextView) parent.findViewById(R.id.tv_quick_unwind_button);
    }

    private void initTitle() {
        titleText.setText("快速了结");
    }

    /**
     * No polling or quote subscription starts here; the board shows only what updateOrderInfo last
     * set.
     */
    @Override
    protected void onDialogShown() {
        showWithSpring(panelView, overlayView);
    }

    @Override
    protected void onDismissing() {
        slideDown(panelView, overlayView, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view) {
            // dismiss
            onDismissing();
            if (callback != null) {
                callback.onClose();
                callback = null;
            }

        } else if (id == R.id.iv_close) {
            // cancel
            onDismissing();
            if (callback != null) {
                callback.onClose();
                callback = null;
            }

        } else if (id == R.id.iv_back) {
            // Back neither fires nor clears the callback, so the owner is not told of a close; the
            // presenter is asked to show the position summary instead.
            onDismissing();
            unwindController.showPosition();

        } else if (id == R.id.tv_quick_unwind_button) {
            // unwind
            onDismissing();
            unwindController.placeOrder();

        }
    }

    /**
     * The direction codes are 2 for sell and 1 for buy; any other value leaves every text and the
     * button colour unchanged. Both branches fill the same fields from the same inputs; only the
     * labels, the button text and the button colour differ. For example, direction 1 with quantity
     * 5 and maxDiff 3 shows "5手", and the description text ends in 3. quoteBuy is shown as given
     * for both directions.
     */
    public void updateOrderInfo(int direction, String quoteBuy, int quantity, String fee, int maxDiff) {
        // 2: sell, 1: buy
        if (direction == 2) {
            priceTitleText1.setText("卖出价格");
            priceTitleText2.setText("以成交时报价为准");
            priceValueText.setText(quoteBuy);
            numTitleText.setText("卖出数量");
            numValueText.setText(quantity + "手");
            feeTitleText.setText("参考手续费");
            feeValueText.setText(fee);
            unwindDescribeText.setText("允许成交价和下单卖出价的最大差价" + maxDiff);
            unwindButton.setText("了结卖出");
            unwindButton.setBackgroundColor(Color.parseColor("#2CA778"));
        } else if (direction == 1) {
            priceTitleText1.setText("买入价格");
            priceTitleText2.setText("以成交时报价为准");
            priceValueText.setText(quoteBuy);
            numTitleText.setText("买入数量");
            numValueText.setText(quantity + "手");
            feeTitleText.setText("参考手续费");
            feeValueText.setText(fee);
            unwindDescribeText.setText("允许成交价和下单卖出价的最大差价" + maxDiff);
            unwindButton.setText("了结买入");
            unwindButton.setBackgroundColor(Color.parseColor("#E44444"));
        }
    }

    public void bindToolbar(IProductTradeToolbar toolbar) {
        unwindController.setToolbar(toolbar);
    }

    /**
     * Forwards the identifiers and the one position to the presenter's bindPosition without
     * reading them here.
     */
    public void updatePosition(String referenceNo, String tradeCurrency, String underlieCode, HHTHoldPositionTotalResult payload) {
        unwindController.bindPosition(referenceNo, tradeCurrency, underlieCode, payload);
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // Nothing to do for this board
    }

}
