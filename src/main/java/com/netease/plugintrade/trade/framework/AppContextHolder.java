/*
 * Keeps one Android Context in an eagerly created singleton; getContext returns null until
 * setContext runs, and each later call replaces it.
 */
package com.netease.plugintrade.trade.framework;

import android.content.Context;

/**
 * Application context holder.
 */
public class AppContextHolder {
	
	private static AppContextHolder instance = new AppContextHolder();
	public static AppContextHolder getInstance() {
		return instance;
	}
	
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
