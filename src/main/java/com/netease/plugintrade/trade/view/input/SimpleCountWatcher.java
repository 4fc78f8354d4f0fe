/*
 * Drives a count field bounded only from below, by minValue (0). Each text change first strips one
 * leading zero, then parses the text into value. Values below the minimum are replaced by it in
 * both value and text, and the minus button is disabled at the minimum. Plus is re-enabled on
 * every non-empty validation, since there is no upper bound. increase and decrease rewrite the
 * text by one and log an event on every press.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

public class SimpleCountWatcher implements InputHandler {

    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();

    private int minValue = 0;
    /**
     * -1 marks an empty field, which restoreText turns back into empty text.
     */
    public int value = -1;
    private TradeBuySaleInputView inputView;

    public SimpleCountWatcher(TradeBuySaleInputView inputView) {
        this.inputView = inputView;
    }

    private void trimLeadingZero(Editable s) {
        final String text = s.toString();
        if (text.length() > 1 && text.charAt(0) == '0') {
            s.delete(0, 1);
        }
    }

    // Keeps the count at or above the minimum and updates the stepper buttons.
    private void validateInput(Editable s) {
        if (s.toString() != null &&
                Tools.isNotEmpty(s.toString())) {
            value = Tools.parseInt(s.toString(), -1);
            inputView.setPlusEnable(true);
            // Below the minimum, both value and text are clamped, e.g. "-1" becomes "0".
            if (value < minValue) {
                value = minValue;
                inputView.setText(minValue + "");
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
            // Empty text resets value, disables minus and keeps plus enabled.
            value = -1;
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
        }
    }

    @Override
    public void decrease() {
        eventService.addEvent("DECREADE_COUNT", "DECREADE_COUNT");
        // Subtracts one with no bound check, e.g. "0" becomes "-1".
        int count = Tools.parseInt(inputView.getText(), 0);
        count -= 1;
        inputView.setText(String.valueOf(count));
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

    @Override
    public void onTextChanged(Editable s) {
        // Trimming runs first, so "05" is validated as "5".
        trimLeadingZero(s);
        validateInput(s);
    }

    @Override
    public void increase() {
        eventService.addEvent("INCREASE_COUNT", "INCREASE_COUNT");
        if (Tools.isEmpty(inputView.getText())) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            inputView.setText("1");
        } else {
            // Unparsable text counts as 0, so this writes "1".
            int count = Tools.parseInt(inputView.getText(), 0) + 1;
            inputView.setText(String.valueOf(count));
        }
    }

    public void setMaxLength(int maxLength) {
        inputView.setMaxLength(maxLength);
    }

    @Override
    public void restoreText(boolean forGravity) {
        if (value != -1) {
            inputView.setText(String.valueOf(value));
        } else {
            inputView.setText("");
        }
    }
}
