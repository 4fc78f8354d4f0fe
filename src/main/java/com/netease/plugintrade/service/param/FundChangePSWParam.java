/*
 * Carries the inputs of a fund password change: old and new fund passwords, bank id, partner id
 * and mobile OS type. toMap flattens them into a five-entry map. Fields are filled either by the
 * five-argument constructor or by setters. Each accessor and toMap defers to the static
 * $ledeIncementalChange hook when it reports a patch for that method id, and otherwise runs its
 * own body.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class FundChangePSWParam {
	static LedeIncementalChange $ledeIncementalChange;
	private String custMoneyPwd; // 原资金密码
	private String nCustMoneyPwd; // 新资金密码
	private String bankId; // 银行id
	private String partnerId;
	private String mobileOsType;

	/**
	 * Unlike the other accessors here, this pair uses mixed-case names (getCustmoneypwd,
	 * setCustmoneypwd). It also has method ids of its own rather than those used by
	 * getCUSTMONEYPWD and setCUSTMONEYPWD in the sibling classes.
	 */
	public String getCustmoneypwd() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -989985165, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -989985165, new Object[]{});
		}else {
			return custMoneyPwd;
		}
	}

	/**
	 * Returns the new password held in nCustMoneyPwd; toMap sends it under NCUSTMONEYPWD next to
	 * the old one under CUSTMONEYPWD.
	 */
	public String getNCUSTMONEYPWD() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 968582769, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 968582769, new Object[]{});
		}else {
			return nCustMoneyPwd;
		}
	}

	public String getBANKID() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1511277076, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1511277076, new Object[]{});
		}else {
			return bankId;
		}
	}

	public String getPartnerId() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[]{});
		}else {
			return partnerId;
		}
	}

	public String getMobileOsType() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -348260413, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -348260413, new Object[]{});
		}else {
			return mobileOsType;
		}
	}

	public void setCustmoneypwd(String cUSTMONEYPWD) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1801534563, new Object[]{cUSTMONEYPWD})){
			$ledeIncementalChange.accessDispatch(this, 1801534563, new Object[]{cUSTMONEYPWD});
		}else {
			custMoneyPwd = cUSTMONEYPWD;
		}
	}

	public void setNCUSTMONEYPWD(String nCUSTMONEYPWD) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 844188045, new Object[]{nCUSTMONEYPWD})){
			$ledeIncementalChange.accessDispatch(this, 844188045, new Object[]{nCUSTMONEYPWD});
		}else {
			nCustMoneyPwd = nCUSTMONEYPWD;
		}
	}

	public void setBANKID(String bANKID) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1221202678, new Object[]{bANKID})){
			$ledeIncementalChange.accessDispatch(this, -1221202678, new Object[]{bANKID});
		}else {
			bankId = bANKID;
		}
	}

	public void setPartnerId(String partnerId) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})){
			$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
		}else {
			this.partnerId = partnerId;
		}
	}

	public void setMobileOsType(String mobileOsType) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 220165395, new Object[]{mobileOsType})){
			$ledeIncementalChange.accessDispatch(this, 220165395, new Object[]{mobileOsType});
		}else {
			this.mobileOsType = mobileOsType;
		}
	}

	/**
	 * Leaves all five fields null until the setters run.
	 */
	public FundChangePSWParam() {
	}

	/**
	 * Assigns fields directly, bypassing the hook. The argument order is old password, new
	 * password, bank id, partner id, OS type; since all five are strings, a swap is not caught by
	 * the compiler.
	 */
	public FundChangePSWParam(String cUSTMONEYPWD, String nCUSTMONEYPWD,
			String bANKID, String partnerId, String mobileOsType) {
		this.custMoneyPwd = cUSTMONEYPWD;
		this.nCustMoneyPwd = nCUSTMONEYPWD;
		this.bankId = bANKID;
		this.partnerId = partnerId;
		this.mobileOsType = mobileOsType;
	}

	/**
	 * Returns a new HashMap per call with all five keys on the plain path; unset fields appear as
	 * null values rather than absent keys.
	 */
	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CUSTMONEYPWD", custMoneyPwd);
			params.put("NCUSTMONEYPWD", nCustMoneyPwd);
			params.put("BANKID", bankId);
			params.put("partnerId", partnerId);
			// The OS type goes under the snake_case key mobile_os_type, a third naming style next
			// to the upper-case and camelCase keys above. HashMap lookups must match case and
			// underscores exactly.
			params.put("mobile_os_type", mobileOsType);
			return params;
		}
	}
}
