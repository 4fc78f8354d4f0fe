/*
 * Shows a small popup offering two order types, with labels taken from string resources picked by
 * the order side. The constructor fills labels, inflates the layout and marks the current choice.
 * Tapping a tab stores its index, redraws the marks, passes index and label to the listener and
 * dismisses the popup. selectedIndex is the state shared by setSelectedIndex, refreshSelection and
 * onClick, and it is meant to hold 0 or 1, matching the two entries in labels.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.util.OrderSide;
import com.evvilix.plugin.trade.R;

public class OrderTypePopupWindow extends PopupWindow implements View.OnClickListener {

	private Context context;
	private String[] labels;
	private int selectedIndex = 0;
	private TextView firstTab;
	private TextView secondTab;

	private View contentView;
	private OnTypeSelectListener listener;

	/**
	 * Callers may change the choice after construction; refreshSelection runs at once so the marks
	 * follow the new index.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		refreshSelection();
	}

	public OrderTypePopupWindow(Context context,
			OnTypeSelectListener listener, OrderSide side) {
		super(context);
		this.context = context;
		this.listener = listener;
		// Labels must exist before the tabs get their text below, since labels[0] and labels[1]
		// are read right after inflation.
		initLabels(context, side);

		contentView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.popwindow_hht_buysell_choose, null);
		firstTab = (TextView) contentView.findViewById(R.id.tv_1);
		secondTab = (TextView) contentView.findViewById(R.id.tv_2);

		setContentView(contentView);
		setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A transparent ColorDrawable gives the window a background without any visible fill.
		setBackgroundDrawable(new ColorDrawable(0x0));
		firstTab.setText(labels[0]);
		secondTab.setText(labels[1]);

		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);

		refreshSelection();
	}

	/**
	 * Both tabs are reset first so that at most one ends up marked; an index other than 0 or 1
	 * leaves neither marked.
	 */
	private void refreshSelection() {
		firstTab.setSelected(false);
		secondTab.setSelected(false);

		firstTab.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.choosed_null, 0, 0, 0);
		secondTab.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.choosed_null, 0, 0, 0);

		switch (selectedIndex) {
		case 0:
			firstTab.setSelected(true);
			firstTab.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.choosed_index, 0, 0, 0);
			break;
		case 1:
			secondTab.setSelected(true);
			secondTab.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.choosed_index, 0, 0, 0);
			break;
		}
	}

	/**
	 * Only OrderSide.BUY gets the buy labels; any other side, null included, gets the sell labels,
	 * always two entries in the order shown.
	 */
	private void initLabels(Context context, OrderSide side) {
		if (side == OrderSide.BUY) {
			labels = new String[] {AppContextHolder.getInstance().getContext()
							.getString(R.string.trade_new_price_order_buy_hht),
					AppContextHolder.getInstance().getContext()
							.getString(R.string.trade_limit_price_order_buy_hht) };
		} else {
			labels = new String[] {AppContextHolder.getInstance().getContext()
					.getString(R.string.trade_new_price_order_sell_hht),
					AppContextHolder.getInstance().getContext()
							.getString(R.string.trade_limit_price_order_sell_hht) };
		}
	}

	/**
	 * The selectedIndex parameter shadows the field. An in-range index returns that label and
	 * anything else falls back to labels[0], so both -1 and 5 yield the first label.
	 */
	public String getLabel(Context context, int selectedIndex, OrderSide side) {
		if (labels == null)
			initLabels(context, side);

		if (selectedIndex >= 0 && selectedIndex < labels.length) {
			return labels[selectedIndex];
		}

		return labels[0];
	}

	public interface OnTypeSelectListener {
		void onTypeSelect(int indexOfSelected, String selectedLabel);
	}

	@Override
	public void onClick(View v) {
		// A click from any other view keeps the previous index, but still refreshes, notifies the
		// listener and dismisses.
		int id = v.getId();
		if (id == R.id.tv_1) {
			selectedIndex = 0;
		} else if (id == R.id.tv_2) {
			selectedIndex = 1;
		}
		refreshSelection();
		if (listener != null) {
			listener.onTypeSelect(selectedIndex, labels[selectedIndex]);
		}
		dismiss();
	}
}
