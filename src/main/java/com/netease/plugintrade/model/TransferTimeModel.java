/*
 * Holds three text values for a transfer record: a commit time, an income time and a serial
 * number. Each getter and setter first offers the call to the class-wide static hook and otherwise
 * reads or writes the field directly. No parsing is done, so the times stay as strings in whatever
 * format the caller supplies.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class TransferTimeModel {
	// Hot-patch hook: when set and a method is patched, the call is dispatched to it
	static LedeIncementalChange $ledeIncementalChange;
	private String commitTime;
	private String incomeTime;
	private String serialNo;

	public String getCommitTime() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1307819679, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1307819679, new Object[0]) : this.commitTime;
	}

	public String getIncomeTime() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -658027923, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -658027923, new Object[0]) : this.incomeTime;
	}

	/**
	 * A patched read must yield a String or null, since the hook's result is cast before it is
	 * returned.
	 */
	public String getSerialNo() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 376652686, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 376652686, new Object[0]) : this.serialNo;
	}

	/**
	 * When the hook handles the call the field is left unchanged here; otherwise the argument,
	 * null included, is stored as given.
	 */
	public void setCommitTime(String commitTime) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -412246857, new Object[]{commitTime}))
			$ledeIncementalChange.accessDispatch(this, -412246857, new Object[]{commitTime});
		else this.commitTime = commitTime;
	}

	public void setIncomeTime(String incomeTime) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1223980375, new Object[]{incomeTime}))
			$ledeIncementalChange.accessDispatch(this, -1223980375, new Object[]{incomeTime});
		else this.incomeTime = incomeTime;
	}

	public void setSerialNo(String serialNo) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1121093800, new Object[]{serialNo}))
			$ledeIncementalChange.accessDispatch(this, 1121093800, new Object[]{serialNo});
		else this.serialNo = serialNo;
	}


}
