/*
 * Shows a panel summarising one product's buy-side and sell-side holdings, and passes the user's
 * taps either to a QuickTradeHoldingPresenter or to dismissal. The constructor builds a context
 * that takes resources from the plugin, inflates and binds the layout, attaches click listeners
 * and then fills in the fixed labels. Showing the dialog starts the presenter's polling and quote
 * subscription, and onDismissing stops both. updateHoldPosition switches between an empty-state
 * panel and one panel per side, and colours the profit text by its sign. Detail taps open the
 * holding page and close the board, while unwind taps ask the presenter for the unwind board and
 * leave this one open.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * The callback field used in onClick is not declared here, so it comes from QuickTradeBaseBoard;
 * this board sets it to null once it has fired onClose.
 */
public class QuickTradePositionBoard extends QuickTradeBaseBoard implements View.OnClickListener {
    /**
     * Created in the constructor with the unwrapped host context and this board; every data,
     * polling, quote, navigation and toolbar call goes through it.
     */
    private QuickTradeHoldingPresenter positionController;

    private View rootView;
    private View overlayView;
    private View panelView;
    private TextView titleText;
    private ImageView closeButton;

    private LinearLayout buyPanel;
    private TextView buyTypeText; //买
    private TextView buyNumText; //100手
    private TextView buyProfitDesText; //盈亏
    private TextView buyProfitText;
    private TextView buyDetailText; //查看明细
    private TextView buyUnwindText; //快速了结

    private LinearLayout sellPanel;
    private TextView sellTypeText; //卖
    private TextView sellNumText; //100手
    private TextView sellProfitDesText; //盈亏
    private TextView sellProfitText;
    private TextView sellDetailText; //查看明细
    private TextView sellUnwindText; //快速了结

    private LinearLayout emptyPanel;
    private TextView emptyTextFirst;
    private TextView emptyTextSecond;

    /**
     * The order of steps matters: bindViews fills the view fields, and both onReady and initTexts
     * read those fields, so calling either one first would hit null views.
     */
    public QuickTradePositionBoard(final Context context) {
        // Resources and the layout inflater come from the AppContextHolder context so the plugin's R
        // ids resolve. Every other system service still comes from the host context passed in.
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

        // The presenter gets the original context, not the wrapper that was passed to super.
        positionController = new QuickTradeHoldingPresenter(context, this);
        // Inflated with no parent so that setContentView can attach the root view to the dialog
        // afterwards.
        rootView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_quick_trade_position_board, null);
        bindViews(rootView);

        onReady();

        setContentView(rootView);

