/*
 * Holds one user-guide record made of a key, a flag saying whether it has been shown, and a
 * version string, and implements Serializable. Every getter and setter first asks the static
 * $ledeIncementalChange dispatcher, using a fixed integer per method, whether a patch applies. If
 * one does, the dispatched call's result is returned, or its action stands, and the field is not
 * touched.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.io.Serializable;

/**
 * 保存用户引导信息
 */
public class UserGuideBO implements Serializable {

	// Hot-patch dispatcher; when set, patched methods are routed through it
	static LedeIncementalChange $ledeIncementalChange;
	
	/**
	 * Leaves key and version null and hasShowed false until the setters run.
	 */
	public UserGuideBO() {
	}
	
	/**
	 * Assigns the fields directly, so no patch dispatch happens during construction.
	 */
	public UserGuideBO(String key, boolean hasShowed, String version) { // 构造方法
		this.key = key;
		this.hasShowed = hasShowed;
		this.version = version;
	}

	private String key;
	
	private boolean hasShowed;
	
	private String version;

	public String getKey() {
		// With no dispatcher installed, or when isNeedPatch returns false, the field is returned
		// as is.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 382018416, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 382018416, new Object[0]);
		}
		return this.key;
	}

	public String getVersion() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 714076055, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 714076055, new Object[0]);
		}
		return this.version;
	}

	public boolean isHasShowed() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -155525097, new Object[0])) {
			return ((Boolean) $ledeIncementalChange.accessDispatch(this, -155525097, new Object[0])).booleanValue();
		}
		return this.hasShowed;
	}

	public void setHasShowed(boolean hasShowed) {
		// The boolean is boxed because the dispatcher takes only an Object array. When patched,
		// the method returns before the field is assigned.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -259751335, new Object[]{new Boolean(hasShowed)})) {
			$ledeIncementalChange.accessDispatch(this, -259751335, new Object[]{new Boolean(hasShowed)});
			return;
		}
		this.hasShowed = hasShowed;
	}

	public void setKey(String key) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1335087762, new Object[]{key})) {
			$ledeIncementalChange.accessDispatch(this, -1335087762, new Object[]{key});
			return;
		}
		this.key = key;
	}

	public void setVersion(String version) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 779193383, new Object[]{version})) {
			$ledeIncementalChange.accessDispatch(this, 779193383, new Object[]{version});
			return;
		}
		this.version = version;
	}
	
	
}
