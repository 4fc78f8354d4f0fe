/*
 * Variant of AmountQuickInput that inflates its own layout, keeps references to the two dividers
 * between the buttons, and can collapse to the third button alone. Clicks become the same fraction
 * and index pairs for the listener, and selected state still changes only through setSelectedIndex
 * or clearSelection. showThirdButtonOnly and showAllButtons switch the first two buttons and both
 * dividers together, so buttons and dividers stay in step. As with the other row, a non-null
 * static patch hook that claims a method replaces that method's body.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class AmountQuickInputNew extends LinearLayout implements View.OnClickListener {
    static LedeIncementalChange $ledeIncementalChange;
    private static final String TAG = AmountQuickInputNew.class.getSimpleName();

    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private View firstDivider;
    private View secondDivider;
    /**
     * Optional; with no listener set, button clicks do nothing beyond the Monitor calls.
     */
    private OnAmountSelectedListener listener;

    public AmountQuickInputNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AmountQuickInputNew(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,267248023,new Object[]{})){
            $ledeIncementalChange.accessDispatch(this,267248023,new Object[]{});
            return;
        }else {
        setOrientation(VERTICAL);
        // Must run before the lookups: all five views, including div_view_1 and div_view_2, come
        // from this inflated layout_amount_quick_input_new, and the visibility methods dereference
        // them without null checks.
        addView(View.inflate(AppContextHolder.getInstance().getContext(), R.layout.layout_amount_quick_input_new, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        firstButton = (TextView)findViewById(R.id.btn_qiuck_input_1);
        secondButton = (TextView)findViewById(R.id.btn_qiuck_input_2);
        thirdButton = (TextView)findViewById(R.id.btn_qiuck_input_3);
        firstDivider = findViewById(R.id.div_view_1);
        secondDivider = findViewById(R.id.div_view_2);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        // Registering the row itself means taps on it reach onClick too, where they match no
        // button id.
        setOnClickListener(this);}
    }

    public void clearSelection() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,162314613,new Object[]{})){
            $ledeIncementalChange.accessDispatch(this,162314613,new Object[]{});
            return;
        }else {
        firstButton.setSelected(false);
        secondButton.setSelected(false);
        thirdButton.setSelected(false);}
    }

    public void setSelectedIndex(int index) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-1426100054,new Object[]{index})){
            $ledeIncementalChange.accessDispatch(this,-1426100054,new Object[]{index});
            return;
        }else {
        // Clears all three before selecting one, so a previous selection never lingers; indexes
        // other than 0, 1 and 2 leave nothing selected.
        clearSelection();
        switch (index) {
            case 0:
                firstButton.setSelected(true);
                break;
            case 1:
                secondButton.setSelected(true);
                break;
            case 2:
                thirdButton.setSelected(true);
                break;
        }}
    }

    // Lets a hot patch call the superclass implementations.
    public Object _access$super(Object instance, int methodId, Object[] args) {
        // Matches the id used by onMeasure's patch check, giving patched code access to
        // LinearLayout.onMeasure.
        if (methodId == 650865254) {
            super.onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
        }
        return null;
    }

    /**
     * Hides the first two buttons and both dividers with GONE, so they give up their space and
     * only the whole-amount button stays laid out; selection and listener are untouched.
     */
    public void showThirdButtonOnly() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,1900213397,new Object[]{})){
            $ledeIncementalChange.accessDispatch(this,1900213397,new Object[]{});
            return;
        }else {
        firstButton.setVisibility(GONE);
        secondButton.setVisibility(GONE);
        firstDivider.setVisibility(GONE);
        secondDivider.setVisibility(GONE);
        thirdButton.setVisibility(VISIBLE);}
    }

    /**
     * Undoes showThirdButtonOnly by making all five views VISIBLE again; calling it when nothing
     * was hidden changes nothing.
     */
    public void showAllButtons() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,986642703,new Object[]{})){
            $ledeIncementalChange.accessDispatch(this,986642703,new Object[]{});
            return;
        }else {
        firstButton.setVisibility(VISIBLE);
        secondButton.setVisibility(VISIBLE);
        firstDivider.setVisibility(VISIBLE);
        secondDivider.setVisibility(VISIBLE);
        thirdButton.setVisibility(VISIBLE);}
    }

    public OnAmountSelectedListener getListener() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,741701130,new Object[]{})){
            return (OnAmountSelectedListener) $ledeIncementalChange.accessDispatch(this,741701130,new Object[]{});
        }else {
        return listener;}
    }

    public void setListener(OnAmountSelectedListener listener) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,1709101388,new Object[]{listener})){
            $ledeIncementalChange.accessDispatch(this,1709101388,new Object[]{listener});
            return;
        }else {
        this.listener = listener;}
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // If Monitor.onViewClick returns true, the click is closed out and dropped before any
        // listener call.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-1912803358,new Object[]{v})){
            $ledeIncementalChange.accessDispatch(this,-1912803358,new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }else {
        // Button id to listener arguments: btn_qiuck_input_1 gives 1f/3f (about 0.333) and index
        // 0, btn_qiuck_input_2 gives 0.5 and index 1, btn_qiuck_input_3 gives 1.0 and index 2; the
        // index matches what setSelectedIndex expects, so a listener can pass it straight back to
        // highlight the clicked button.
        int id = v.getId();
        if (id == R.id.btn_qiuck_input_1) {
            if (listener != null) {
                listener.onAmountSelected(1f/3f, 0);
            }
        } else if (id == R.id.btn_qiuck_input_2) {
            if (listener != null) {
                listener.onAmountSelected(1f/2, 1);
            }
        } else if (id == R.id.btn_qiuck_input_3) {
            if (listener != null) {
                listener.onAmountSelected(1, 2);
            }
        }
        // Closes the Monitor click on the normal path, including when no listener is set or the id
        // matched no button.
        Monitor.onViewClickEnd(null);}
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(float percent, int index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,650865254,new Object[]{widthMeasureSpec,heightMeasureSpec})){
            $ledeIncementalChange.accessDispatch(this,650865254,new Object[]{widthMeasureSpec, heightMeasureSpec});
            return;
        }else {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);}
    }
}
