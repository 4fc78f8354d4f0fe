/*
 * Holds the account details used for an upgrade request as plain fields of an NPMServiceResponse:
 * customer level, available capital, application status, risk assessment result and identity
 * status. Each getter and setter checks the static $ledeIncementalChange hook first. When the hook
 * is set and isNeedPatch accepts the method key, the call goes to accessDispatch instead.
 * Primitive values cross that path boxed: setters wrap their argument in Integer or Double, and
 * getters unwrap the dispatched result through Number.
 */
package com.netease.plugintrade.service.response.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;

public class HHTUpgradeDetailResponse extends NPMServiceResponse {
    static LedeIncementalChange $ledeIncementalChange;
    private int customerLevel;//客户等级
    private double currentCapital;//当前可用资金
    private int applyStatus;//申请状态
    private int riskResult;//风险测评结果
    private int idCardStatus;//身份是否办理


    public int getCustomerLevel() {
        // Casting to Number rather than Integer accepts any numeric box from the hook. intValue
        // then truncates, so a Double 3.9 would become 3.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1616257270, new Object[0]) ? ((Number)$ledeIncementalChange.accessDispatch(this, -1616257270, new Object[0])).intValue() : customerLevel;
    }

    public double getCurrentCapital() {
        // doubleValue keeps fractions and widens whole numbers, so a dispatched Integer 100 comes
        // back as 100.0.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 641378458, new Object[0]) ? ((Number)$ledeIncementalChange.accessDispatch(this, 641378458, new Object[0])).doubleValue() : currentCapital;
    }

    public int getApplyStatus() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1064454980, new Object[0]) ? ((Number)$ledeIncementalChange.accessDispatch(this, 1064454980, new Object[0])).intValue() : applyStatus;
    }

    public int getRiskResult() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1546064700, new Object[0]) ? ((Number)$ledeIncementalChange.accessDispatch(this, 1546064700, new Object[0])).intValue() : riskResult;
    }

    public int getIdCardStatus() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -552827891, new Object[0]) ? ((Number)$ledeIncementalChange.accessDispatch(this, -552827891, new Object[0])).intValue() : idCardStatus;
    }

    public void setCustomerLevel(int customerLevel) {
        // The Integer is boxed twice, once for isNeedPatch and once for accessDispatch, so the two
        // calls receive equal but distinct objects.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -323094312, new Object[]{new Integer(customerLevel)})) {
            $ledeIncementalChange.accessDispatch(this, -323094312, new Object[]{new Integer(customerLevel)});
        }else {
            this.customerLevel = customerLevel;
        }
    }

    public void setCurrentCapital(double currentCapital) {
        // Boxing as a Double lets the primitive travel in the Object array that the hook expects.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -278950778, new Object[]{new Double(currentCapital)})) {
            $ledeIncementalChange.accessDispatch(this, -278950778, new Object[]{new Double(currentCapital)});
        }else {
            this.currentCapital = currentCapital;
        }
    }

    public void setApplyStatus(int applyStatus) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1389635294, new Object[]{new Integer(applyStatus)})) {
            $ledeIncementalChange.accessDispatch(this, 1389635294, new Object[]{new Integer(applyStatus)});
        }else {
            this.applyStatus = applyStatus;
        }
    }

    public void setRiskResult(int riskResult) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1603428942, new Object[]{new Integer(riskResult)})) {
            $ledeIncementalChange.accessDispatch(this, 1603428942, new Object[]{new Integer(riskResult)});
        }else {
            this.riskResult = riskResult;
        }
    }

    public void setIdCardStatus(int idCardStatus) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -568688995, new Object[]{new Integer(idCardStatus)})) {
            $ledeIncementalChange.accessDispatch(this, -568688995, new Object[]{new Integer(idCardStatus)});
        }else {
            this.idCardStatus = idCardStatus;
        }
    }
}
