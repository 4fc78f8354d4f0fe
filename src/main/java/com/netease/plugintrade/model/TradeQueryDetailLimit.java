/*
 * Holds one record of thirteen text values, each with a getter and a setter, and routes every
 * accessor through an optional static patch hook before touching its field. Each method checks the
 * shared hook: if it is set and its isNeedPatch accepts this instance, the method's own fixed
 * integer id and an argument array, the call goes to accessDispatch instead. Otherwise getters
 * return the field and setters assign it. No value is parsed or checked, so any string, including
 * null or empty, is kept exactly as given.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class TradeQueryDetailLimit {
    // Hot-patch hook: when set, each accessor may be redirected to the patch by its method id.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Every field starts null and stays null until its setter runs without being redirected;
     * nothing in this class converts these texts, so callers parse them themselves.
     */
    private String buyOrSal;
    private String cancelTime;
    private String contNum;
    private String downPrice;
    private String execTime;
    private String num;
    private String price;
    private String remark;
    private String serialNo;
    private String serialNum;
    private String upPrice;
    private String wareId;
    private String wareName;

    /**
     * The constructor does no work and consults no hook, so a new instance has all thirteen fields
     * null and is filled only through the setters, each of which may be redirected.
     */
    public TradeQueryDetailLimit() {
    }

    /**
     * The hook is static, so it is shared by every instance and read on each call; a hook
     * installed after this object was created still applies to its next call. The dispatched
     * result is cast to String, so a patch returning another non-null type fails here with
     * ClassCastException, while null passes through.
     */
    public String getBuyOrSal() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -544871858, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -544871858, new Object[0]))
                : buyOrSal);
    }

    /**
     * The id passed here differs from the one in setCancelTime; the hook receives no method name,
     * only this id and the argument array, so the id alone tells the two methods apart.
     */
    public String getCancelTime() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 295246524, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 295246524, new Object[0]))
                : cancelTime);
    }

    /**
     * When the hook is null the && short-circuits, so no array is built and only the field read
     * remains; with a hook, two separate empty arrays are made, one for the check and one for the
     * dispatch.
     */
    public String getContNum() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1485056261, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -1485056261, new Object[0])) : contNum);
    }

    public String getDownPrice() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -920792952, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -920792952, new Object[0]))
                : downPrice);
    }

    public String getExecTime() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -810405115, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -810405115, new Object[0]))
                : execTime);
    }

    public String getNum() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1604232361, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 1604232361, new Object[0]))
                : num);
    }

    public String getPrice() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -475766458, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -475766458, new Object[0]))
                : price);
    }

    public String getRemark() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -2015818173, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -2015818173, new Object[0]))
                : remark);
    }

    /**
     * serialNo and serialNum are separate fields with separate ids; setting one never changes what
     * the other returns.
     */
    public String getSerialNo() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 376652686, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 376652686, new Object[0]))
                : serialNo);
    }

    public String getSerialNum() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1094695485, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 1094695485, new Object[0]))
                : serialNum);
    }

    public String getUpPrice() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1205433663, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -1205433663, new Object[0]))
                : upPrice);
    }

    public String getWareId() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]))
                : wareId);
    }

    public String getWareName() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]))
                : wareName);
    }

    /**
     * When the hook accepts, only accessDispatch runs and its return value is dropped, so the
     * field is written only if the patch writes it; an unpatched getter called afterwards still
     * returns the old value.
     */
    public void setBuyOrSal(String buyOrSal) {
        // The new value travels inside the array to both hook calls, so the patch sees it, null
        // included, before deciding and again when handling it.
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1676363288, new Object[]{buyOrSal})))) {
            $ledeIncementalChange.accessDispatch(this, -1676363288, new Object[]{buyOrSal});
        } else {
            // Plain assignment with no copy, trim or check; passing null clears the field.
            this.buyOrSal = buyOrSal;
        }
    }

    public void setCancelTime(String cancelTime) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1737243590, new Object[]{cancelTime})))) {
            $ledeIncementalChange.accessDispatch(this, -1737243590, new Object[]{cancelTime});
        } else {
            this.cancelTime = cancelTime;
        }
    }

    public void setContNum(String contNum) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1325568323, new Object[]{contNum})))) {
            $ledeIncementalChange.accessDispatch(this, 1325568323, new Object[]{contNum});
        } else {
            this.contNum = contNum;
        }
    }

    public void setDownPrice(String downPrice) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -589693866, new Object[]{downPrice})))) {
            $ledeIncementalChange.accessDispatch(this, -589693866, new Object[]{downPrice});
        } else {
            this.downPrice = downPrice;
        }
    }

    public void setExecTime(String execTime) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1317959663, new Object[]{execTime})))) {
            $ledeIncementalChange.accessDispatch(this, -1317959663, new Object[]{execTime});
        } else {
            this.execTime = execTime;
        }
    }

    /**
     * The check and the dispatch each get their own one-element array holding the same argument.
     */
    public void setNum(String num) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -2101161131, new Object[]{num})))) {
            $ledeIncementalChange.accessDispatch(this, -2101161131, new Object[]{num});
        } else {
            this.num = num;
        }
    }

    public void setPrice(String price) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1036016984, new Object[]{price})))) {
            $ledeIncementalChange.accessDispatch(this, 1036016984, new Object[]{price});
        } else {
            this.price = price;
        }
    }

    public void setRemark(String remark) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 317892499, new Object[]{remark})))) {
            $ledeIncementalChange.accessDispatch(this, 317892499, new Object[]{remark});
        } else {
            this.remark = remark;
        }
    }

    /**
     * Writes only serialNo; serialNum keeps its value.
     */
    public void setSerialNo(String serialNo) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1121093800, new Object[]{serialNo})))) {
            $ledeIncementalChange.accessDispatch(this, 1121093800, new Object[]{serialNo});
        } else {
            this.serialNo = serialNo;
        }
    }

    public void setSerialNum(String serialNum) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1760905537, new Object[]{serialNum})))) {
            $ledeIncementalChange.accessDispatch(this, 1760905537, new Object[]{serialNum});
        } else {
            this.serialNum = serialNum;
        }
    }

    public void setUpPrice(String upPrice) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1403934269, new Object[]{upPrice})))) {
            $ledeIncementalChange.accessDispatch(this, 1403934269, new Object[]{upPrice});
        } else {
            this.upPrice = upPrice;
        }
    }

    public void setWareId(String wareId) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})))) {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
        } else {
            this.wareId = wareId;
        }
    }

    /**
     * Like every setter here it returns nothing, so the caller cannot tell whether the value was
     * stored in this object or handled by the patch.
     */
    public void setWareName(String wareName) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})))) {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
        } else {
            this.wareName = wareName;
        }
    }
}
