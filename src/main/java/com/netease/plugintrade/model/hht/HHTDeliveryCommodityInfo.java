/*
 * Holds the descriptive data of one delivery commodity as plain fields: mostly strings, a raw Map
 * for the margin rate and an int for the mode, with no parsing or validation of any value. Every
 * getter and setter first consults the static $ledeIncementalChange, which is shared by all
 * instances. When it is non-null and its isNeedPatch reports true for this object, the method's
 * integer key and its arguments, the call goes to accessDispatch instead of touching the field.
 * Otherwise each accessor reads or writes its own field directly, so with no dispatcher set the
 * class behaves as an ordinary bean. No order of calls is required: unset strings and the Map read
 * as null, and the mode reads as 0.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.Map;

/**
 * 交割商品信息
 */
public class HHTDeliveryCommodityInfo {
    // 热补丁分发入口，由补丁框架按名称注入
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * 交货商品名称
     */
    private String deliveryCommodityName;

    /**
     * 交货商品ID
     */
    private String deliveryCommodityId;

    /**
     * 商品单位
     */
    private String commodityUnit;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 产业会员名称
     */
    private String industryMemberName;

    /**
     * 产业会员ID
     */
    private String industryMemberId;

    /**
     * 交货商品因子
     */
    private String deliveryCommodityFactor;

    /**
     * 交货地址
     */
    private String deliveryAddress;


    /**
     * 库存重量
     */
    private String stockWeight;

    /**
     * 质量标准
     */
    private String qualityStantdard;

    /**
     * 交货商品图片地址
     */
    private String picUrl;

    /**
     * 商品类别
     */
    private String commodityCategory;

    /**
     * 交货价
     */
    private String deliveryPrice;


    /**
     * 交割期限
     */
    private String deliveryDeadline;



    /**
     * 交割保证金比例
     */
    private Map deliveryMarginRate;

    /**
     * 交割模式
     */
    private int deliveryMode;

    /**
     * 交割时间
     */
    private String deliveryTime;

