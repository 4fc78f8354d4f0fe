/*
 * Reads length, mask, input type, colors, text size and line width from attributes, then builds
 * the row: a bordered background, the zero-width input first, and one box per character with a
 * divider between neighbours. The input's length filter caps the text at the box count, so the
 * watcher's copy never runs past the last box. The password lives only in the input's text and the
 * boxes mirror it, so clearPassword works by emptying the input, which runs the same watcher.
 */
package com.netease.plugintrade.trade.view.passwordEdittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

/**
 * Password entry shown as a row of boxes, one character each. The typing goes to a zero-width
 * EditText (R.id.inputView) at the start of the row; every change is copied into the boxes, masked
 * unless the type is TEXTVISIBLE. The listener hears each change, and onInputFinish once every box
 * is filled.
 */
public class GridPasswordView extends LinearLayout {
    private EditText inputView;
    /**
     * One box per password character, box i showing character i. Its length equals the configured
     * password length.
     */
    private TextView[] cells;
    /**
     * May stay null, in which case the watcher only updates the boxes.
     */
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.gridPasswordView);
        // Password length, 6 unless set. It sizes both the box array and the input's length
        // filter.
        int length = ta.getInt(R.styleable.gridPasswordView_passwordLength, 6);
        String mask = ta.getString(R.styleable.gridPasswordView_passwordTransformation);
        // The attribute is used as an index into the enum's values, so it must be a valid ordinal
        // or this throws ArrayIndexOutOfBoundsException.
        InputType type = InputType.values()[ta.getInt(R.styleable.gridPasswordView_passwordType, 0)];
        int textColor = ta.getColor(R.styleable.gridPasswordView_textColor1, Color.BLACK);
        // 0 means no size was given, and then the boxes keep the size from their layout.
        int textSize = ta.getDimensionPixelSize(R.styleable.gridPasswordView_textSize1, 0);
        int lineColor = ta.getColor(R.styleable.gridPasswordView_lineColor, Color.LTGRAY);
        int gridColor = ta.getColor(R.styleable.gridPasswordView_gridColor, Color.WHITE);
        int lineWidth = ta.getDimensionPixelSize(R.styleable.gridPasswordView_lineWidth, DisplayUtil.dpToPx(context, 1));
        ta.recycle();

        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(gridColor);
        background.setStroke(lineWidth, lineColor);
        // The stroke forms the outer border, while the dividers added below draw the inner lines
        // in the same color and width.
        setBackgroundDrawable(background);

        LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
        // attachToRoot is false, so the view comes back unattached and is added below with
        // explicit parameters.
        inputView = (EditText) inflater.inflate(R.layout.grid_password_view, this, false);
        inputView.setCursorVisible(false);
        // Capping the length here keeps psw no longer than cells, which the substring loop in the
        // watcher depends on.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        switch (type) {
            case NUMBER:
                inputView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXT:
                inputView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                inputView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                inputView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
        }
        // Width 0 with no weight: the input takes no space but still holds focus and text.
        addView(inputView, new LayoutParams(0, LayoutParams.MATCH_PARENT));

        cells = new TextView[length];
        for (int i = 0; i < length; i++) {
            // A divider goes before every box except the first. A length of 6 gives 6 boxes and 5
            // dividers, 12 children counting the input.
            if (i > 0) {
                View divider = inflater.inflate(R.layout.grid_password_divider, this, false);
                divider.setBackgroundColor(lineColor);
                addView(divider, new LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));
            }
            cells[i] = (TextView) inflater.inflate(R.layout.grid_password_textview, this, false);
            cells[i].setTextColor(textColor);
            if (textSize > 0) {
                // setTextSize(float) takes sp, so the attribute's pixel size is converted back.
                cells[i].setTextSize(DisplayUtil.pxToSp(context, textSize));
            }
            if (type != InputType.TEXTVISIBLE) {
                // Boxes show the mask instead of the character unless the type is TEXTVISIBLE. A
                // missing mask attribute falls back to a default string.
                cells[i].setTransformationMethod(new PasswordMaskTransformation(mask == null ? "●" : mask));
            }
            // Weight 1 with width 0 splits the remaining width equally among the boxes.
            addView(cells[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < cells.length; i++) {
                    // Box i gets character i or is emptied, so deleting a character also clears
                    // the box it filled. For example, "12" in 6 boxes fills boxes 0 and 1 and
                    // empties boxes 2 to 5.
                    cells[i].setText(i < psw.length() ? psw.substring(i, i + 1) : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Checked after onTextChanged, so for the final character a listener gets both
                    // calls, in that order. It fires on every change that leaves the text at full
                    // length.
                    if (psw.length() == cells.length) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        // A tap anywhere on the row brings up the keyboard for the hidden input.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Emptying the input runs the watcher, which blanks every box and, if a listener is set,
     * reports an empty password.
     */
    public void clearPassword() {
        inputView.setText("");
    }

    public interface OnPasswordChangedListener {
        /**
         * Called on every change, with the whole password so far.
         */
        void onTextChanged(String psw);

        /**
         * Called when the last box is filled.
         */
        void onInputFinish(String psw);
    }
}
