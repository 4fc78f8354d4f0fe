// Stand-in for the charts plug-in's service.
package com.netease.plugin.charts.service;

import android.content.Context;

import com.netease.plugin.charts.interfaces.IChartThumbnail;

public interface ChartsService {
    IChartThumbnail getTradeChartThumbnailView(Context context, String partnerId, String wareId);
}
