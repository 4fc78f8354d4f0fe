/*
 * Builds a titled dialog from a preset layout: the constructor looks up the title, the line
 * container, both buttons and the divider between them, and the chained setters fill them in.
 * Lines are TextViews appended in call order. Buttons are placed either by slot (cancel, confirm,
 * single) or by the count that addButton keeps. Call build() after the last addButton, since only
 * build() hides the unused confirm slot. Every setter that fills a button also makes it visible.
 */
package com.netease.plugintrade.trade.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

/**
 * Dialog with a title, any number of text lines and one or two buttons (cancel on the left,
 * confirm on the right). Setters return the dialog so calls can be chained; build() ends the
 * chain.
 */
public class CommonMultiLinesDialog extends Dialog {
    private TextView titleView;
    private LinearLayout linesLayout;
    private Button cancelButton;
    private Button confirmButton;
    private View buttonDivider;
    /**
     * Number of addButton calls so far: 0 sends the next button to the cancel slot, any higher
     * value to the confirm slot. setCancelButton, setConfirmButton and setSingleButton leave it
     * untouched.
     */
    private int addedButtons;

    public CommonMultiLinesDialog(Context context) {
        super(context, R.style.CustomDialog);
        // The layout is inflated with the context from AppContextHolder, while added lines are
        // built with the dialog's own getContext().
        View contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext())
                .inflate(R.layout.layout_common_multilines_dialog, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        linesLayout = (LinearLayout) contentView.findViewById(R.id.layout_content);
        cancelButton = (Button) contentView.findViewById(R.id.negativeButton);
        confirmButton = (Button) contentView.findViewById(R.id.positiveButton);
        buttonDivider = contentView.findViewById(R.id.btn_cancel_divider);
        setContentView(contentView);
    }

    public CommonMultiLinesDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommonMultiLinesDialog setTitleText(String title) {
        return setTitle(title);
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setHeader(String title) {
        setTitle(title);
    }

    public CommonMultiLinesDialog addLine(CharSequence line) {
        TextView lineView = new TextView(getContext());
        // Each line is 15sp with 4dp padding above and below, converted to pixels for the current
        // context. No width or gravity is set, so the container's defaults apply.
        lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        lineView.setPadding(0, Tools.getPixelByDip(getContext(), 4), 0, Tools.getPixelByDip(getContext(), 4));
        lineView.setText(line);
        linesLayout.addView(lineView);
        return this;
    }

    /**
     * The first added button takes the cancel place, the second the confirm place. With only one,
     * build() hides the confirm place.
     */
    public CommonMultiLinesDialog addButton(String text, View.OnClickListener listener) {
        // A third or later call sees 2 or more here and overwrites the confirm button's text and
        // listener.
        setButton(addedButtons++ == 0 ? cancelButton : confirmButton, text, listener);
        return this;
    }

    public CommonMultiLinesDialog addButton(String text, int colorRes, View.OnClickListener listener) {
        addButton(text, listener);
        (addedButtons == 1 ? cancelButton : confirmButton).setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public CommonMultiLinesDialog setCancelButton(String text, View.OnClickListener listener) {
        setButton(cancelButton, text, listener);
        return this;
    }

    public CommonMultiLinesDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setCancelButton(text, listener);
    }

    public CommonMultiLinesDialog setConfirmButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(confirmButton, text, listener);
        confirmButton.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public CommonMultiLinesDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        return setConfirmButton(text, colorRes, listener);
    }

    public CommonMultiLinesDialog setSingleButton(String text, View.OnClickListener listener) {
        // The button goes in the confirm slot with cancel and the divider hidden. addedButtons
        // stays as it was, so build() reacts only to buttons added through addButton.
        cancelButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        setButton(confirmButton, text, listener);
        return this;
    }

    public CommonMultiLinesDialog setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public CommonMultiLinesDialog setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public CommonMultiLinesDialog build() {
        // Exactly one addButton call means only the cancel slot is filled. With zero calls nothing
        // is hidden and the layout's own visibility stays.
        if (addedButtons == 1) {
            confirmButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        return this;
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        // A slot hidden earlier shows again once a button is set in it.
        button.setVisibility(View.VISIBLE);
    }
}
