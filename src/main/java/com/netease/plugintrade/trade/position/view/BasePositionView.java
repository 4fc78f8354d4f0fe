/*
 * Callbacks a position screen exposes: setters for asset, available-fund, P/L, cost and risk-rate
 * text, toggles between asset and no-asset and risk-layout states, error, dialog and toast
 * reporting, a per-group P/L refresh, and a liveness query.
 */
package com.netease.plugintrade.trade.position.view;

import android.text.SpannableStringBuilder;

public interface BasePositionView {
    void finishRefresh();

    void handleError(int code, String msg);

    void hideRiskRateLayout();

    boolean isFragmentAlive();

    void refreshPositionItem(double totalPl, int groupPosition);

    void setAssetAvailable(String availableFund);

    void setAssetNetValue(String assetNetValueStr);

    void setRiskRate(SpannableStringBuilder riskRateBuilder);

    void setRiskRateAlert(String message);

    void setTotalCost(SpannableStringBuilder totalCostBuilder);

    void setTotalPL(SpannableStringBuilder totalPLBuilder);

    void showErrDialog(int status);

    void showHasAssetView();

    void showNoAssetView();

    void showRiskRateLayout();

    void showToast(int resId);
}
