/*
 * Holds the string inputs for a bank deposit or withdrawal request and turns them into a key-value
 * map through toMap. The inputs are bank account and password, fund password, business type,
 * currency, account type, amount, bank id, memo and partner id. Values come in through the
 * ten-argument constructor or the setters, but fundPwd and amount have no constructor slot, so
 * only their setters fill them. Each getter, setter and toMap first asks the static
 * $ledeIncementalChange hook whether to run a replacement for its numeric method id. It runs its
 * own body only when the hook is null or declines.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class FundBankInOutParam {
	/**
	 * Patch hook shared by all instances of this class; no code here assigns it, so while it stays
	 * null every method runs its plain body. The same method ids reappear for identically named
	 * methods in the other param classes of this package; for example, toMap passes 769249565 in
	 * each of them.
	 */
	static LedeIncementalChange $ledeIncementalChange;
	private String custBankAcctNo; // 银行账号
	private String custBankPass; // 银行密码
	private String custMoneyPwd; // 资金密码
	private String businType; // 银行存取类型
	private String moneySty; // 币种
	private String moneyType; // 账户类型
	/**
	 * Kept as text rather than a number, so toMap passes whatever format the caller set straight
	 * through under CHANGEMONEY, with no parsing or rounding.
	 */
	private String changeMoney; // 发生额
	private String bankId; // 银行id
	private String memo; // 备注
	
	private String partnerId;
	private String fundPwd;
	private String amount;

	/**
	 * The same getter pattern repeats below. isNeedPatch gets this object and an empty argument
	 * array. On true, the value comes from accessDispatch and is cast to String, so a dispatch
	 * result of another type throws ClassCastException here; otherwise the field is returned as
	 * is, null included.
	 */
	public String getCUSTBANKACCTNO() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 618641120, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 618641120, new Object[]{});
		}else {
			return custBankAcctNo;
		}
	}

	public String getCUSTBANKPASS() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1372074301, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1372074301, new Object[]{});
		}else {
			return custBankPass;
		}
	}

	public String getCUSTMONEYPWD() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1169661587, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 1169661587, new Object[]{});
		}else {
			return custMoneyPwd;
		}
	}

	public String getBUSINTYPE() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -609189648, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -609189648, new Object[]{});
		}else {
			return businType;
		}
	}

	public String getMONEYSTY() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1968608021, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1968608021, new Object[]{});
		}else {
			return moneySty;
		}
	}

	public String getMONEYTYPE() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1715056693, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 1715056693, new Object[]{});
		}else {
			return moneyType;
		}
	}

	public String getCHANGEMONEY() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1501549217, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1501549217, new Object[]{});
		}else {
			return changeMoney;
		}
	}

	public String getBANKID() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1511277076, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1511277076, new Object[]{});
		}else {
			return bankId;
		}
	}

	public String getMEMO() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1845704855, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -1845704855, new Object[]{});
		}else {
			return memo;
		}
	}

	public String getPartnerId() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[]{});
		}else {
			return partnerId;
		}
	}
	
	public String getFundPwd() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1619214903, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 1619214903, new Object[]{});
		}else {
			return fundPwd;
		}
	}

	public String getAmount() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 313423979, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, 313423979, new Object[]{});
		}else {
			return amount;
		}
	}

	/**
	 * The same setter pattern repeats below. The new value travels in the argument array to both
	 * hook calls, and when the hook takes the call this method does not write the field itself.
	 * Any return value of accessDispatch is dropped.
	 */
	public void setCUSTBANKACCTNO(String cUSTBANKACCTNO) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2015148394, new Object[]{cUSTBANKACCTNO})){
			$ledeIncementalChange.accessDispatch(this, -2015148394, new Object[]{cUSTBANKACCTNO});
		}else {
			custBankAcctNo = cUSTBANKACCTNO;
		}
	}

	public void setCUSTBANKPASS(String cUSTBANKPASS) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1453294061, new Object[]{cUSTBANKPASS})){
			$ledeIncementalChange.accessDispatch(this, -1453294061, new Object[]{cUSTBANKPASS});
		}else {
			custBankPass = cUSTBANKPASS;
		}
	}

	public void setCUSTMONEYPWD(String cUSTMONEYPWD) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 31107139, new Object[]{cUSTMONEYPWD})){
			$ledeIncementalChange.accessDispatch(this, 31107139, new Object[]{cUSTMONEYPWD});
		}else {
			custMoneyPwd = cUSTMONEYPWD;
		}
	}

	public void setBUSINTYPE(String bUSINTYPE) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 480073966, new Object[]{bUSINTYPE})){
			$ledeIncementalChange.accessDispatch(this, 480073966, new Object[]{bUSINTYPE});
		}else {
			businType = bUSINTYPE;
		}
	}

	public void setMONEYSTY(String mONEYSTY) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1432455915, new Object[]{mONEYSTY})){
			$ledeIncementalChange.accessDispatch(this, 1432455915, new Object[]{mONEYSTY});
		}else {
			moneySty = mONEYSTY;
		}
	}

	public void setMONEYTYPE(String mONEYTYPE) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -482733495, new Object[]{mONEYTYPE})){
			$ledeIncementalChange.accessDispatch(this, -482733495, new Object[]{mONEYTYPE});
		}else {
			moneyType = mONEYTYPE;
		}
	}

	public void setCHANGEMONEY(String cHANGEMONEY) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1094495583, new Object[]{cHANGEMONEY})){
			$ledeIncementalChange.accessDispatch(this, 1094495583, new Object[]{cHANGEMONEY});
		}else {
			changeMoney = cHANGEMONEY;
		}
	}

	public void setBANKID(String bANKID) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1221202678, new Object[]{bANKID})){
			$ledeIncementalChange.accessDispatch(this, -1221202678, new Object[]{bANKID});
		}else {
			bankId = bANKID;
		}
	}

	public void setMEMO(String mEMO) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1109091885, new Object[]{mEMO})){
			$ledeIncementalChange.accessDispatch(this, 1109091885, new Object[]{mEMO});
		}else {
			memo = mEMO;
		}
	}

	public void setPartnerId(String partnerId) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})){
			$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
		}else {
			this.partnerId = partnerId;
		}
	}
	
	public void setFundPwd(String fundPwd) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1226273401, new Object[]{fundPwd})){
			$ledeIncementalChange.accessDispatch(this, -1226273401, new Object[]{fundPwd});
		}else {
			this.fundPwd = fundPwd;
		}
	}
	
	public void setAmount(String amount) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -490044821, new Object[]{amount})){
			$ledeIncementalChange.accessDispatch(this, -490044821, new Object[]{amount});
		}else {
			this.amount = amount;
		}
	}

	/**
	 * Leaves every field null, so toMap on a fresh instance yields twelve keys all mapped to null.
	 */
	public FundBankInOutParam() {
	}

	/**
	 * Parameters go straight to the fields without consulting the hook. Memo comes before bank id,
	 * the reverse of the field order, so swapping those two string arguments compiles silently;
	 * fundPwd and amount stay null.
	 */
	public FundBankInOutParam(String cUSTBANKACCTNO, String cUSTBANKPASS,
			String cUSTMONEYPWD, String bUSINTYPE, String mONEYSTY,
			String mONEYTYPE, String cHANGEMONEY, String mEMO, String bANKID, String partnerId) {
		this.custBankAcctNo = cUSTBANKACCTNO;
		this.custBankPass = cUSTBANKPASS;
		this.custMoneyPwd = cUSTMONEYPWD;
		this.businType = bUSINTYPE;
		this.moneySty = mONEYSTY;
		this.moneyType = mONEYTYPE;
		this.changeMoney = cHANGEMONEY;
		this.memo = mEMO;
		this.bankId = bANKID;
		this.partnerId = partnerId;
	}

	/**
	 * Builds a new HashMap on each call, so changing the returned map does not touch this object.
	 * On the plain path all twelve keys are put, and an unset field becomes a key with a null
	 * value rather than a missing key. On the patched path the dispatch result is cast to Map
	 * without checking its key and value types.
	 */
	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CUSTBANKACCTNO", custBankAcctNo);
			params.put("CUSTBANKPASS", custBankPass);
			params.put("CUSTMONEYPWD", custMoneyPwd);
			params.put("BUSINTYPE", businType);
			params.put("MONEYSTY", moneySty);
			params.put("MONEYTYPE", moneyType);
			params.put("CHANGEMONEY", changeMoney);
			params.put("MEMO", memo);
			params.put("BANKID", bankId);
			// HashMap keys are case-sensitive, so partnerId, fundPwd and amount must be read back
			// in camelCase while the entries above use upper-case names. fundPwd and amount are
			// put even after the ten-argument constructor, which leaves both mapped to null.
			params.put("partnerId", partnerId);
			params.put("fundPwd", fundPwd);
			params.put("amount", amount);
			
			return params;
		}
	}
}
