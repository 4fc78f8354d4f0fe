/*
 * Extends BuySellView with page-level operations: showing an operation position for an action,
 * reporting the current type, and showing a titled dialog that carries a URL, button text and a
 * Bundle.
 */
package com.netease.plugintrade.trade.buysell.buysellview;

import android.os.Bundle;

public interface BuySellFullView extends BuySellView {

    void showOperationPosition(String action);

    int getCurrentType();

    void showDialogWithUrl(final String title,
                           final String message,
                           final String url,
                           final String buttonText,
                           final Bundle params);
}
