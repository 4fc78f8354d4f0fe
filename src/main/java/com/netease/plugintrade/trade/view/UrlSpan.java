/*
 * A clickable text span drawn in a given color, optionally underlined, that on tap first records
 * an event and then opens its url through the UI bus service from ServiceHub.
 */
package com.netease.plugintrade.trade.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.galaxy.Galaxy;
import com.netease.plugintrade.trade.framework.ServiceHub;

public class UrlSpan extends ClickableSpan {
	String url;
	int color;
	boolean underline;
	int type;
	String channel;

	public UrlSpan(String url, int color, boolean underline, int type,
			String channel) {
		super();
		this.url = url;
		this.color = color;
		this.underline = underline;
		this.type = type;
		this.channel = channel;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(underline);
	}

	@Override
	public void onClick(View widget) {
		reportEvent();
		ServiceHub.getUIBusService().openUri(url, null);

	}

	/**
	 * Only type 1 with channel "njs" records an event; every other combination records nothing,
	 * though the link still opens.
	 */
	private void reportEvent() {
		switch (type) {
		case 1:
			if ("njs".equals(channel)) {
				// 入金结果页统计
				Galaxy.doEvent("TRANSFER_NJS", "入金结果页—运营入口");
			}
			break;

		default:
			break;
		}
	}

}
