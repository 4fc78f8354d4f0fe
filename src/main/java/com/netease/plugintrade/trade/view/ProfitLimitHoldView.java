/*
 * A vertical row view showing one holding. The constructor inflates the row layout into this view
 * and binds its text fields; setHoldInfo then fills them from a TradeQueryHold. The view type
 * picks the side badge and which quantity is shown; the profit/loss text and colour depend on the
 * sign of the parsed profit value. Both methods defer to the static patch hook when it claims
 * them.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

/**
 * 适当盈损时的持仓View
 * 
 */
public class ProfitLimitHoldView extends LinearLayout {

    /**
     * Patch hook shared by all instances; a non-null hook that accepts a method's key replaces
     * that method.
     */
    static LedeIncementalChange $ledeIncementalChange;

	private TextView typeView;
	private TextView productView;
	private TextView newPriceView;
	private TextView plRateView;
	private TextView holdAmountView;
	private TextView holdPriceView;
	private TextView bbPriceView;//保本价字段

    public ProfitLimitHoldView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }

        setOrientation(LinearLayout.VERTICAL);
		// The layout must be added to this view before the findViewById calls, which search this
		// view's children.
		View rootView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.item_profit_limit_hold, null);
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(rootView, params);
		
		typeView = (TextView) findViewById(R.id.tv_type);
		productView = (TextView) findViewById(R.id.tv_product);
		newPriceView = (TextView) findViewById(R.id.tv_new_price);
		plRateView = (TextView) findViewById(R.id.tv_pl_rate);
		holdAmountView = (TextView) findViewById(R.id.tv_hold_amount);
		holdPriceView = (TextView) findViewById(R.id.tv_hold_price);
		bbPriceView = (TextView) findViewById(R.id.tv_bb_price);
		
	}
	
	public void setHoldInfo(TradeQueryHold holdInfo) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 964687340, new Object[]{holdInfo})) {
            $ledeIncementalChange.accessDispatch(this, 964687340, new Object[]{holdInfo});
            return;
        }

        // Type 0 shows the buy badge with GOODSNUM, type 1 the sell badge with RHNUMBER; any other
        // type leaves the badge and quantity as they were.
        int type = holdInfo.getItemViewType();
		switch (type) {
		case 0:
			typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
			typeView.setBackgroundResource(R.drawable.buy_bg);
			{
				EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
				builder.appendWithColor("持仓数量   ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_assist));
				builder.appendWithColor(""+holdInfo.getGOODSNUM()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_increase));
				holdAmountView.setText(builder);
			}
			break;
		case 1:
			typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
			typeView.setBackgroundResource(R.drawable.sell_bg);
			{
				EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
				builder.appendWithColor("持仓数量   ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_assist));
				builder.appendWithColor(""+holdInfo.getRHNUMBER()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_increase));
				holdAmountView.setText(builder);
			}
			break;
		}
		// Description and id are joined with no separator.
		productView.setText(holdInfo.getWAREIDDESC()+holdInfo.getWAREID());
		newPriceView.setText(Arith.getFormatDoubleString(holdInfo.getNEWPRICE()));
		{
			EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
			builder.appendWithColor("保  本  价   ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_assist));
            // The break-even price is appended exactly as supplied, without number formatting.
            builder.appendWithColor(holdInfo.getBBPRICE(), AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_increase));
			bbPriceView.setText(builder);
		}

        {
            EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
            builder.appendWithColor("持仓均价   ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_assist));
            // The cost string passes through the formatter twice.
            builder.appendWithColor(Arith.getFormatDoubleString(Arith.getFormatDoubleString(holdInfo.getCONSULTCOST())), AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_increase));
            holdPriceView.setText(builder);
        }
		
		// A missing or unparsable value falls back to 0.0 and so takes the zero branch.
		double pl = Tools.parseDouble(holdInfo.getCONSULTFLAT(), 0.0);
		// Positive values get an explicit plus sign on both amount and rate, e.g. a profit of 12
		// with a rate of 3.2 shows the formatted 12 with "+" and then "+3.2%", in the increase_red
		// colour.
		if(pl > 0) {
			plRateView.setText("+"+Arith.getFormatDoubleString(holdInfo.getCONSULTFLAT())+"    "+"+"+holdInfo.getFLATSCALE()+"%");
			plRateView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.increase_red));
		} else if(pl < 0){
			// Negative values keep their own minus sign and use the decrease_green colour.
			plRateView.setText(Arith.getFormatDoubleString(holdInfo.getCONSULTFLAT())+"    "+holdInfo.getFLATSCALE()+"%");
			plRateView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.decrease_green));
		} else {
			// Zero shows fixed zero text rather than the holding's own rate.
			plRateView.setText("0.00"+"    "+"0.00%");
			plRateView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.text_color_increase));
		}

	}
}
