/*
 * A popup with three selectable order-type rows whose labels come from string resources picked by
 * buy or sell side. The constructor builds the labels, inflates and binds the three TextViews, and
 * marks the default choice. A click on a row records its index, redraws the check marks, passes
 * index and label to the listener and dismisses the popup. Every method first consults the static
 * patch hook, which, when set and claiming that method's key, runs instead of the body and returns
 * its result.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.util.OrderSide;
import com.evvilix.plugin.trade.R;

/**
 * 买卖下单时的组件
 * 
 */
public class BuySellChoosePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Patch hook shared by all instances; when non-null and isNeedPatch accepts a method's key,
     * accessDispatch replaces that method's body.
     */
    static LedeIncementalChange $ledeIncementalChange;

	/**
	 * Stored, but the layout and labels are loaded through AppContextHolder's context instead.
	 */
	private Context context;
	private TextView option1View, option2View, option3View;
	private View contentView;

	/**
	 * May be null; onClick checks before calling it.
	 */
	private TypeSelectListener listener;
	// 选项标题
	private String[] options;
	// 选中选项的下标
    private int selectedIndex = 0;

	public BuySellChoosePopup(Context context,
			TypeSelectListener itemSelectListener, OrderSide side) {
		super(context);
		this.context = context;
		this.listener = itemSelectListener;

		// Must run before the setText calls below, which read options[0..2].
		initOptions(context, side);

		// Inflated with AppContextHolder's context rather than the constructor argument.
		contentView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.popwindow_njs_buysell_choose,null);

		option1View = (TextView) contentView.findViewById(R.id.tv_1);
		option2View = (TextView) contentView.findViewById(R.id.tv_2);
		option3View = (TextView) contentView.findViewById(R.id.tv_3);

		setContentView(contentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Colour 0 gives a fully transparent background.
		setBackgroundDrawable(new ColorDrawable(0));

		// 初始化选项内容
		option1View.setText(options[0]);
		option2View.setText(options[1]);
		option3View.setText(options[2]);

		option1View.setOnClickListener(this);
		option2View.setOnClickListener(this);
		option3View.setOnClickListener(this);

		// Applies the default selectedIndex of 0, so the first row starts checked.
		updateSelection();
	}

	/**
	 * 更新选定显示
	 */
	private void updateSelection() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1847119495, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1847119495, new Object[0]);
            return;
        }

        // All three rows are reset first so that at most one ends up marked; an index outside 0..2
        // leaves every row unmarked.
        option1View.setSelected(false);
		option2View.setSelected(false);
		option3View.setSelected(false);

		option1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_null, 0, 0, 0);
		option2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_null, 0, 0, 0);
		option3View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_null, 0, 0, 0);

		// Only indices 0, 1 and 2 have a case; any other value matches nothing.
		switch (selectedIndex) {
		case 0:
			option1View.setSelected(true);
			option1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_index, 0, 0, 0);
			 break;
		case 1:
			option2View.setSelected(true);
			option2View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_index, 0, 0, 0);
			break;
		case 2:
			option3View.setSelected(true);
			option3View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.choosed_index, 0, 0, 0);
			break;
		
		}
	}

	/**
	 * Any side other than OrderSide.BUY, including null, gets the sell labels; both branches build
	 * exactly three entries, matching the three rows.
	 */
	private void initOptions(Context context, OrderSide side) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, 1704880796, new Object[]{context, side})) {
            $ledeIncementalChange.accessDispatch(this, 1704880796, new Object[]{context, side});
            return;
        }

        if (side == OrderSide.BUY) {
			options = new String[] {
					AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_order_buy),
					AppContextHolder.getInstance().getContext().getString(R.string.trade_new_price_order_buy),
					AppContextHolder.getInstance().getContext().getString(R.string.trade_condition_price_order_buy) };
		} else {
			options = new String[] {
					AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_order_sell),
					AppContextHolder.getInstance().getContext().getString(R.string.trade_new_price_order_sell),
					AppContextHolder.getInstance().getContext().getString(R.string.trade_condition_price_order_sell) };
		}
	}

	/**
	 * Builds the labels lazily only if options is still null; otherwise side is ignored and the
	 * constructor's labels are used. An out-of-range index falls back to the first label, e.g.
	 * index 5 or -1 returns options[0].
	 */
	public String getOptionText(Context context, int index, OrderSide side) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, -1935870724, new Object[]{context, index, side})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1935870724,
                    new Object[]{context, index, side});
        }

        if (options == null) {
			initOptions(context, side);
		}
		if (index >= 0 && index < options.length) {
			return options[index];
		} else {
			return options[0];
		}
	}

	/**
	 * No range check and no listener call; a value of 3 stores 3 and clears every check mark.
	 */
	public void setSelectedIndex(int index) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, -1426100054, new Object[]{index})) {
            $ledeIncementalChange.accessDispatch(this, -1426100054, new Object[]{index});
            return;
        }

        selectedIndex = index;
		updateSelection();
	}

	@Override
	@TransformedDCSDK
	public void onClick(View v) {
        // When the monitor reports the click as handled, the popup ends tracking and does nothing
        // else.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }

        // A click from a view other than the three rows keeps the previous selectedIndex.
        int id = v.getId();
		if (id == R.id.tv_1) {
			selectedIndex = 0;
		} else if (id == R.id.tv_2) {
			selectedIndex = 1;
		} else if (id == R.id.tv_3) {
			selectedIndex = 2;
		}
		updateSelection();

		if (listener != null) {
			// selectedIndex is always 0..2 here unless setSelectedIndex stored another value,
			// which would make this lookup throw.
			listener.onTypeSelect(selectedIndex, options[selectedIndex]);
		}
        // Dismissal goes through Monitor rather than calling dismiss directly.
        Monitor.dismissPopupWindow(this);
        Monitor.onViewClickEnd(null);
	}

	/**
	 * Callback receiving the chosen index and its display label.
	 */
	public interface TypeSelectListener {
		public void onTypeSelect(int index, String option);
	}

}