    /**
     * Returns the brand name. If dispatch applies, the dispatcher's result is cast to String, so a
     * non-String result throws ClassCastException here, while a null result passes through as
     * null.
     */
    public String getBrandName() {
        // The null test must come first: && short-circuits, so isNeedPatch is never called on a
        // missing dispatcher. The same key appears in the check and in the redirect, and both
        // calls must keep using one key per method.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 634434685, new Object[0])) {
            // When redirected, the field is not read at all; the returned value comes wholly from
            // the dispatcher.
            return (String) $ledeIncementalChange.accessDispatch(this, 634434685, new Object[0]);
        } else {
            return brandName;
        }
    }

    /**
     * Same two-branch pattern with its own key. Every accessor in the class uses a distinct
     * constant, so a copied accessor needs a new key in both of its calls to stay distinguishable.
     */
    public String getCommodityCategory() {
        // The answer of isNeedPatch is not cached here; it is asked again on every call, so one
        // call may be redirected and the next may not.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 746572676, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 746572676, new Object[0]);
        } else {
            return commodityCategory;
        }
    }

    /**
     * Returns the unit text exactly as stored; no normalisation happens on either path.
     */
    public String getCommodityUnit() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 644197182, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 644197182, new Object[0]);
        } else {
            return commodityUnit;
        }
    }

    /**
     * Returns the address string as set, or null if setDeliveryAddress was never called and no
     * dispatch applies.
     */
    public String getDeliveryAddress() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -413409777, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -413409777, new Object[0]);
        } else {
            return deliveryAddress;
        }
    }

    /**
     * The factor is kept as text; this class never converts it, so any numeric use needs parsing
     * by the caller.
     */
    public String getDeliveryCommodityFactor() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1068987865, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1068987865, new Object[0]);
        } else {
            return deliveryCommodityFactor;
        }
    }

    /**
     * The id is a String, so ids with leading zeros or non-digit characters survive unchanged.
     */
    public String getDeliveryCommodityId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -512482213, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -512482213, new Object[0]);
        } else {
            return deliveryCommodityId;
        }
    }

    public String getDeliveryCommodityName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1171917227, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1171917227, new Object[0]);
        } else {
            return deliveryCommodityName;
        }
    }

    /**
     * The deadline is held as free text; no date parsing or range check takes place in this class.
     */
    public String getDeliveryDeadline() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1790410153, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1790410153, new Object[0]);
        } else {
            return deliveryDeadline;
        }
    }

    /**
     * Returns the stored Map reference itself, not a copy, so changes a caller makes to it show up
     * in this object. The Map is raw, so its keys and values come back typed as Object.
     */
    public Map getDeliveryMarginRate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -242050764, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, -242050764, new Object[0]);
        } else {
            return deliveryMarginRate;
        }
    }

    /**
     * The dispatcher's result is accepted as any Number and narrowed with intValue. For example, a
     * Long 7 yields 7, while a Long above Integer.MAX_VALUE keeps only its low 32 bits. A null
     * result throws NullPointerException at the intValue call.
     */
    public int getDeliveryMode() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1538517031, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1538517031, new Object[0])).intValue();
        } else {
            // Without dispatch, returns the field, which is 0 until setDeliveryMode stores another
            // value.
            return deliveryMode;
        }
    }

    /**
     * The price is a String, so no rounding or currency arithmetic happens here; it comes back
     * character for character.
     */
    public String getDeliveryPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2082538918, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2082538918, new Object[0]);
        } else {
            return deliveryPrice;
        }
    }

    public String getDeliveryTime() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -579067902, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -579067902, new Object[0]);
        } else {
            return deliveryTime;
        }
    }

    public String getIndustryMemberId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1421906384, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1421906384, new Object[0]);
        } else {
            return industryMemberId;
        }
    }

    public String getIndustryMemberName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 398519776, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 398519776, new Object[0]);
        } else {
            return industryMemberName;
        }
    }

    /**
     * Returns the picture URL text as stored; it is neither checked nor resolved.
     */
    public String getPicUrl() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1456717986, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1456717986, new Object[0]);
        } else {
            return picUrl;
        }
    }

    public String getQualityStantdard() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -678979347, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -678979347, new Object[0]);
        } else {
            return qualityStantdard;
        }
    }

    /**
     * The stock weight is text as well; it carries no unit, so callers pair it with
     * getCommodityUnit if they need one.
     */
    public String getStockWeight() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1283156479, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1283156479, new Object[0]);
        } else {
            return stockWeight;
        }
    }

    /**
     * Stores the brand name. When dispatch applies, this method leaves the field untouched; the
     * argument goes to accessDispatch in a one-element array, and the dispatcher's return value is
     * discarded.
     */
    public void setBrandName(String brandName) {
        // The argument array is built separately for the check and for the dispatch, so both calls
        // receive the same value in two different array objects.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 377722625, new Object[]{brandName})) {
            $ledeIncementalChange.accessDispatch(this, 377722625, new Object[]{brandName});
        } else {
            this.brandName = brandName;
        }
    }

    public void setCommodityCategory(String commodityCategory) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1626909914, new Object[]{commodityCategory})) {
            $ledeIncementalChange.accessDispatch(this, 1626909914, new Object[]{commodityCategory});
        } else {
            this.commodityCategory = commodityCategory;
        }
    }

    public void setCommodityUnit(String commodityUnit) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -621830560, new Object[]{commodityUnit})) {
            $ledeIncementalChange.accessDispatch(this, -621830560, new Object[]{commodityUnit});
        } else {
            this.commodityUnit = commodityUnit;
        }
    }

    /**
     * An empty or null address is stored as given; nothing rejects it.
     */
    public void setDeliveryAddress(String deliveryAddress) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1102595921, new Object[]{deliveryAddress})) {
            $ledeIncementalChange.accessDispatch(this, -1102595921, new Object[]{deliveryAddress});
        } else {
            this.deliveryAddress = deliveryAddress;
        }
    }

    public void setDeliveryCommodityFactor(String deliveryCommodityFactor) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1559700585, new Object[]{deliveryCommodityFactor})) {
            $ledeIncementalChange.accessDispatch(this, -1559700585, new Object[]{deliveryCommodityFactor});
        } else {
            this.deliveryCommodityFactor = deliveryCommodityFactor;
        }
    }

    public void setDeliveryCommodityId(String deliveryCommodityId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 350609891, new Object[]{deliveryCommodityId})) {
            $ledeIncementalChange.accessDispatch(this, 350609891, new Object[]{deliveryCommodityId});
        } else {
            this.deliveryCommodityId = deliveryCommodityId;
        }
    }

    public void setDeliveryCommodityName(String deliveryCommodityName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -876455533, new Object[]{deliveryCommodityName})) {
            $ledeIncementalChange.accessDispatch(this, -876455533, new Object[]{deliveryCommodityName});
        } else {
            this.deliveryCommodityName = deliveryCommodityName;
        }
    }

    /**
     * Overwrites any earlier deadline; the last call wins, and duplicate values are stored again
     * without comparison.
     */
    public void setDeliveryDeadline(String deliveryDeadline) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1342854911, new Object[]{deliveryDeadline})) {
            $ledeIncementalChange.accessDispatch(this, 1342854911, new Object[]{deliveryDeadline});
        } else {
            this.deliveryDeadline = deliveryDeadline;
        }
    }

    /**
     * Stores the caller's Map reference without copying, so later changes the caller makes to that
     * Map are visible through getDeliveryMarginRate. Passing null clears the field.
     */
    public void setDeliveryMarginRate(Map deliveryMarginRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1307147994, new Object[]{deliveryMarginRate})) {
            $ledeIncementalChange.accessDispatch(this, 1307147994, new Object[]{deliveryMarginRate});
        } else {
            this.deliveryMarginRate = deliveryMarginRate;
        }
    }

    /**
     * Any int is accepted, including 0 and negative values; no range of modes is enforced here.
     */
    public void setDeliveryMode(int deliveryMode) {
        // The int is boxed into an Integer because the argument array can only hold objects; the
        // boxed value is built once for the check and again for the dispatch.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -161505853, new Object[]{new Integer(deliveryMode)})) {
            $ledeIncementalChange.accessDispatch(this, -161505853, new Object[]{new Integer(deliveryMode)});
        } else {
            this.deliveryMode = deliveryMode;
        }
    }

    public void setDeliveryPrice(String deliveryPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 748696260, new Object[]{deliveryPrice})) {
            $ledeIncementalChange.accessDispatch(this, 748696260, new Object[]{deliveryPrice});
        } else {
            this.deliveryPrice = deliveryPrice;
        }
    }

    public void setDeliveryTime(String deliveryTime) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1655067828, new Object[]{deliveryTime})) {
            $ledeIncementalChange.accessDispatch(this, 1655067828, new Object[]{deliveryTime});
        } else {
            this.deliveryTime = deliveryTime;
        }
    }

    public void setIndustryMemberId(String industryMemberId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2140419750, new Object[]{industryMemberId})) {
            $ledeIncementalChange.accessDispatch(this, 2140419750, new Object[]{industryMemberId});
        } else {
            this.industryMemberId = industryMemberId;
        }
    }

    public void setIndustryMemberName(String industryMemberName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1143900566, new Object[]{industryMemberName})) {
            $ledeIncementalChange.accessDispatch(this, 1143900566, new Object[]{industryMemberName});
        } else {
            this.industryMemberName = industryMemberName;
        }
    }

    /**
     * The URL string is stored without format checks, so malformed or relative text is kept as is.
     */
    public void setPicUrl(String picUrl) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 470129112, new Object[]{picUrl})) {
            $ledeIncementalChange.accessDispatch(this, 470129112, new Object[]{picUrl});
        } else {
            this.picUrl = picUrl;
        }
    }

    public void setQualityStantdard(String qualityStantdard) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1437471529, new Object[]{qualityStantdard})) {
            $ledeIncementalChange.accessDispatch(this, 1437471529, new Object[]{qualityStantdard});
        } else {
            this.qualityStantdard = qualityStantdard;
        }
    }

    /**
     * Same pattern as the other setters: the stock weight is stored as given, including null or
     * empty text, unless dispatch applies, in which case only the dispatcher sees the value.
     */
    public void setStockWeight(String stockWeight) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -725264131, new Object[]{stockWeight})) {
            $ledeIncementalChange.accessDispatch(this, -725264131, new Object[]{stockWeight});
        } else {
            this.stockWeight = stockWeight;
        }
    }
}
