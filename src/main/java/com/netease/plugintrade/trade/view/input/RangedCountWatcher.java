/*
 * Drives a whole-number count field whose limits come from setRange or setMaxValue. onTextChanged
 * may strip a leading zero, then either validates the text or, when validationDisabled is set,
 * skips validation once and clears the flag. Validation parses the text into value, clamps it down
 * to maxValue, sets the minus and plus buttons against both limits, and reports value to the
 * listener. A negative maxValue, the default -1, turns the range off: both buttons stay enabled
 * and nothing is parsed or reported. increase and decrease step the text by one without checking
 * the limits.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

public class RangedCountWatcher implements InputHandler {

    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();

    private int maxValue = -1;
    private int minValue = 0;
    public int value = -1;
    private TradeBuySaleInputView inputView;
    private TradeBuySaleInputView.OnTextHandledListener listener;
    /**
     * Chooses the button state for an empty field. Codes 10 and 11 give the same result, 12 gives
     * the reverse, and any other code leaves the buttons as they were.
     */
    private int mode = 10;
    private boolean validationDisabled = false;

    public RangedCountWatcher(TradeBuySaleInputView inputView) {
        this.inputView = inputView;
    }

    /**
     * When true, onTextChanged removes one leading zero per call, e.g. "007" becomes "07".
     */
    private boolean trimLeadingZero = false;

    private void trimLeadingZero(Editable s) {
        final String text = s.toString();
        if (text.length() > 1 && text.charAt(0) == '0') {
            s.delete(0, 1);
        }
    }

    // Clamps the typed count to the range and updates the stepper buttons.
    private void validateInput(Editable s) {
        if (maxValue < 0) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        } else {
            if (s.toString() != null &&
                    Tools.isNotEmpty(s.toString())) {
                // -1 is passed as the fallback for text that cannot be parsed.
                value = Tools.parseInt(s.toString(), -1);
                // With a maximum of 0, any value below the minimum is replaced by "0", leaving
                // only plus enabled.
                if (maxValue == 0 && value < minValue) {
                    value = maxValue;
                    inputView.setText(maxValue + "");
                    inputView.setMinusEnable(false);
                    inputView.setPlusEnable(true);
                    return;
                }
                // Above the maximum, both value and text are clamped, e.g. range 1..10 with "15"
                // gives "10" with plus disabled.
                if (value > maxValue) {
                    value = maxValue;
                    inputView.setText(maxValue + "");
                    inputView.setPlusEnable(false);
                } else {
                    if (value == maxValue) {
                        value = maxValue;
                        inputView.setPlusEnable(false);
                    } else {
                        inputView.setPlusEnable(true);
                    }
                }
                // Unlike the maximum, values below the minimum are not clamped; only minus is
                // disabled, so "0" with minimum 1 keeps value 0.
                if (value < minValue) {
                    inputView.setMinusEnable(false);
                } else {
                    if (value == minValue) {
                        value = minValue;
                        inputView.setMinusEnable(false);
                    } else {
                        inputView.setMinusEnable(true);
                    }
                }
            } else {
                // -1 marks the empty field and is also what the listener receives.
                value = -1;
                // Button state for an empty field depends on the mode code.
                if (mode == 10) {
                    inputView.setMinusEnable(false);
                    inputView.setPlusEnable(true);
                } else if (mode == 11) {
                    inputView.setMinusEnable(false);
                    inputView.setPlusEnable(true);
                } else if (mode == 12) {
                    inputView.setMinusEnable(true);
                    inputView.setPlusEnable(false);
                }
            }
            // Runs on every validation while a range is set, including the empty case.
            if (listener != null) {
                listener.onTextHandled(value);
            }
        }
    }

    @Override
    public void decrease() {
        eventService.addEvent("DECREADE_COUNT", "DECREADE_COUNT");
        // The event is logged even when no range is set.
        if (maxValue < 0) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        } else {
            // Subtracts one without checking minValue, so "0" becomes "-1".
            int count = Tools.parseInt(inputView.getText(), 0);
            count -= 1;
            inputView.setText(String.valueOf(count));
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void onPriceStepChanged(double step) {

    }

    @Override
    public void onCountStepChanged(int step) {

    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // A non-positive maximum or an empty span (min equal to max) disables both buttons before
        // the current value is checked.
        if (this.maxValue <= 0 || this.minValue == this.maxValue) {
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
        }
        // With no parsed value there is nothing to compare, so the buttons keep the state just
        // set.
        if (value == -1) {
            return;
        }
        // These checks only enable buttons, so a button just disabled for the new range can come
        // back on, e.g. range 5..5 with value 3 ends with plus enabled.
        if (value < this.maxValue) {
            inputView.setPlusEnable(true);
        }
        if (value > this.minValue) {
            inputView.setMinusEnable(true);
        }
    }

    @Override
    public void onTextChanged(Editable s) {
        if (trimLeadingZero) {
            trimLeadingZero(s);
        }
        // A disabled validation is skipped once and then re-enabled.
        if (validationDisabled) {
            setValidationDisabled(false);
        } else {
            validateInput(s);
        }
    }

    public void setListener(TradeBuySaleInputView.OnTextHandledListener listener) {
        this.listener = listener;
    }

    @Override
    public void increase() {
        // An empty field becomes "1" regardless of the range, and the event is logged only in this
        // case.
        if (Tools.isEmpty(inputView.getText())) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            eventService.addEvent("INCREASE_COUNT", "INCREASE_COUNT");
            inputView.setText("1");
        } else {
            if (maxValue < 0) {
                inputView.setMinusEnable(true);
                inputView.setPlusEnable(true);
            } else {
                // Unparsable text counts as 0, so this writes "1".
                int count = Tools.parseInt(inputView.getText(), 0) + 1;
                inputView.setText(String.valueOf(count));
            }

        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Uses the same disabling rule as setRange, but leaves minValue unchanged and re-enables
        // nothing.
        if (this.maxValue <= 0) {
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
        }
    }

    @Override
    public void restoreText(boolean forGravity) {
        if (value != -1) {
            inputView.setText(String.valueOf(value));
        } else {
            inputView.setText("");
        }
    }

    public void setMaxLength(int maxLength) {
        if (inputView != null) {
            inputView.setMaxLength(maxLength);
        }
    }

    public void setTrimLeadingZero(boolean trimLeadingZero) {
        this.trimLeadingZero = trimLeadingZero;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setValidationDisabled(boolean validationDisabled) {
        this.validationDisabled = validationDisabled;
    }
}
