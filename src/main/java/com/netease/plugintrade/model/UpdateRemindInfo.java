/*
 * Carries the data of a reminder update as six plain strings: reminder id, partner id, ware id,
 * type, direction and value, with no checks linking them. Each getter and setter asks the
 * class-wide static hook whether to take over the call, passing this instance, a per-method
 * constant and the arguments in an Object array. If the hook declines, the accessor simply reads
 * or stores the field. The hook field is static, so setting it affects every instance at once,
 * while the field values themselves stay per instance.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * Only the implicit no-argument constructor exists, so all six fields start as null.
 */
public class UpdateRemindInfo {
	// Hot-patch hook: when set and a method is patched, the call is dispatched to it
	static LedeIncementalChange $ledeIncementalChange;
	private String direction;
	private String partnerId;
	private String remindId;
	private String type;
	private String value;
	private String wareId;

	/**
	 * Direction is free text; nothing here limits it to a fixed set of values.
	 */
	public String getDirection() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2044214736, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 2044214736, new Object[0]) : this.direction;
	}

	public String getPartnerId() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]) : this.partnerId;
	}

	public String getRemindId() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1782479427, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1782479427, new Object[0]) : this.remindId;
	}

	/**
	 * A patched getter whose result is not a String or null fails at the cast with
	 * ClassCastException.
	 */
	public String getType() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 333833545, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 333833545, new Object[0]) : this.type;
	}

	/**
	 * The value is kept as text regardless of type, so any numeric reading is left to the caller.
	 */
	public String getValue() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1393076766, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1393076766, new Object[0]) : this.value;
	}

	public String getWareId() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]) : this.wareId;
	}

	/**
	 * Passing null stores null, and no trimming or validation is applied.
	 */
	public void setDirection(String direction) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1131231246, new Object[]{direction}))
			$ledeIncementalChange.accessDispatch(this, 1131231246, new Object[]{direction});
		else this.direction = direction;
	}

	public void setPartnerId(String partnerId) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId}))
			$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
		else this.partnerId = partnerId;
	}

	public void setRemindId(String remindId) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1752049811, new Object[]{remindId}))
			$ledeIncementalChange.accessDispatch(this, 1752049811, new Object[]{remindId});
		else this.remindId = remindId;
	}

	/**
	 * Setting the type does not touch direction or value, even though the three are stored side by
	 * side.
	 */
	public void setType(String type) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -44694451, new Object[]{type}))
			$ledeIncementalChange.accessDispatch(this, -44694451, new Object[]{type});
		else this.type = type;
	}

	public void setValue(String value) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1159385216, new Object[]{value}))
			$ledeIncementalChange.accessDispatch(this, -1159385216, new Object[]{value});
		else this.value = value;
	}

	/**
	 * Last setter: either the hook receives the value or the field is assigned, never both.
	 */
	public void setWareId(String wareId) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId}))
			$ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
		else this.wareId = wareId;
	}


}
