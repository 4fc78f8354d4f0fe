/*
 * Pull-to-refresh header holding an arrow and a status text. Its content can be collapsed,
 * expanded and pushed down by a bottom margin. A caller sets the margin while dragging and calls
 * setState with one of the four STATE_ constants. The text shown follows the new state, and
 * repeated calls with the current state are ignored.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;

public class RefreshHeaderView extends LinearLayout {
    private View contentView;

    private View arrowView;
    private TextView statusText;

    /**
     * 箭头向上的动画
     */
    private Animation rotateUp;
    /**
     * 箭头向下的动画
     */
    private Animation rotateDown;

    private int state = STATE_NORMAL;


    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULL_DOWN = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_SUCCESS = 3;

    public RefreshHeaderView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_refresher_header, null);
        // Width matches the header and height wraps the content, which is what show restores after
        // hide sets the height to 0.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);

        arrowView = contentView.findViewById(R.id.arrow);
        statusText = (TextView) contentView.findViewById(R.id.status);

        // Rotates the arrow 180 degrees about its centre over 180 ms and keeps the end angle.
        this.rotateUp = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        this.rotateDown = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    public void hide() {
        LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void show() {
        LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    /**
     * Reads back the margin last applied by setBottomMargin.
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        // Negative margins are ignored rather than clamped, so the previous margin stays.
        if (bottomMargin < 0) return;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        contentView.setLayoutParams(lp);
    }

    public void setFullText(String text) {
        statusText.setText(text);
    }

    public void setState(int s) {
        if (s == state) return;
        // Loading shows only the arrow view and hides the text; every other state shows the text
        // and hides the arrow.
        if (s == STATE_LOADING) {
            arrowView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.INVISIBLE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.INVISIBLE);
        }

        // Loading changes no text, so the text set by the previous state or by setFullText stays
        // behind the hidden text view.
        switch (s) {
            case STATE_NORMAL:
                statusText.setText(R.string.load_more);
                break;
            case STATE_PULL_DOWN:
                if (state != STATE_PULL_DOWN)
                    statusText.setText(R.string.load_more_release);
                break;
            case STATE_SUCCESS:
                statusText.setText(R.string.load_more_success);
                break;
        }

        state = s;
    }
}
