/*
 * The two sides of an order: buying or selling.
 */
package com.netease.plugintrade.util;

import java.io.Serializable;

public enum OrderSide implements Serializable {
	BUY, SALE
}
