/*
 * Contract the price and number strategies implement: step changes, text edits, enable changes,
 * stepping up or down, and restoring text.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

public interface InputHandler {
    void onPriceStepChanged(double p);
    void onCountStepChanged(int c);
    void onTextChanged(Editable text) ;
    void onEnabledChanged(boolean enabled);
    void increase();
    void decrease();
    public void restoreText(boolean valid);
}
