/*
 * Combines a number field with minus and plus buttons into one trade input row, and hands
 * stepping, text checks and button state to a pluggable InputHandler. Typing, setText and button
 * clicks all end in afterTextChanged or onClick. Each of these first re-enables the minus button
 * and then lets the handler react, so the handler has the last word on button state. The enabled
 * flag set by setEnable gates setMinusEnable and setPlusEnable, while the setTotalEnable methods
 * switch the widgets directly and leave that flag alone. Within this class, hasEdited becomes true
 * on first focus or a button press and is reset by clearInputFocus, initInput or setHasEdited.
 */
package com.netease.plugintrade.trade.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.BaseKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.view.input.InputHandler;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.pluginbasiclib.common.util.Tools;
import com.evvilix.plugin.trade.R;

public class TradeBuySaleInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    /**
     * Read from styled attributes 1 and 2 and kept, so the setTotalEnable methods can put them
     * back after swapping in the stop-loss drawables.
     */
    private int minusIconRes;
    private int plusIconRes;

    private RelativeLayout layoutInput;
    private EditText inputEditText;
    private LongClickButton plusButton, minusButton;
    private View dividerLine1;

    private View dividerLine2;

    /**
     * Every call on the handler is null-guarded, so without one the buttons and typing only
     * forward events to listeners and toggle the minus button.
     */
    private InputHandler inputViewStrategy;


    private OnClickPlusOrMinusListener plusOrMinusListener;
    private OnSelectPriceOrAmountListener selectPriceOrAmountListener;
    public OnTextChangeListener textChangeListener;

    private OnTextHandledListener textHandledListener;




    public OnInputClickListener inputClickListener;

    /**
     * Gates setMinusEnable and setPlusEnable. Within this class only setEnable writes it, but the
     * field is public, so callers may set it too.
     */
    public boolean enabled = true;
    public boolean hasEdited = false; //区分focus的影响
    private boolean clearFocusOnBackPressed = false;

    public TradeBuySaleInputView(Context context) {
        this(context, null);
    }

    public TradeBuySaleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeBuySaleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is read as the hint, and 1 and 2 as the minus and plus drawables. The default
        // drawables apply when an icon attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TradeBuyInput);
        String hint = ta.getString(0);

        minusIconRes = ta.getResourceId(1, R.drawable.trade_input_minus_bg);
        plusIconRes = ta.getResourceId(2, R.drawable.trade_input_plus_bg);

        LayoutInflater mInflater = (LayoutInflater) AppContextHolder.getInstance().getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this LinearLayout, so the
        // findViewById calls below search this view's own subtree.
        View view = mInflater.inflate(R.layout.layout_trade_buy_sale_input_view, this);
        // Recycled only after the hint and both icon ids have been read, since the TypedArray
        // cannot be used afterwards.
        ta.recycle();

        layoutInput = (RelativeLayout) view.findViewById(R.id.layout_input);

        minusButton = (LongClickButton) view.findViewById(R.id.iv_minus);
        minusButton.setImageResource(minusIconRes);
        minusButton.setOnClickListener(this);
        minusButton.setLongClickRepeatListener(new LongClickButton.OnRepeatListener() {
            @Override
            public void onRepeat() {
                // Long-press repeats go through performClick and so through onClick. A repeat does
                // nothing once the button is disabled, so holding it stops stepping as soon as the
                // handler disables it.
                if (minusButton.isEnabled()) {
                    minusButton.performClick();
                }
            }
        });
        // Minus starts off. Because enabled is still true, the next text change or button click
        // turns it back on through afterTextChanged or onClick.
        setMinusEnable(false);

        plusButton = (LongClickButton) view.findViewById(R.id.iv_plus);
        plusButton.setImageResource(plusIconRes);
        plusButton.setOnClickListener(this);
        plusButton.setLongClickRepeatListener(new LongClickButton.OnRepeatListener() {
            @Override
            public void onRepeat() {
                if (plusButton.isEnabled()) {
                    plusButton.performClick();
                }
            }
        });

        inputEditText = (EditText) view.findViewById(R.id.edt_input);
        // The view is its own watcher, so every change reaches afterTextChanged, including setText
        // from code and the clearing done in setTotalEnable.
        inputEditText.addTextChangedListener(this);
        if (hint != null) {
            inputEditText.setHint(hint);
        }

        dividerLine1 = view.findViewById(R.id.div_line1);
        dividerLine2 = view.findViewById(R.id.div_line2);

        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeCallBack != null) {
                    focusChangeCallBack.onFocusChanged(hasFocus);
                }
                // Only a false value is overwritten, so a later loss of focus never clears the
                // flag once it is set.
                if (!hasEdited) {
                    hasEdited = hasFocus;
                }

                if (inputViewStrategy != null) {
                    // The handler is told about both gaining and losing focus.
                    inputViewStrategy.restoreText(hasFocus);
                }
            }
        });

        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //先清除焦点, 再延迟重新获取焦点
                inputEditText.clearFocus();
                // As a result, each tap makes the focus listener see a loss and then a gain 100 ms
                // later, so the focus callback and restoreText each run twice.
                inputEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputEditText.requestFocus();
                    }
                }, 100);
            }
        });
    }

    public void showDividers() {
        dividerLine1.setVisibility(VISIBLE);
        dividerLine2.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Unlike setTotalEnable, this records the state in enabled, so later setMinusEnable and
     * setPlusEnable calls cannot re-enable a button while the view is disabled. The handler is
     * notified last, after all widgets have switched.
     */
    public void setEnable(boolean enable) {
        enabled = enable;
        layoutInput.setEnabled(enable);
        inputEditText.setEnabled(enable);
        minusButton.setEnabled(enable);
        plusButton.setEnabled(enable);
        if (inputViewStrategy != null) {
            inputViewStrategy.onEnabledChanged(enable);
        }
    }

    /**
     * Flashes a translucent red background (true) or green background (false) behind the field,
     * using a 600 ms animation on either path.
     */
    public void highlightInput(boolean isIncreasingPrice) {
        if (isIncreasingPrice) {
            inputEditText.setBackgroundColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_std_red_semi_transparent));
        } else {
            inputEditText.setBackgroundColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_color_std_green_semi_transparent));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 用属性动画实现渐隐渐现效果。
            ValueAnimator alphaIntAnim = ValueAnimator.ofInt(0, 255);
            alphaIntAnim.setDuration(600);
            alphaIntAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The colour drawable installed by setBackgroundColor has its alpha driven
                    // from 0 to 255, so the tint fades in and is then cut to 0 on the last frame.
                    inputEditText.getBackground().setAlpha((Integer) animation.getAnimatedValue());

                    // 动画结束时将背景设为完全透明
                    if ((Integer) animation.getAnimatedValue() == 255) {
                        inputEditText.getBackground().setAlpha(0);
                    }
                }
            });
            alphaIntAnim.start();
        } else {
            // On older platforms the whole view's alpha animates instead, and the background is
            // replaced with the transparent colour when the animation ends.
            inputEditText.clearAnimation();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(600);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    inputEditText.setBackgroundColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_transparent));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            inputEditText.startAnimation(alphaAnimation);
        }
    }

    public boolean isEnable() {
        return enabled;
    }

    public void setInputViewStrategy(InputHandler handler) {
        this.inputViewStrategy = handler;
    }

    public void setText(String text) {
        // The select listener is called here and again from afterTextChanged when setText fires
        // the watcher, so it receives the same value twice per call.
        if (selectPriceOrAmountListener != null) {
            selectPriceOrAmountListener.onPriceOrAmountSelected(text);
        }
        inputEditText.setText(text);
        // getText() trims, so text made only of spaces leaves the cursor where it was.
        if (Tools.isNotEmpty(this.getText())) {
            int position = inputEditText.getText().length();
            //将光标定位到EditText字符串末尾
            inputEditText.setSelection(position);
        }
    }

    public String getText() {
        // Returns the text trimmed, e.g. " 12.5 " gives "12.5". The handler, by contrast, receives
        // the untrimmed Editable from afterTextChanged and refreshInput.
        return inputEditText.getText().toString().trim();
    }

    public String getHint() {
        // Requires a hint to be set: EditText.getHint() returns null when none is, and calling
        // toString on it would throw.
        return inputEditText.getHint().toString();
    }

    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setIsClearFocusOnBackPressed(boolean clearFocusOnBackPressed) {
        this.clearFocusOnBackPressed = clearFocusOnBackPressed;
        ((ClearFocusAutoEditText)inputEditText).setIsEnable(clearFocusOnBackPressed);
    }

    public void setMaxLength(int maxLength) {
        // Replaces any filters already on the field with this single length filter.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setMinusEnable(boolean enable) {
        // While the view is disabled, the button is forced off whatever enable says.
        if (enabled) {
            minusButton.setEnabled(enable);
        } else {
            minusButton.setEnabled(false);
        }
    }

    public void setPlusEnable(boolean enable) {
        if (enabled) {
            plusButton.setEnabled(enable);
        } else {
            plusButton.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Minus is switched on before the handler runs so that inputViewStrategy.onTextChanged
        // below can switch it off again. In the reverse order, this line would override the
        // handler's decision.
        setMinusEnable(true);

        if (textChangeListener != null) {
            textChangeListener.onTextChanged();
        }

        if (selectPriceOrAmountListener != null) {
            selectPriceOrAmountListener.onPriceOrAmountSelected(s.toString());
        }

        if (inputViewStrategy != null) {
            // The text-handled listener is handed over on every change, so a listener set after
            // the handler still reaches a RangedCountWatcher. Other handler types never receive
            // it.
            if (inputViewStrategy instanceof RangedCountWatcher) {
                ((RangedCountWatcher)inputViewStrategy).setListener(textHandledListener);
            }
            inputViewStrategy.onTextChanged(s);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for a click on either button and before the step, so the handler can disable minus
        // again after decrease or increase.
        setMinusEnable(true);
        int id = v.getId();
        if (id == R.id.iv_minus) {
            hasEdited = true;
            // A listener can veto a step by returning true. Without a listener, the step always
            // goes ahead when a handler is set. In both cases the click marks the field as edited,
            // even when the step is blocked.
            if (plusOrMinusListener != null) {
                if (!plusOrMinusListener.isMinusBlocked()) {  // 监听器可阻止减少操作
                    if (inputViewStrategy != null) {
                        inputViewStrategy.decrease();
                    }
                }
            } else {
                if (inputViewStrategy != null) {
                        inputViewStrategy.decrease();
                }
            }
        } else if (id == R.id.iv_plus) {
            hasEdited = true;
            if (plusOrMinusListener != null) {
                if (!plusOrMinusListener.isPlusBlocked()) {  // 监听器可阻止增加操作
                    if (inputViewStrategy != null) {
                        inputViewStrategy.increase();
                    }
                }
            } else {
                if (inputViewStrategy != null) {
                    inputViewStrategy.increase();
                }
            }
        }
    }

    public OnFocusChangeCallBack focusChangeCallBack;

    public InputHandler getInputViewStrategy() {
        return inputViewStrategy;
    }

    public OnClickPlusOrMinusListener getOnClickPlusOrMinusListener() {
        return plusOrMinusListener;
    }

    public OnFocusChangeCallBack getOnFocusChangeCallBack() {
        return focusChangeCallBack;
    }

    public OnInputClickListener getOnInputClickListener() {
        return inputClickListener;
    }

    public OnSelectPriceOrAmountListener getOnSelectPriceOrAmountListener() {
        return selectPriceOrAmountListener;
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return textChangeListener;
    }

    public OnTextHandledListener getOnTextHandledListener() {
        return textHandledListener;
    }

    /**
     * Reads the EditText's own focus, which may briefly be false during the clear-then-refocus
     * sequence after a tap.
     */
    public boolean isInputFocused() {
        return inputEditText.isFocused();
    }

    public void clearInputFocus() {
        // Clearing focus fires the focus listener with false, which leaves hasEdited unchanged, so
        // the flag is reset explicitly afterwards.
        inputEditText.clearFocus();
        hasEdited = false;
    }

    public EditText getInputEditText() { return inputEditText; }

    public void setKeyListener(BaseKeyListener keyListener) { inputEditText.setKeyListener(keyListener); }

    public void setOnClickPlusOrMinusListener(OnClickPlusOrMinusListener plusOrMinusListener) {
        this.plusOrMinusListener = plusOrMinusListener;
    }

    public void setOnInputClickListener(OnInputClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public void setOnFocusChangeCallBack(TradeBuySaleInputView.OnFocusChangeCallBack focusChangeCallBack) {
        this.focusChangeCallBack = focusChangeCallBack;
    }

    public void setOnSelectPriceOrAmountListener(TradeBuySaleInputView.OnSelectPriceOrAmountListener selectPriceOrAmountListener) {
        this.selectPriceOrAmountListener = selectPriceOrAmountListener;
    }

    public void setOnTextChangeListener(TradeBuySaleInputView.OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setOnTextHandledListener(OnTextHandledListener textHandledListener) {
        this.textHandledListener = textHandledListener;
    }

    public interface OnInputClickListener {
    }

    /**
     * Overload resolution picks the version by the argument's static type: setMarketPrice(5.0)
     * reaches onPriceStepChanged here, while setMarketPrice(5) goes to the int version below.
     */
    public void setMarketPrice(double marketPrice) {
        if (inputViewStrategy != null) {
            inputViewStrategy.onPriceStepChanged(marketPrice);
        }
    }

    public void setMarketPrice(int marketPrice) {
        if (inputViewStrategy != null) {
            // An int argument is passed to onCountStepChanged, not onPriceStepChanged.
            inputViewStrategy.onCountStepChanged(marketPrice);
        }
    }

    /**
     * Neither branch touches enabled, so setMinusEnable and setPlusEnable still follow the last
     * setEnable call. In the off branch, setText("") runs afterTextChanged, which re-enables
     * minus; the buttons are disabled only after that, so they stay off.
     */
    public void setTotalEnable(boolean enable) {
        if (!enable) {
            minusButton.setImageResource(R.drawable.stop_loss_minus);
            plusButton.setImageResource(R.drawable.stop_loss_plus);
            inputEditText.setText("");
            inputEditText.setEnabled(false);
            minusButton.setEnabled(false);
            plusButton.setEnabled(false);
        } else {
            minusButton.setImageResource(minusIconRes);
            plusButton.setImageResource(plusIconRes);
            inputEditText.setText("");
            inputEditText.setEnabled(true);
            inputEditText.setEnabled(true);
            minusButton.setEnabled(true);
            plusButton.setEnabled(true);
        }
    }

    /**
     * Unlike setTotalEnable, the on branch keeps the current text. The off branch still empties
     * the text and drops focus before disabling the field, so the focus listener sees the loss
     * while the field is still enabled.
     */
    public void setTotalEnableWithoutClear(boolean enable) {
        if (!enable) {
            minusButton.setImageResource(R.drawable.stop_loss_minus);
            plusButton.setImageResource(R.drawable.stop_loss_plus);
            inputEditText.setText("");
            inputEditText.clearFocus();
            inputEditText.setEnabled(false);
            minusButton.setEnabled(false);
            plusButton.setEnabled(false);
        } else {
            minusButton.setImageResource(minusIconRes);
            plusButton.setImageResource(plusIconRes);
            inputEditText.setEnabled(true);
            minusButton.setEnabled(true);
            plusButton.setEnabled(true);
        }
    }

    /**
     * Called once the view is found, before a handler is set: the field starts unedited and
     * enabled.
     */
    public void initInput() {
        hasEdited = false;
        setEnable(true);
    }

    /**
     * Runs the handler over the current text again, so the buttons follow a text or handler that
     * was set without typing.
     */
    public void refreshInput() {
        if (inputViewStrategy != null) {
            // Passes the untrimmed Editable, the same value afterTextChanged would give the
            // handler, but without calling the listeners or re-enabling minus.
            inputViewStrategy.onTextChanged(inputEditText.getText());
        }
    }

    public void setHasEdited(boolean hasEdited) {
        // Unlike the focus listener, this can set the flag back to false directly.
        this.hasEdited = hasEdited;
    }

    public interface OnFocusChangeCallBack {
        void onFocusChanged(boolean hasFocus);
    }

    public interface OnSelectPriceOrAmountListener {
        void onPriceOrAmountSelected(String priceOrAmount);
    }

    public interface OnTextHandledListener {
        void onTextHandled(int hasCount);
    }

    public interface OnTextChangeListener {
        void onTextChanged();
    }

    /**
     * Each method returns true to stop that button's step. They are checked only on a click,
     * including each repeat of a long press.
     */
    public interface OnClickPlusOrMinusListener {
        boolean isPlusBlocked();
        boolean isMinusBlocked();
    }
}
