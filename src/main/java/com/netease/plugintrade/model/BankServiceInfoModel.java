/*
 * Stores withdrawal and transfer-in service windows, the banner hints for each, a help question
 * with its link, and two Boolean service-time flags, all through plain getters and setters with no
 * checks or conversions. Every accessor first asks the shared static $ledeIncementalChange hook
 * whether a replacement exists for its own fixed integer id. When the hook is set and answers yes,
 * the call goes to accessDispatch with the arguments boxed in an Object array, and the local body
 * is skipped. While the hook is null, each method just reads or writes its field.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class BankServiceInfoModel {
    /**
     * Static and shared by all instances. Each method tests it for null before calling
     * isNeedPatch, so an unset hook costs only that check and redirects nothing.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private String outMoneyTimeArea; //提现服务时间
    private String outMoneyBottomHint; //提现横幅提示
    private String inMoneyTimeArea; //转入服务时间
    /**
     * questionDesc and questionLink are stored as given; nothing here checks the link's form or
     * requires the two to be set together.
     */
    private String questionDesc;
    private String questionLink;
    /**
     * inMoneyBottomHint is kept apart from outMoneyBottomHint; setting one never changes the
     * other.
     */
    private String inMoneyBottomHint;
    /**
     * A boxed Boolean, not a primitive boolean, so an instance whose flag was never set holds null
     * instead of false. Callers that unbox the getter's result must handle null, or they get a
     * NullPointerException.
     */
    private Boolean isInServiceTime; // 是否在我们的服务时间内
    private Boolean isOutServiceTime; //是否在我们的转出服务时间内（同isInServiceTime）
    
    
    public String getInMoneyBottomHint() {
        // Both conditions must hold, and the null test comes first so isNeedPatch is never called
        // on a missing hook. The forwarded result is cast to String, so accessDispatch must return
        // a String or null here.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1389761474, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1389761474, new Object[0]);
        }
        return inMoneyBottomHint;
    }
    public String getInMoneyTimeArea() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1037361702, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1037361702, new Object[0]);
        }
        return inMoneyTimeArea;
    }
    /**
     * Returns the raw wrapper, which may be null; it is never turned into false.
     */
    public Boolean getIsInServiceTime() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1500376065, new Object[0])) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, 1500376065, new Object[0]);
        }
        return isInServiceTime;
    }
    public Boolean getIsOutServiceTime() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1435117192, new Object[0])) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, -1435117192, new Object[0]);
        }
        return isOutServiceTime;
    }
    public String getOutMoneyBottomHint() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1896701503, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1896701503, new Object[0]);
        }
        return outMoneyBottomHint;
    }
    public String getOutMoneyTimeArea() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2109531031, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2109531031, new Object[0]);
        }
        return outMoneyTimeArea;
    }
    public String getQuestionDesc() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1715702540, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1715702540, new Object[0]);
        }
        return questionDesc;
    }
    public String getQuestionLink() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 956433731, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 956433731, new Object[0]);
        }
        return questionLink;
    }
    public void setInMoneyBottomHint(String inMoneyBottomHint) {
        // Setters use the same check. When redirected they return right after accessDispatch, so
        // the field keeps its old value unless the dispatched code writes it.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 90926172, new Object[] { inMoneyBottomHint })) {
            $ledeIncementalChange.accessDispatch(this, 90926172, new Object[] { inMoneyBottomHint });
            return;
        }
        this.inMoneyBottomHint = inMoneyBottomHint;
    }
    public void setInMoneyTimeArea(String inMoneyTimeArea) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1029730884, new Object[] { inMoneyTimeArea })) {
            $ledeIncementalChange.accessDispatch(this, 1029730884, new Object[] { inMoneyTimeArea });
            return;
        }
        this.inMoneyTimeArea = inMoneyTimeArea;
    }
    /**
     * No validation: null is accepted and puts the flag back into its unset state.
     */
    public void setIsInServiceTime(Boolean isInServiceTime) {
        if (null != $ledeIncementalChange
                && $ledeIncementalChange.isNeedPatch(this, 308824405, new Object[] { isInServiceTime })) {
            $ledeIncementalChange.accessDispatch(this, 308824405, new Object[] { isInServiceTime });
            return;
        }
        this.isInServiceTime = isInServiceTime;
    }
    /**
     * Independent of isInServiceTime. Nothing here keeps the two flags equal, so a caller that
     * relies on them matching must set both.
     */
    public void setIsOutServiceTime(Boolean isOutServiceTime) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1550154714, new Object[] { isOutServiceTime })) {
            $ledeIncementalChange.accessDispatch(this, -1550154714, new Object[] { isOutServiceTime });
            return;
        }
        this.isOutServiceTime = isOutServiceTime;
    }
    public void setOutMoneyBottomHint(String outMoneyBottomHint) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 342893847, new Object[] { outMoneyBottomHint })) {
            $ledeIncementalChange.accessDispatch(this, 342893847, new Object[] { outMoneyBottomHint });
            return;
        }
        this.outMoneyBottomHint = outMoneyBottomHint;
    }
    public void setOutMoneyTimeArea(String outMoneyTimeArea) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1981947327, new Object[] { outMoneyTimeArea })) {
            $ledeIncementalChange.accessDispatch(this, 1981947327, new Object[] { outMoneyTimeArea });
            return;
        }
        this.outMoneyTimeArea = outMoneyTimeArea;
    }
    public void setQuestionDesc(String questionDesc) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -221492502, new Object[] { questionDesc })) {
            $ledeIncementalChange.accessDispatch(this, -221492502, new Object[] { questionDesc });
            return;
        }
        this.questionDesc = questionDesc;
    }
    /**
     * Stored verbatim; both null and an empty string are accepted.
     */
    public void setQuestionLink(String questionLink) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 2010978195, new Object[] { questionLink })) {
            $ledeIncementalChange.accessDispatch(this, 2010978195, new Object[] { questionLink });
            return;
        }
        this.questionLink = questionLink;
    }
}
