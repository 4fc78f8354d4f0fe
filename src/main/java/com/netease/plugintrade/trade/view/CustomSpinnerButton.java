/*
 * Shows the selected string with a down arrow and, when tapped, opens a PopupWindow listing the
 * strings from an ArrayAdapter; tapping an entry shows it, recolours the list and notifies the
 * listener. The button and every list row share one click handler and are told apart by view tags:
 * -1 for the button, 0..n-1 for rows, which are also indexes into items. The popup exists only
 * after setArrayAdapter, so the button does nothing until that has run with a non-empty adapter.
 * The arrow flips to its rotated form while the popup is showing and is reset in onDismiss. Most
 * methods first check the static $ledeIncementalChange hook, and when it claims the call they hand
 * their arguments to accessDispatch instead of running their own body.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerButton extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Called from selectItem; needRefresh is true for a row tapped by the user and false for
     * setCurrentItem, including the automatic selection of entry 0 in setArrayAdapter.
     */
    public interface OnSpinnerSelectListener {

        public void onSpinnerSelected(int position, boolean needRefresh);

    }

    /**
     * Shared by all instances; while null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Strings in the same order as the children of dropDownContainer, so a row's tag indexes this
     * list; stays null until the first non-empty adapter arrives.
     */
    private List<String> items;
    private LinearLayout dropDownContainer;
    private TextView displayText;
    private PopupWindow dropDownPopup;
    private OnSpinnerSelectListener selectListener;

    /**
     * Both drawables get explicit bounds in init because setCompoundDrawables draws a drawable at
     * the bounds it already has.
     */
    private Drawable indicator;
    private Drawable rotatedIndicator;

    /**
     * An arrow is shown only while both flags are true; canDropDown also gates every click in
     * onClick.
     */
    private boolean indicatorVisible = true;
    private boolean canDropDown = true;

    private LayoutInflater inflater;

    private final Context context;

    public CustomSpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    /**
     * The drawables and displayText must be ready before updateIndicator runs, because
     * updateIndicator returns early while displayText is null.
     */
    private void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {
            // The down arrow bitmap turned 180 degrees, used while the popup is open.
            rotatedIndicator = createIndicatorDrawable(180);
            indicator = context.getResources().getDrawable(R.drawable.trade_switch_indicator_down);

            // The custom drawable reports the bitmap size as its intrinsic size, so these bounds
            // match the bitmap.
            rotatedIndicator.setBounds(0, 0, rotatedIndicator.getMinimumWidth(), rotatedIndicator.getMinimumHeight());
            indicator.setBounds(0, 0, indicator.getMinimumWidth(), indicator.getMinimumHeight());

            inflater = LayoutInflater.from(context);
            // Inflating with this as root attaches the layout to this view and returns this view,
            // so the lookup below searches the attached layout.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.spinner_display_style, this);
            dropDownContainer = new LinearLayout(context);
            dropDownContainer.setOrientation(LinearLayout.VERTICAL);
            dropDownContainer.setBackgroundColor(context.getResources().getColor(2131558437));
            displayText = (TextView) view.findViewById(R.id.txtvwSpinner);

            updateIndicator();

            // The tag -1 marks a click on the button itself rather than on a list row, whose tags
            // start at 0.
            setTag(-1);
            setOnClickListener(this);
        }
    }

    private Drawable createIndicatorDrawable(int rotateAngle) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1063327213, new Object[]{rotateAngle})) {
            return (Drawable) $ledeIncementalChange.accessDispatch(this, 1063327213, new Object[]{rotateAngle});
        }

        // The bitmap and matrix are captured by the drawable below and reused on every draw.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trade_switch_indicator_down);
        final Matrix matrix = new Matrix();

        // Rotation is about the bitmap's centre, so the arrow turns in place; for a 24 by 24
        // bitmap the pivot is (12, 12) and a 180 degree turn maps the bitmap onto the same 24 by
        // 24 box.
        matrix.preRotate((float) rotateAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

        return new Drawable() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void draw(Canvas canvas) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1665133574, new Object[]{canvas})) {
                    $ledeIncementalChange.accessDispatch(this, -1665133574, new Object[]{canvas});
                } else {
                    Paint paint = new Paint();
                    // The matrix is applied in the canvas's own coordinates, so the bitmap is
                    // drawn from the canvas origin rather than from the drawable's bounds.
                    canvas.drawBitmap(bitmap, matrix, paint);
                }
            }

            @Override
            public int getIntrinsicWidth() {
                return bitmap.getWidth();
            }

            @Override
            public int getIntrinsicHeight() {
                return bitmap.getHeight();
            }

            @Override
            public void setAlpha(int alpha) {}

            @Override
            public void setColorFilter(ColorFilter cf) {}

            @Override
            public int getOpacity() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 574801359, new Object[0])) {
                    return ((Number) $ledeIncementalChange.accessDispatch(this, 574801359, new Object[0])).intValue();
                }
                return 0;
            }
        };

    }

    /**
     * Picks the rotated arrow while the popup is showing, the plain arrow otherwise, and no arrow
     * when either flag is false.
     */
    private void updateIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1017103828, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1017103828, new Object[0]);
        } else {
            if (displayText == null) return;

            Drawable drawable = null;

            if (indicatorVisible && canDropDown) {
                if (dropDownPopup != null && dropDownPopup.isShowing()) {
                    drawable = rotatedIndicator;
                } else {
                    drawable = indicator;
                }
            }

            displayText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Tag -1 opens the list; any other tag is a row index. For example, with three entries and a
     * tap on the row tagged 1, items.get(1) becomes the text, row 1 takes the first colour, the
     * listener gets (1, true) and the popup is dismissed.
     */
    private void handleTagClick(int tag) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1656873889, new Object[]{tag})) {
            $ledeIncementalChange.accessDispatch(this, 1656873889, new Object[]{tag});
        } else {
            switch (tag) {
                case -1: {
                    // The popup is null until setArrayAdapter has run, so an early tap is ignored;
                    // the isShowing check keeps a second tap from showing it again.
                    if (dropDownPopup != null && !dropDownPopup.isShowing()) {
                        Monitor.showAsDropDown(dropDownPopup, this);
                        // Runs after the popup is shown so that isShowing is true and the rotated
                        // arrow is chosen.
                        updateIndicator();
                    }
                    break;
                }

                default:
                    selectItem(tag, true);
                    // Dismissing leads to onDismiss, which restores the down arrow.
                    Monitor.dismissPopupWindow(dropDownPopup);
                    break;
            }
        }
    }

    /**
     * Gives the row at position the first colour and every other row the second; a position
     * matching no row leaves all rows in the second colour.
     */
    private void updateItemColors(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1988304123, new Object[]{position})) {
            $ledeIncementalChange.accessDispatch(this, -1988304123, new Object[]{position});
        } else {
            int count = dropDownContainer.getChildCount();

            for (int i = 0; i < count; ++i) {
                View container = dropDownContainer.getChildAt(i);
                // Each row layout reuses the id of the main text view, so the lookup is scoped to
                // the row.
                TextView itemText = (TextView) container.findViewById(R.id.txtvwSpinner);

                if (i == position) {
                    itemText.setTextColor(context.getResources().getColor(2131558460));
                } else {
                    itemText.setTextColor(context.getResources().getColor(2131558445));
                }
            }
        }
    }

    /**
     * Shows the chosen string, recolours the rows and then notifies the listener, in that order,
     * so the listener already sees the new text in getCurrentItem.
     */
    public void selectItem(int position, boolean needRefresh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1695733278, new Object[]{new Integer(position), new Boolean(needRefresh)})) {
            $ledeIncementalChange.accessDispatch(this, -1695733278, new Object[]{new Integer(position), new Boolean(needRefresh)});
        } else {
            // Only the upper bound is checked; the shown callers pass 0 or a row tag, both
            // non-negative. A null or too short list leaves text, colours and listener untouched.
            if (items == null || items.size() <= position) return;

            String item = items.get(position);
            displayText.setText(item);

            updateItemColors(position);

            if (selectListener != null) {
                selectListener.onSpinnerSelected(position, needRefresh);
            }
        }
    }

    // 供补丁调用父类方法
    public Object _access$super(Object target, int methodId, Object[] args) {
        // This id is the one onLayout hands to accessDispatch, so a dispatched handler can still
        // reach LinearLayout.onLayout; any other id does nothing and returns null.
        if (methodId == -244855388) {
            super.onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
        }
        return null;
    }

    public String getCurrentItem() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 168408515, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 168408515, new Object[0]);
        }
        // Reads the displayed text rather than items, so it reflects whatever selectItem last
        // showed.
        return displayText.getText().toString();
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // Each exit path calls Monitor.onViewClickEnd(null), including the early returns.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        } else if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }

        // Untagged views and all clicks while canDropDown is false are ignored.
        if (v.getTag() instanceof Integer && canDropDown) {
            handleTagClick((Integer) v.getTag());
        }
        Monitor.onViewClickEnd(null);
    }

    @Override
    public void onDismiss() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -893949262, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -893949262, new Object[0]);
        } else {
            updateIndicator();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)})) {
            $ledeIncementalChange.accessDispatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
        } else {
            // The base layout runs first; the padding pass below then adjusts the rows held in the
            // popup.
            super.onLayout(changed, l, t, r, b);

            if (dropDownContainer != null) {
                int count = dropDownContainer.getChildCount();

                for (int i = 0; i < count; ++i) {
                    LinearLayout container = (LinearLayout) dropDownContainer.getChildAt(i);
                    TextView itemText = (TextView) container.findViewById(R.id.txtvwSpinner);
                    // Uses this view's left layout coordinate l as each row text's left padding
                    // and keeps its other three paddings.
                    itemText.setPadding(l, itemText.getPaddingTop(), itemText.getPaddingRight(), itemText.getPaddingBottom());
                }
            }
        }
    }

    /**
     * Rebuilds items and the rows together so that row i always carries tag i and shows
     * items.get(i), then selects entry 0 and prepares the shared popup.
     */
    public void setArrayAdapter(ArrayAdapter<String> adapter) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1196126431, new Object[]{adapter})) {
            $ledeIncementalChange.accessDispatch(this, -1196126431, new Object[]{adapter});
        } else {
            if (adapter == null) return;

            int count = adapter.getCount();

            // An empty adapter returns before anything is cleared, so the previous items and rows
            // stay in place.
            if (count == 0) return;

            if (items == null) {
                items = new ArrayList<String>();
            }

            items.clear();
            dropDownContainer.removeAllViews();

            for (int i = 0; i < count; ++i) {
                // Passing this as parent without attaching gives the row layout params from this
                // view; the row is then added to dropDownContainer instead.
                LinearLayout dropdownItem = (LinearLayout) inflater.inflate(R.layout.spinner_dropdown_style, this, false);

                TextView itemText = (TextView) dropdownItem.findViewById(R.id.txtvwSpinner);
                itemText.setText(adapter.getItem(i));

                items.add(adapter.getItem(i));

                dropdownItem.setTag(i);
                // Rows share this view's click handler, which reads the tag set above.
                dropdownItem.setOnClickListener(this);
                dropDownContainer.addView(dropdownItem);
            }

            // Selects entry 0 with needRefresh false, so the listener is notified of (0, false).
            setCurrentItem(0);

            // The popup is created once and reused; later calls only reset its content and
            // settings.
            if (dropDownPopup == null) {
                dropDownPopup = new PopupWindow(context);
            }
            dropDownPopup.setContentView(dropDownContainer);
            // A focusable popup with a background set, here a transparent one, closes on a tap
            // outside it or on back, which then reaches onDismiss.
            dropDownPopup.setFocusable(true);
            dropDownPopup.setBackgroundDrawable(new ColorDrawable(0));
            // The popup is as wide as the window and as tall as the rows need.
            dropDownPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            dropDownPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            dropDownPopup.update();
            dropDownPopup.setOnDismissListener(this);
        }
    }

    /**
     * Passing false hides the arrow at once; the stored flag also stops onClick from opening the
     * list or selecting rows.
     */
    public void setCanDropDown(boolean canDropDown) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1710728146, new Object[]{new Boolean(canDropDown)})) {
            $ledeIncementalChange.accessDispatch(this, -1710728146, new Object[]{new Boolean(canDropDown)});
        } else {
            this.canDropDown = canDropDown;

            if (!canDropDown && displayText != null) {
                displayText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void setCurrentItem(int index) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 222392114, new Object[]{new Integer(index)})) {
            $ledeIncementalChange.accessDispatch(this, 222392114, new Object[]{new Integer(index)});
        } else {
            // Same as a user selection except that the listener gets needRefresh false and the
            // popup is left as it is.
            selectItem(index, false);
        }
    }

    public void setIndicatorShowing(boolean visible) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -417379595, new Object[]{new Boolean(visible)})) {
            $ledeIncementalChange.accessDispatch(this, -417379595, new Object[]{new Boolean(visible)});
        } else {
            // Updates the arrow at once, honouring canDropDown and whether the popup is showing.
            this.indicatorVisible = visible;

            updateIndicator();
        }
    }

    public void setSelectListener(OnSpinnerSelectListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 713340808, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, 713340808, new Object[]{listener});
        } else {
            // Null is allowed; selectItem then skips the notification.
            selectListener = listener;
        }
    }

}
