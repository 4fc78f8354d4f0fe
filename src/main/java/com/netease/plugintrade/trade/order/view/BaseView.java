/*
 * Base view contract: report an error by ret code and message, and supply a Context.
 */
package com.netease.plugintrade.trade.order.view;

import android.content.Context;

public interface BaseView {
    void localHandleError(int ret, String msg);
    Context context();
}
