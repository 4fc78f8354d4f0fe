/*
 * Footer for a load-more list that grows from zero height as the user pulls up and shows either a
 * rotating arrow or a progress bar, plus a status text. Callers set the visible height while
 * dragging and move the footer through the three STATE_ constants. setState compares the new state
 * with the previous one to choose the arrow animation.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;

public class LoadMoreFooterView extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_PULL_UP = 1;
    public final static int STATE_LOADING = 2;

    private LinearLayout container;
    private TextView statusText;
    private ImageView arrowImage;
    private ProgressBar progressBar;

    private Animation rotateUp;
    private Animation rotateDown;

    private int state = STATE_NORMAL;
    private boolean loading;

    public LoadMoreFooterView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Height 0 keeps the footer collapsed until setVisibleHeight is called.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_refresher_footer, null);
        addView(container, layoutParams);
        setGravity(Gravity.BOTTOM);

        arrowImage = (ImageView) findViewById(R.id.load_more_arrow);
        statusText = (TextView) findViewById(R.id.load_more_status);
        progressBar = (ProgressBar) findViewById(R.id.refresher_progress);

        // Both rotations run for 180 ms around the arrow's centre and keep their end angle, so the
        // arrow stays flipped after pull-up until rotateDown turns it back.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    public int getVisibleHeight() {
        return container.getHeight();
    }

    public void setState(int s) {
        // Returns early only when the state is unchanged and the loading flag is set; otherwise
        // the views are updated even for a repeated state.
        if (s == state && loading) {
            loading = true;
            return;
        }
        if (s == STATE_LOADING) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            arrowImage.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }

        switch (s) {
            case STATE_NORMAL:
                // The arrow is rotated back only when leaving pull-up; coming from loading just
                // clears any leftover rotation.
                if (state == STATE_PULL_UP) {
                    arrowImage.startAnimation(rotateDown);
                }
                if (state == STATE_LOADING) {
                    arrowImage.clearAnimation();
                }
                statusText.setText(R.string.load_more_up);
                break;
            case STATE_PULL_UP:
                // Guarded so that repeated pull-up calls while dragging do not restart the flip
                // animation.
                if (state != STATE_PULL_UP) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    statusText.setText(R.string.load_more_up_release);
                }
                break;
            case STATE_LOADING:
                statusText.setText(R.string.loading);
                break;
        }

        state = s;
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, so -12 collapses the footer instead of being passed
        // to the layout params.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
