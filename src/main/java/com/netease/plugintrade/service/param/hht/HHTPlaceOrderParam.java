/*
 * Order-placement parameters that extend the shared order base with exchange type, trade range,
 * price bounds, a quick order number and a client serial number. Each getter and setter first asks
 * the static hook whether its key needs a patch. If so, the hook's accessDispatch does the work,
 * and a setter leaves its field here untouched. toMap merges five inherited base fields with this
 * class's own fields into one map.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.service.param.BaseOrderParam;

import java.util.HashMap;
import java.util.Map;

public class HHTPlaceOrderParam extends BaseOrderParam {

    /**
     * This stays null until something assigns it. While it is null, every method takes its plain
     * path and the class behaves as a simple bean.
     */
    static LedeIncementalChange $ledeIncementalChange;

    public String exchType;
    /**
     * This is a primitive int, so it defaults to 0 and is never null in the map.
     */
    public int tradeRange;
    public String upPrice;
    public String downPrice;
    public String quickOrdernum;
    public String clientSerialNo;

    public String getClientSerialNo() {
        // The patched branch casts the hook's Object result to String, so a result of another type
        // throws ClassCastException here.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1443375101,
                new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this,
                -1443375101, new Object[0]) : this.clientSerialNo;
    }

    public String getDownPrice() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -920792952,
                new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this,
                -920792952, new Object[0]) : this.downPrice;
    }

    public String getExchType() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 83651281,
                new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this,
                83651281, new Object[0]) : this.exchType;
    }

    public String getQuickOrdernum() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1668738166,
                new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this,
                -1668738166, new Object[0]) : this.quickOrdernum;
    }

    public int getTradeRange() {
        // The hook returns an Object, so the result is cast to Number and unboxed. A null result
        // would throw NullPointerException.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1017258793,
                new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this,
                1017258793, new Object[0])).intValue() : this.tradeRange;
    }

    public String getUpPrice() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1205433663,
                new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this,
                -1205433663, new Object[0]) : this.upPrice;
    }

    public void setClientSerialNo(String clientSerialNo) {
        // The argument is wrapped in a one-element array, so the hook sees the same value the
        // plain branch would store.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                -1513141805, new Object[]{clientSerialNo})) {
            $ledeIncementalChange.accessDispatch(this, -1513141805,
                    new Object[]{clientSerialNo});
        } else {
            // The field is written only when no patch applies. A patched setter leaves
            // clientSerialNo as it was unless the hook sets it.
            this.clientSerialNo = clientSerialNo;
        }
    }

    public void setDownPrice(String downPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                -589693866, new Object[]{downPrice})) {
            $ledeIncementalChange.accessDispatch(this, -589693866,
                    new Object[]{downPrice});
        } else {
            this.downPrice = downPrice;
        }
    }

    public void setExchType(String exchType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                627984837, new Object[]{exchType})) {
            $ledeIncementalChange.accessDispatch(this, 627984837, new Object[]{exchType});
        } else {
            this.exchType = exchType;
        }
    }

    public void setQuickOrdernum(String quickOrdernum) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                691617684, new Object[]{quickOrdernum})) {
            $ledeIncementalChange.accessDispatch(this, 691617684, new Object[]{quickOrdernum});
        } else {
            this.quickOrdernum = quickOrdernum;
        }
    }

    public void setTradeRange(int tradeRange) {
        // The int must be boxed before it can go into the Object array passed to the hook. Both
        // calls box the same value.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                -1904652287, new Object[]{new Integer(tradeRange)})) {
            $ledeIncementalChange.accessDispatch(this, -1904652287,
                    new Object[]{new Integer(tradeRange)});
        } else {
            this.tradeRange = tradeRange;
        }
    }

    public void setUpPrice(String upPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this,
                1403934269, new Object[]{upPrice})) {
            $ledeIncementalChange.accessDispatch(this, 1403934269, new Object[]{upPrice});
        } else {
            this.upPrice = upPrice;
        }
    }

    public Map<String, Object> toMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            // The map has ten keys. The first five come from fields inherited from BaseOrderParam,
            // the rest from this class. Unset string fields map to null.
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("wareId", this.wareId);
            paramsMap.put("buyOrSale", this.buyOrSale);
            paramsMap.put("price", this.price);
            paramsMap.put("num", this.num);
            paramsMap.put("clientSerialNo", this.clientSerialNo);
            paramsMap.put("exchType", this.exchType);
            // tradeRange is boxed explicitly. With the default 0, the map holds Integer 0 under
            // "tradeRange".
            paramsMap.put("tradeRange", Integer.valueOf(this.tradeRange));
            paramsMap.put("upPrice", this.upPrice);
            paramsMap.put("downPrice", this.downPrice);
            return paramsMap;
        }
    }
}
