/*
 * A LinearLayout row that inflates the item_fund_list layout into itself and lets callers set the
 * text of its left and right labels. Each setter first offers the call to the static patch hook by
 * its method id, and it updates the label only when no patch claims the call.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class ItemFundList extends LinearLayout {

    /**
     * Auto generated code
     */
    static LedeIncementalChange $ledeIncementalChange;

    private TextView leftText;
	private TextView rightText;

    /**
     * This constructor inflates nothing, so both labels stay null. The setters therefore need an
     * instance built by the two-argument constructor, which is the one used when the view is
     * inflated from XML.
     */
    public ItemFundList(Context context) {
        super(context);
    }

    public ItemFundList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflater comes from the context held by AppContextHolder, not from the context
        // passed in. Inflating with this as the parent makes the inflated views children of this
        // row.
        LayoutInflater inflater = (LayoutInflater)
                AppContextHolder.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_fund_list, this);
        leftText = (TextView) findViewById(R.id.tv_leftText);
        rightText = (TextView) findViewById(R.id.tv_rightText);
    }

    public void setLeftText(String text) {
        // When a patch is installed and claims this method id, the patch runs in place of the
        // normal body, and the label is left untouched.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2136518041, new Object[]{text})) {
            $ledeIncementalChange.accessDispatch(this, -2136518041, new Object[]{text});
            return;
        }
        leftText.setText(text);
    }

    public void setRightText(String text) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1881501064, new Object[]{text})) {
            $ledeIncementalChange.accessDispatch(this, -1881501064, new Object[]{text});
            return;
        }
        rightText.setText(text);
    }
}
