/*
 * Carries the inputs of a transfer between bank and fund account: fund password, bank account
 * number, transfer direction in moneyType, bank id and partner id. toMap converts them into a
 * five-entry map. Values come from the five-argument constructor or the setters. Each accessor and
 * toMap runs its own body only when the static $ledeIncementalChange hook is null or does not
 * claim that method id.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class FundTransferParam {
	static LedeIncementalChange $ledeIncementalChange;
	private String custMoneyPwd; // 资金密码
	private String custBankAcctNo; // 银行账号
	/**
	 * Although labelled as the transfer direction, the value travels under the key MONEYTYPE in
	 * toMap, the same key FundBankInOutParam uses for its account type.
	 */
	private String moneyType; // 转账方向
	private String bankId; // 银行id
	private String partnerId;

	public String getCUSTMONEYPWD() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1169661587, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 1169661587, new Object[]{});
		}else {
			return custMoneyPwd;
		}
	}

	public String getCUSTBANKACCTNO() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 618641120, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 618641120, new Object[]{});
		}else {
			return custBankAcctNo;
		}
	}

	public String getMONEYTYPE() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1715056693, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 1715056693, new Object[]{});
		}else {
			return moneyType;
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

	/**
	 * Method ids in this class match those of the same-named methods in FundBankInOutParam, for
	 * example 31107139 for this setter.
	 */
	public void setCUSTMONEYPWD(String cUSTMONEYPWD) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 31107139, new Object[]{cUSTMONEYPWD})){
			$ledeIncementalChange.accessDispatch(this, 31107139, new Object[]{cUSTMONEYPWD});
		}else {
			custMoneyPwd = cUSTMONEYPWD;
		}
	}

	public void setCUSTBANKACCTNO(String cUSTBANKACCTNO) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2015148394, new Object[]{cUSTBANKACCTNO})){
			$ledeIncementalChange.accessDispatch(this, -2015148394, new Object[]{cUSTBANKACCTNO});
		}else {
			custBankAcctNo = cUSTBANKACCTNO;
		}
	}

	public void setMONEYTYPE(String mONEYTYPE) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -482733495, new Object[]{mONEYTYPE})){
			$ledeIncementalChange.accessDispatch(this, -482733495, new Object[]{mONEYTYPE});
		}else {
			moneyType = mONEYTYPE;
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

	/**
	 * All fields start null.
	 */
	public FundTransferParam() {
	}

	/**
	 * Direct assignment without the hook. The argument order is fund password, bank account,
	 * direction, bank id, partner id; since all are strings, a reordering compiles unnoticed.
	 */
	public FundTransferParam(String cUSTMONEYPWD, String cUSTBANKACCTNO,
			String mONEYTYPE, String bANKID,String partnerId) {
		this.custMoneyPwd = cUSTMONEYPWD;
		this.custBankAcctNo = cUSTBANKACCTNO;
		this.moneyType = mONEYTYPE;
		this.bankId = bANKID;
		this.partnerId = partnerId;
	}

	/**
	 * Builds a fresh HashMap each call. On the plain path all five keys are present even when a
	 * field is null; on the patched path whatever accessDispatch returns is cast to Map.
	 */
	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CUSTMONEYPWD", custMoneyPwd);
			params.put("CUSTBANKACCTNO", custBankAcctNo);
			params.put("MONEYTYPE", moneyType);
			params.put("BANKID", bankId);
			params.put("partnerId", partnerId);
			return params;
		}
	}
}
