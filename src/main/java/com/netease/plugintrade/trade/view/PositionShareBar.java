/*
 * A full-width popup bar holding a hide checkbox and share and cancel buttons for a position. The
 * constructor inflates the layout, binds the three widgets and sets size, focus and a transparent
 * background. The bar attaches no click handling itself; callers obtain the widgets through the
 * getters and wire their own behaviour, and each getter defers to the static patch hook when it
 * claims that method.
 */
package com.netease.plugintrade.trade.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

/**
 * 持仓分享操作条
 * 
 */
public class PositionShareBar extends PopupWindow {

    /**
     * Patch hook shared by all instances; when set and accepting a getter's key, its result is
     * returned instead of the field.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private View contentView;
	private CheckBox hideCheckBox;
	private Button shareButton, cancelButton;

	private Activity activity;

	public PositionShareBar(Activity activity) {
		super(activity);
		this.activity = activity;
		contentView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.layout_position_share_bar, null);
		hideCheckBox = (CheckBox) contentView.findViewById(R.id.cb_hide);
		shareButton = (Button) contentView.findViewById(R.id.btn_share_order);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

		setContentView(contentView);
		// Spans the full width; height follows the content.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Colour 0 makes the popup background fully transparent.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Returns the button bound in the constructor, so listeners set on it act on the shown bar.
	 */
	public Button getShareButton() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 797001142, new Object[0])) {
			return (Button) $ledeIncementalChange.accessDispatch(this, 797001142, new Object[0]);
		}
		return shareButton;
	}

	public Button getCancelButton() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 748209405, new Object[0])) {
			return (Button) $ledeIncementalChange.accessDispatch(this, 748209405, new Object[0]);
		}
		return cancelButton;
	}

	public CheckBox getHideCheckBox() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1326804733, new Object[0])) {
			return (CheckBox) $ledeIncementalChange.accessDispatch(this, -1326804733, new Object[0]);
		}
		return hideCheckBox;
	}
}
