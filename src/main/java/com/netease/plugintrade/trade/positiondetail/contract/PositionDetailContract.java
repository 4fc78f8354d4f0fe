/*
 * Declares no members, so a class implementing it gains no methods.
 */
package com.netease.plugintrade.trade.positiondetail.contract;

public interface PositionDetailContract {
}