        initTexts();
    }

    @Override
    protected void onReady() {
        overlayView.setOnClickListener(this);
        buyDetailText.setOnClickListener(this);
        buyUnwindText.setOnClickListener(this);
        sellDetailText.setOnClickListener(this);
        sellUnwindText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        buyDetailText.setOnClickListener(this);
        sellDetailText.setOnClickListener(this);
        buyUnwindText.setOnClickListener(this);
        sellUnwindText.setOnClickListener(this);
    }

    @Override
    protected void bindViews(View parent) {
        // The overlay outside the panel; onClick treats a tap on it as a dismiss.
        overlayView = parent.findViewById(R.id.view);
        panelView = parent.findViewById(R.id.panel);
        titleText = (TextView) parent.findViewById(R.id.tv_title);
        closeButton = (ImageView) parent.findViewById(R.id.iv_close);
        buyPanel = (LinearLayout) parent.findViewById(R.id.panel_position_buy);
        buyTypeText = (TextView) parent.findViewById(R.id.tv_type_buy);
        buyNumText = (TextView) parent.findViewById(R.id.tv_num_buy);
        buyProfitDesText = (TextView) parent.findViewById(R.id.tv_profit_des_buy);
        buyProfitText = (TextView) parent.findViewById(R.id.tv_profit_buy);
        buyDetailText = (TextView) parent.findViewById(R.id.tv_position_detail_buy);
        buyUnwindText = (TextView) parent.findViewById(R.id.tv_quick_unwind_buy);

        sellPanel = (LinearLayout) parent.findViewById(R.id.panel_position_sell);
        sellTypeText = (TextView) parent.findViewById(R.id.tv_type_sell);
        sellNumText = (TextView) parent.findViewById(R.id.tv_num_sell);
        sellProfitDesText = (TextView) parent.findViewById(R.id.tv_profit_des_sell);
        sellProfitText = (TextView) parent.findViewById(R.id.tv_profit_sell);
        sellDetailText = (TextView) parent.findViewById(R.id.tv_position_detail_sell);
        sellUnwindText = (TextView) parent.findViewById(R.id.tv_quick_unwind_sell);

        emptyPanel = (LinearLayout) parent.findViewById(R.id.panel_position_empty);
        emptyTextFirst = (TextView) parent.findViewById(R.id.panel_position_empty_tv_1);
        emptyTextSecond = (TextView) parent.findViewById(R.id.panel_position_empty_tv_2);
    }

    /**
     * Sets the fixed labels and blanks the quantity and profit values, so nothing from the layout
     * shows before the first updateHoldPosition call.
     */
    private void initTexts() {
        titleText.setText("持单汇总");
        buyTypeText.setText("买");
        buyNumText.setText("");
        buyProfitDesText.setText("当日浮动盈亏");
        buyProfitText.setText("");
        buyDetailText.setText("查看明细");
        buyUnwindText.setText("快速了结");

        sellTypeText.setText("卖");
        sellNumText.setText("");
        sellProfitDesText.setText("当日浮动盈亏");
        sellProfitText.setText("");
        sellDetailText.setText("查看明细");
        sellUnwindText.setText("快速了结");

        emptyTextFirst.setText("您目前还没有该商品持单");
        emptyTextSecond.setText("赶快去交易吧");
    }

    @Override
    protected void onDialogShown() {
        // Polling and the quote subscription begin only when the dialog is shown; onDismissing is
        // their only counterpart, so these pairs must stay matched or updates continue after the
        // board closes.
        positionController.startPolling();
        positionController.subscribeQuote();
        showWithSpring(panelView, overlayView);
    }

    @Override
    protected void onDismissing() {
        // Stops the presenter work first, then slides the panel away with no end action.
        positionController.stopPolling();
        positionController.unsubscribeQuotes();
        slideDown(panelView, overlayView, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The overlay tap and the close icon take the same path: stop the presenter, animate out,
        // fire onClose once.
        if (id == R.id.view) {
            // dismiss
            onDismissing();
            // The callback is cleared after use, so a later dismissing click does not fire
            // onClose again for the same callback.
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

        } else if (id == R.id.tv_position_detail_buy) {
            // The holding page is opened before the board closes; true selects the buy side and
            // false the sell side, as in showUnwindBoard.
            positionController.openHoldingPage(true);
            // cancel
            onDismissing();
            if (callback != null) {
                callback.onClose();
                callback = null;
            }

        } else if (id == R.id.tv_position_detail_sell) {
            positionController.openHoldingPage(false);
            // cancel
            onDismissing();
            if (callback != null) {
                callback.onClose();
                callback = null;
            }

        } else if (id == R.id.tv_quick_unwind_buy) {
            // The unwind buttons neither dismiss this board nor fire the callback; showing the
            // unwind board is left to the presenter.
            positionController.showUnwindBoard(true);

        } else if (id == R.id.tv_quick_unwind_sell) {
            positionController.showUnwindBoard(false);

        }
    }

    /**
     * Passes the toolbar to the presenter unchanged; this board keeps no reference to it.
     */
    public void bindToolbar(IProductTradeToolbar toolbar) {
        positionController.setToolbar(toolbar);
    }

    /**
     * A null argument means there is no holding on that side. If both are null, only the empty
     * panel is shown and no text is changed. Otherwise each side is shown or hidden on its own, so
     * a buy-only result hides the sell panel. Quantity is shown as the number followed by 手.
     */
    public void updateHoldPosition(HHTHoldPositionTotalResult bodyBuy, HHTHoldPositionTotalResult bodySell) {
        if (bodyBuy == null && bodySell == null) {
            emptyPanel.setVisibility(View.VISIBLE);
            buyPanel.setVisibility(View.GONE);
            sellPanel.setVisibility(View.GONE);
            return;
        }
        emptyPanel.setVisibility(View.GONE);

        if (bodyBuy == null) {
            buyPanel.setVisibility(View.GONE);
        } else {
            buyPanel.setVisibility(View.VISIBLE);
            buyNumText.setText(bodyBuy.getQuantity() + "手");
            //当日盈亏
            if (bodyBuy.getPl() > 0) {
                buyProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                buyProfitText.setText("+" + Arith.getFormatDoubleString(bodyBuy.getPl()) + "(+" + Arith.getFormatDoubleString(bodyBuy.getPlRate()) + "%)");
            } else if (bodyBuy.getPl() < 0) {
                buyProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                buyProfitText.setText(Arith.getFormatDoubleString(bodyBuy.getPl()) + "(" + Arith.getFormatDoubleString(bodyBuy.getPlRate()) + "%)");
            } else {
                // When pl is exactly zero the text is the fixed string "0.00(0.00%)", even if
                // plRate is not zero.
                buyProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                buyProfitText.setText("0.00(0.00%)");
            }

        }
        // The sell side repeats the buy-side rules exactly, using the same three colour ids.
        if (bodySell == null) {
            sellPanel.setVisibility(View.GONE);
        } else {
            sellPanel.setVisibility(View.VISIBLE);
            sellNumText.setText(bodySell.getQuantity() + "手");
            //当日盈亏
            if (bodySell.getPl() > 0) {
                sellProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                sellProfitText.setText("+" + Arith.getFormatDoubleString(bodySell.getPl()) + "(+" + Arith.getFormatDoubleString(bodySell.getPlRate()) + "%)");
            } else if (bodySell.getPl() < 0) {
                sellProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                sellProfitText.setText(Arith.getFormatDoubleString(bodySell.getPl()) + "(" + Arith.getFormatDoubleString(bodySell.getPlRate()) + "%)");
            } else {
                sellProfitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                sellProfitText.setText("0.00(0.00%)");
            }

        }
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // Nothing to do for this board
    }

    /**
     * Forwards the identifiers and the full list to the presenter's updateHoldings; this board
     * does no splitting by side.
     */
    public void updateOrderPosition(String referenceNo, String tradeCurrency, String underlieCode,
                                     List<HHTHoldPositionTotalResult> payload) {
        positionController.updateHoldings(referenceNo, tradeCurrency, underlieCode, payload);
    }
}
