/*
 * Carries the five fields of an order push message: type, userName, orderType, notifyReason and
 * partnerId. Every getter and setter consults the static $ledeIncementalChange hook first. It
 * falls back to the plain field when the hook is null or isNeedPatch returns false. The class is
 * Serializable, so instances can be written with Java serialization, and the static hook is never
 * part of the stream.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.io.Serializable;

public class OrderPushModel implements Serializable {

    /**
     * Fixed at 1L, so adding or removing fields keeps the same stream identity. Older serialized
     * objects then still load, and any fields missing from the stream are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    static LedeIncementalChange $ledeIncementalChange;

    //拆合订单回包类型
    private int type;
    //用户名
    private String userName;

    private String orderType;

    //拆合原因
    private int notifyReason;

    //交易商ID
    private String partnerId;

    public int getNotifyReason() {
        // The dispatcher may return any Number. intValue narrows it, so a Long or Double result is
        // truncated to int, and a null result would throw NullPointerException during unboxing.
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, -912758691, new Object[0])) {
            return (int) ((Number) OrderPushModel.$ledeIncementalChange.accessDispatch(this, -912758691, new Object[0])).intValue();
        }
        return notifyReason;
    }

    public String getOrderType() {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, -1360169657, new Object[0])) {
            return (String) OrderPushModel.$ledeIncementalChange.accessDispatch(this, -1360169657, new Object[0]);
        }
        return orderType;
    }

    public String getPartnerId() {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])) {
            return (String) OrderPushModel.$ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]);
        }
        return partnerId;
    }

    public int getType() {
        // Same unboxing rule as getNotifyReason: the hook must hand back a non-null Number.
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, 1400382506, new Object[0])) {
            return (int) ((Number) OrderPushModel.$ledeIncementalChange.accessDispatch(this, 1400382506, new Object[0])).intValue();
        }
        return type;
    }

    public String getUserName() {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, -752291827, new Object[0])) {
            return (String) OrderPushModel.$ledeIncementalChange.accessDispatch(this, -752291827, new Object[0]);
        }
        return userName;
    }

    public void setNotifyReason(int notifyReason) {
        // notifyReason is autoboxed to Integer so it fits the Object[] argument array.
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, 1158358093, new Object[]{notifyReason})) {
            OrderPushModel.$ledeIncementalChange.accessDispatch(this, 1158358093, new Object[]{notifyReason});
            // A diverted call returns before assigning, so notifyReason keeps its old value.
            return;
        }
        this.notifyReason = notifyReason;
    }

    public void setOrderType(String orderType) {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, -1325469833, new Object[]{orderType})) {
            OrderPushModel.$ledeIncementalChange.accessDispatch(this, -1325469833, new Object[]{orderType});
            return;
        }
        this.orderType = orderType;
    }

    public void setPartnerId(String partnerId) {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            OrderPushModel.$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
            return;
        }
        this.partnerId = partnerId;
    }

    public void setType(int type) {
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, 2011207200, new Object[]{type})) {
            // type is boxed to Integer for the dispatcher; when isNeedPatch returns true, this
            // method does not write the field.
            OrderPushModel.$ledeIncementalChange.accessDispatch(this, 2011207200, new Object[]{type});
            return;
        }
        this.type = type;
    }

    public void setUserName(String userName) {
        // userName is passed to the hook and stored unchanged; a null is stored as null.
        if (OrderPushModel.$ledeIncementalChange != null && OrderPushModel.$ledeIncementalChange.isNeedPatch(this, 483552265, new Object[]{userName})) {
            OrderPushModel.$ledeIncementalChange.accessDispatch(this, 483552265, new Object[]{userName});
            return;
        }
        this.userName = userName;
    }
}
