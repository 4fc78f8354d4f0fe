/*
 * Reports whether a trade action succeeded or failed, carrying no result data.
 */
package com.netease.plugintrade.trade.view.position;

public interface TradeResultCallback {

	public void onSuccess();

	public void onFail();
}
