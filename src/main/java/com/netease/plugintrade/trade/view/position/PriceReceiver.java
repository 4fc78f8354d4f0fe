/*
 * Callback for a component that accepts one price value as a double.
 */
package com.netease.plugintrade.trade.view.position;

public interface PriceReceiver {

	public void setPrice(double price);
}
