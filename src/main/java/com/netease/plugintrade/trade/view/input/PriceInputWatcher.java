/*
 * Drives a price field with minus and plus buttons. onTextChanged trims typed text to the step's
 * precision, parses it into the public value, and enables or disables each button against minPrice
 * and maxPrice. increase and decrease rewrite the text by one step, using the pattern from
 * buildFormatPattern. Only setStep and setIntegerMode build that pattern, and setIntegerMode also
 * fixes the step at 1, which setMinPrice requires before it accepts a minimum. Negative bounds
 * skip parsing and leave both buttons enabled.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

public class PriceInputWatcher implements InputHandler {

    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();

    /**
     * Last parsed price. -1 marks an empty field, which restoreText turns back into empty text.
     */
    public double value = -1d;
    public double step = 0d;
    private String pattern;
    private TradeBuySaleInputView inputView;
    /**
     * Used for button state from the start, but text is only clamped to it once setMaxPrice has
     * set hasMaxPrice.
     */
    private double maxPrice = Double.MAX_VALUE;
    private double minPrice  = 0;
    private double defaultPrice = -1d;
    private boolean hasMaxPrice = false;
    private boolean integerMode = false;

    // Builds a decimal pattern with as many fraction digits as the step needs.
    private String buildFormatPattern() {
        // A step of 1 or more, or a zero or negative step, needs no fraction digits.
        if (step <= 0 || step >= 1) {
            return "#0";
        }
        // For step 0.01, log10 gives -2, so length is 2 and the pattern becomes "#0.00". The int
        // cast truncates, so a step of 0.5 gets length 0 and "#0.".
        final int length = -(int) Math.log10(step);
        String result = "#0.";
        for (int i = 0; i < length; i++) {
            result = result + "0";
        }
        return result;
    }

    public PriceInputWatcher(TradeBuySaleInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void decrease() {
        // The event is logged on every press, including when a bound is negative.
        eventService.addEvent("DECREADE_PRICE", "DECREADE_PRICE");
        if (minPrice < 0 || maxPrice < 0) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        } else {
            // Double.parseDouble throws on empty or non-numeric text, so empty text is skipped.
            // No lower bound is checked here.
            if (Tools.isEmpty(inputView.getText())) {
                return;
            }
            final double reduceValue = Double.parseDouble(inputView.getText());
            // The step is subtracted with Arith.sub and the result is reformatted with pattern,
            // e.g. 1.10 minus step 0.01 gives 1.09 before formatting.
            inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.sub(reduceValue, step)), pattern));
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

    @Override
    public void onTextChanged(Editable s) {
        if (minPrice < 0 || maxPrice < 0) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        } else {
            final String str = s.toString();
            final int dotIndex = str.indexOf(".");
            // Drops a leading dot and fraction digits finer than the step.
            if (dotIndex >= 0) {
                // A dot typed first is removed alone, so ".5" becomes "5".
                if (dotIndex == 0) {
                    s.delete(dotIndex, 1);
                } else {
                    // Keeps at most as many fraction digits as the step has. With step 0.01,
                    // "12.345" has 3 digits after the dot at index 2, which is more than 2, so
                    // characters from index 2 + 2 + 1 = 5 onward are deleted, leaving "12.34".
                    if ((str.length() - dotIndex - 1) > -(int)Math.log10(step)) {
                        s.delete(dotIndex - (int) Math.log10(step) + 1, str.length());
                    }
                }
            }
            if (s.toString() != null &&
                    Tools.isNotEmpty(s.toString())) {
                try {
                    // Parses s again rather than str, because the deletions above may have changed
                    // s.
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    inputView.setMinusEnable(false);
                    inputView.setPlusEnable(false);
                    return;
                }
                if (Arith.sub(value, minPrice) <= 0) {
                    // In integer mode with min and max both 1, the only possible value is 1, so
                    // both buttons are disabled.
                    if (integerMode && maxPrice == 1 && minPrice == 1 && value == 1) {
                        inputView.setMinusEnable(false);
                        inputView.setPlusEnable(false);
                        return;
                    }
                    inputView.setMinusEnable(false);
                    inputView.setPlusEnable(true);
                } else if (Double.compare(value, maxPrice) >= 0) {
                    // Values above maxPrice are clamped only after setMaxPrice has run. A value
                    // equal to the maximum just disables plus.
                    if (hasMaxPrice && Double.compare(value, maxPrice) > 0) {
                        // Integer mode writes the clamped value as a whole number, e.g. "100",
                        // while the other branch writes the double text, e.g. "100.0".
                        if (integerMode) {
                            value = maxPrice;
                            inputView.setText((int) maxPrice + "");
                            if (maxPrice == 1 && minPrice == 1 && value == 1) {
                                inputView.setMinusEnable(false);
                                inputView.setPlusEnable(false);
                                return;
                            }
                        } else {
                            value = maxPrice;
                            inputView.setText(maxPrice + "");
                        }
                    }
                    inputView.setMinusEnable(true);
                    inputView.setPlusEnable(false);
                } else {
                    inputView.setMinusEnable(true);
                    inputView.setPlusEnable(true);
                }
            } else {
                // Empty text resets value to the -1 sentinel and enables both buttons.
                value = -1;
                inputView.setMinusEnable(true);
                inputView.setPlusEnable(true);
            }
        }
    }

    @Override
    public void increase() {
        // On empty text the event is logged and a first value is written: a non-negative
        // defaultPrice formatted with pattern, otherwise the step itself, e.g. "0.01".
        if (Tools.isEmpty(inputView.getText())) {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            eventService.addEvent("INCREASE_PRICE", "INCREASE_PRICE");
            if (defaultPrice >= 0) {
                inputView.setText(Arith.getFormatDoubleString(String.valueOf(defaultPrice), pattern));
            } else {
                inputView.setText(String.valueOf(step));
            }
        } else {
            if (minPrice < 0 || maxPrice < 0) {
                inputView.setMinusEnable(true);
                inputView.setPlusEnable(true);
            } else {
                final double increaseValue = Double.parseDouble(inputView.getText());
                inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.add(increaseValue, step)), pattern));
            }
        }
    }


    public void setStep(double step) {
        this.step = step;
        pattern = buildFormatPattern();
    }

    public void setMinPrice(int minPrice) {
        // Ignored unless setIntegerMode has run and step is still 1, so otherwise minPrice stays
        // 0.
        if (integerMode && step == 1) {
            this.minPrice = minPrice;
        }
    }

    @Override
    public void restoreText(boolean forGravity) {
        if (Double.compare(value, -1d) != 0) {
            // String.valueOf on the double writes e.g. "5.0", even in integer mode.
            inputView.setText(String.valueOf(value));
        } else {
            inputView.setText("");
        }
    }

    public void setIntegerMode() {
        integerMode = true;
        step = 1;
        pattern = buildFormatPattern();
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
        hasMaxPrice = true;
        // A non-positive maximum disables both buttons, but a positive one does not re-enable them
        // here.
        if (this.maxPrice <= 0) {
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
        }
    }
}
