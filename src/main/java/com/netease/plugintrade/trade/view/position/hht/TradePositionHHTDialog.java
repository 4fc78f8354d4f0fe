/*
 * Builds a confirmation dialog for closing a hold position, with two fill modes that share one
 * inflated layout. The constructor inflates the layout and caches its views. prepare() attaches
 * that layout as the content view and records the instance. One of the bind methods then fills the
 * texts, toggles the optional rows and installs the caller's click listeners. Both bind methods
 * return the dialog for chaining and set the visibility of every optional row, so whichever ran
 * last decides what is shown. For wares that WareCatalog flags under "hht", prices are reformatted
 * as whole numbers.
 */
package com.netease.plugintrade.trade.view.position.hht;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

public class TradePositionHHTDialog extends Dialog
{
	private View contentView; // 对话框中的视图
	private Context context;
	private TextView titleText;
	private Button positiveButton;
	private Button negativeButton;
	private TextView priceText;
	private TextView amountText;
	private TextView upPriceText;
	private TextView downPriceText;
	private TextView feeText;
	private Window window;
	/**
	 * Set only by prepare(); until then the default confirm handler has nothing to dismiss.
	 */
	private TradePositionHHTDialog shownDialog;
	private TextView priceHintText;
	private TextView rangeText;

	public TradePositionHHTDialog(Context context)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		initViews();
	}

	/**
	 * Passes the fixed key "hht" with the ware id to WareCatalog; the result decides whether price
	 * strings are reformatted with the "#0" pattern.
	 */
	private boolean isHhtFlagOn(String waresId)
	{
		return WareCatalog.isHhtWare("hht", waresId);
	}

	/**
	 * 初始化views
	 */
	private void initViews()
	{
		window = this.getWindow();
		// Inflated through the application context from AppContextHolder, not the context given to
		// the constructor, and with no parent view.
		contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext())
				.inflate(R.layout.dialog_trade_hht, null);
		titleText = (TextView) contentView.findViewById(R.id.title);
		positiveButton = (Button) contentView
				.findViewById(R.id.positiveButton);
		negativeButton = (Button) contentView
				.findViewById(R.id.negativeButton);

		priceText = (TextView) contentView.findViewById(R.id.tv_price);
		priceHintText = (TextView) contentView.findViewById(R.id.tv_price_hint);
		amountText = (TextView) contentView.findViewById(R.id.tv_amount);
		upPriceText = (TextView) contentView.findViewById(R.id.tv_up_price);
		downPriceText = (TextView) contentView.findViewById(R.id.tv_down_price);
		feeText = (TextView) contentView.findViewById(R.id.tv_fee);
		rangeText = (TextView) contentView.findViewById(R.id.tv_range);

		// Default confirm action: dismiss the dialog if prepare() has run and the dialog is
		// showing. Either bind method replaces this listener with the caller's one.
		positiveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (null != shownDialog && shownDialog.isShowing()) {
					shownDialog.dismiss();
				}
			}
		});

	}

	/**
	 * Must run before the dialog is shown so the inflated layout becomes its content view;
	 * touching outside or pressing back cancels the dialog.
	 */
	public TradePositionHHTDialog prepare()
	{
		setCanceledOnTouchOutside(true);
		setContentView(contentView);
		setCancelable(true);
		shownDialog = this;
		return shownDialog;
	}

	/**
	 * Fills the plain close-position mode: title, a hidden order price, the lot count and optional
	 * take-profit and stop-loss rows. A side of "B" picks the buy labels; any other value, null
	 * included, picks the sell labels.
	 */
	public TradePositionHHTDialog bindPosition(String side, String title, String waresId, String price, int count, String upPrice, String downPrice, View.OnClickListener cancelledListener, View.OnClickListener confirmedListener)
	{
		// When the ware is flagged, price must parse as a double or this throws; for example
		// "3520.0" is shown as "3520".
		if(isHhtFlagOn(waresId)) {
			price = Arith.getFormatDoubleString(Double.parseDouble(price), "#0");
		}
		String actionCount;
		if (isHhtFlagOn(waresId)) {
			actionCount = Arith.getFormatDoubleString(count, "#0");
		} else {
			actionCount = Arith.getFormatDoubleString(count, "#0");

		}
		// The count is shown in whole lots, so 5 becomes "5手".
		actionCount += "手";

		titleText.setText(title);
		String priceText_;
		String amountText_;
		negativeButton.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_highlight_red));
		if ("B".equals(side)) {
			negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_hht_limit_ok));
			priceText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_new);
			amountText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_new);
		} else {
			negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_hht_limit_ok));
			priceText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_new);
			amountText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_new);
		}

		// 订购价格
		EnhancedSpannableStringBuilder sb = new EnhancedSpannableStringBuilder();
		sb.appendWithColor(priceText_ + "  ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_offline));
		sb.appendWithColor(price,
				AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_highlight_red));
		priceText.setText(sb);
		// The price row is built but hidden in this mode.
		priceText.setVisibility(View.GONE);

		sb = new EnhancedSpannableStringBuilder();
		sb.appendWithColor(amountText_ + "  ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_offline));
		sb.appendWithColor(actionCount,
				AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_highlight_red));
		amountText.setText(sb);

		// update止盈价格
		if (Tools.isEmpty(upPrice) || Double.valueOf(upPrice) == 0) {
			upPriceText.setVisibility(View.GONE);
		} else {
			if(isHhtFlagOn(waresId)) {
				upPrice = Arith.getFormatDoubleString(Double.parseDouble(upPrice), "#0");
			}
			upPriceText.setVisibility(View.VISIBLE);
			upPriceText.setText("止盈价  " + upPrice);
		}

		// update止损价格
		if (Tools.isEmpty(downPrice) || Double.valueOf(downPrice) == 0) {
			downPriceText.setVisibility(View.GONE);
		} else {
			downPriceText.setVisibility(View.VISIBLE);
			if(isHhtFlagOn(waresId)) {
				downPrice = Arith.getFormatDoubleString(Double.parseDouble(downPrice), "#0");
			}
			downPriceText.setText("止损价  " + downPrice);
		}
		// These rows belong to the range mode; hiding them here clears anything an earlier
		// bindPositionWithRange call made visible on the same instance.
		priceHintText.setVisibility(View.GONE);
		feeText.setVisibility(View.GONE);
		rangeText.setVisibility(View.GONE);
		// Replaces the default dismiss handler, so closing the dialog after confirm is left to
		// confirmedListener; a null listener leaves the button with no click action.
		negativeButton.setOnClickListener(cancelledListener);
		positiveButton.setOnClickListener(confirmedListener);
		return this;
	}

	/**
	 * 填充带价格区间提示的对话框内容
	 */
	public TradePositionHHTDialog bindPositionWithRange(String side, String title, String waresId, String price, boolean hasRange, int count, String fee, String range, View.OnClickListener cancelledListener, View.OnClickListener confirmedListener)
	{
		// Fills the range mode: a visible price, an optional price-range hint, the lot count and
		// the fee, with the take-profit and stop-loss rows hidden. The close button gets white
		// text on red for buy and on green for sell.
		titleText.setText(title);
		String priceText_;
		String amountText_;
		String rangeText_;
		negativeButton.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_white_text));
		if ("B".equals(side)) {
			negativeButton.setText("了结买入");
			negativeButton.setBackgroundResource(R.color.trade_color_std_red);
			priceText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_new);
			amountText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_new);
			rangeText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_hint_buy);
		} else {
			negativeButton.setText("了结卖出");
			negativeButton.setBackgroundResource(R.color.trade_color_std_green);
			priceText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_new);
			amountText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_new);
			rangeText_ = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_hint_sell);
		}

		// 订购价格
		EnhancedSpannableStringBuilder sb = new EnhancedSpannableStringBuilder();
		sb.appendWithColor(priceText_ + "  ", AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_offline));
		// Computed once and reused for both price and count formatting.
		boolean flag = isHhtFlagOn(waresId);
		if(flag) {
			price = Arith.getFormatDoubleString(Double.parseDouble(price), "#0");
		}
		sb.appendWithColor(price,
				AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_highlight_red));
		priceText.setText(sb);
		priceText.setVisibility(View.VISIBLE);

		// hasRange alone decides whether the hint and range rows show; range is inserted into a
		// side-specific template through String.format.
		if (hasRange) {
			priceHintText.setVisibility(View.VISIBLE);
			priceHintText.setText(rangeText_);

			rangeText.setVisibility(View.VISIBLE);
			if ("B".equals(side)) {
				rangeText.setText(String.format(
						AppContextHolder.getInstance().getContext().getString(
								R.string.trade_confirm_price_range_buy),
						range));
			} else {
				rangeText.setText(String.format(
						AppContextHolder.getInstance().getContext().getString(
								R.string.trade_confirm_price_range_sell),
						range));
			}
		} else {
			priceHintText.setVisibility(View.GONE);
			rangeText.setVisibility(View.GONE);
		}

		// update订购数量
		String actionCount;
		if(flag) {
			actionCount = Arith.getFormatDoubleString(count, "#0");
		} else {
			// Unflagged wares use plain concatenation, so 12 gives "12手".
			actionCount = count + "";
		}
		actionCount += "手";
		sb = new EnhancedSpannableStringBuilder();
		sb.appendWithColor(amountText_ + "  ", AppContextHolder.getInstance().getContext().getResources()
				.getColor(R.color.trade_color_offline));
		sb.appendWithColor(actionCount,
				AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_highlight_red));
		amountText.setText(sb);
		// Take-profit and stop-loss belong to the plain mode and are always hidden here.
		upPriceText.setVisibility(View.GONE);
		downPriceText.setVisibility(View.GONE);
		feeText.setVisibility(View.VISIBLE);
		// fee is inserted as given into the fee template, with no number formatting.
		feeText.setText(String.format(
				AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_2),
				fee));

		// As in bindPosition, these replace the default dismiss handler set in initViews.
		negativeButton.setOnClickListener(cancelledListener);
		positiveButton.setOnClickListener(confirmedListener);

		return this;
	}
}
