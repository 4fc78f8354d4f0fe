/*
 * Fills a vertical row from XML attributes: the row's views are inflated straight into this
 * layout, then text, text size, icon, dividers and indicator are set from the CustomSetting
 * attributes and the TypedArray is recycled. Everything is read once in the constructor, and the
 * class has no methods to change the row afterwards.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

/**
 * Settings row: icon, text and arrow indicator, with optional dividers above and below. All of it
 * comes from the CustomSetting attributes; a click on the row goes to its own click listener.
 */
public class CustomSettingItem extends LinearLayout {

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this adds the layout's views as children, so the findViewById calls below
        // search them.
        LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_custom_setting_item_trade, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSetting);
        TextView textView = (TextView) findViewById(R.id.tv_text);
        textView.setText(ta.getString(R.styleable.CustomSetting_item_text));
        if (ta.hasValue(R.styleable.CustomSetting_text_size)) {
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.CustomSetting_text_size, 0));
        }
        ImageView iconView = (ImageView) findViewById(R.id.iv_icon);
        if (ta.hasValue(R.styleable.CustomSetting_item_icon)) {
            iconView.setImageDrawable(ta.getDrawable(R.styleable.CustomSetting_item_icon));
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            // Width and height are read only when an icon is given. Each defaults to the layout's
            // own value, so either can be set alone.
            lp.width = ta.getDimensionPixelSize(R.styleable.CustomSetting_icon_width, lp.width);
            lp.height = ta.getDimensionPixelSize(R.styleable.CustomSetting_icon_height, lp.height);
            iconView.setLayoutParams(lp);
        } else {
            iconView.setVisibility(GONE);
        }
        // Defaults when the attribute is absent: top divider hidden, bottom divider and arrow
        // shown.
        findViewById(R.id.line_top).setVisibility(ta.getBoolean(R.styleable.CustomSetting_top_line_visiable, false) ? VISIBLE : GONE);
        findViewById(R.id.line_bottom).setVisibility(ta.getBoolean(R.styleable.CustomSetting_bottom_line_visiable, true) ? VISIBLE : GONE);
        findViewById(R.id.iv_indicator).setVisibility(ta.getBoolean(R.styleable.CustomSetting_indicator_visiable, true) ? VISIBLE : GONE);
        // Recycled after the last read; the array must not be touched after this.
        ta.recycle();
    }
}
