// Working replacement for the host library's EmptyView: the empty-state block of a list (image, text and an
// optional button), built in code.
package com.netease.pluginbasiclib.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final Button button;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        button = new Button(context);
        button.setVisibility(GONE);
        addView(button);
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(int resId) {
        imageView.setImageResource(resId);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setButtonText(int resId) {
        button.setText(resId);
    }

    public void setButtonVisibility(int visibility) {
        button.setVisibility(visibility);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setLayoutBgColor(int colorId) {
        setBackgroundColor(getResources().getColor(colorId));
    }
}
