/*
 * Holds one delivery-order detail that Jackson 1.x reads from or writes to JSON, with a getter and
 * setter for each field and a readable toString. Each accessor first asks the shared static hook
 * whether a replacement applies to this instance. It identifies itself to the hook by its own
 * integer constant and its arguments. If the hook accepts, its accessDispatch result is used;
 * otherwise the plain field read or write runs. While the hook is null, the class behaves as an
 * ordinary bean, and toString and _access$super share one constant.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No validation happens anywhere: setters store whatever they receive, null included, and getters
 * hand it back unchanged unless the hook redirects them.
 */
public class HHTDeliveryOrderDetail {

    /**
     * Being static, one hook serves every instance, and each accessor tests it for null first, so
     * a null value short-circuits redirection and isNeedPatch is never called.
     */
    static LedeIncementalChange $ledeIncementalChange;

    @JsonProperty("BrandName")
    private String brandName;
    @JsonProperty("CommodityId")
    private String commodityId;
    @JsonProperty("DeliveryAddress")
    private String deliveryAddress;
    @JsonProperty("DeliveryCommodityFactor")
    private String deliveryCommodityFactor;
    @JsonProperty("DeliveryCommodityId")
    private String deliveryCommodityId;
    @JsonProperty("DeliveryCommodityName")
    private String deliveryCommodityName;
    /**
     * The int and long fields start at 0 and keep it when their key is absent from the JSON, so a
     * reader sees 0 both for an explicit zero and for a missing key.
     */
    @JsonProperty("DeliveryDeadline")
    private int deliveryDeadline;
    @JsonProperty("DeliveryDetailId")
    private String deliveryDetailId;
    @JsonProperty("DeliveryDirection")
    private int deliveryDirection;
    /**
     * Margin and price, like the commodity factor, are kept as String, so this class does no
     * parsing, rounding or number checks on them.
     */
    @JsonProperty("DeliveryMargin")
    private String deliveryMargin;
    @JsonProperty("DeliveryMode")
    private int deliveryMode;
    @JsonProperty("DeliveryPrice")
    private String deliveryPrice;
    @JsonProperty("DeliveryQuantity")
    private int deliveryQuantity;
    @JsonProperty("DeliveryTime")
    private long deliveryTime;
    @JsonProperty("QualityStandard")
    private String qualityStandard;
    @JsonProperty("Status")
    private int status;
    @JsonProperty("CommodityUnit")
    private String commodityUnit;

    /**
     * Jackson needs this no-argument constructor to create the object before filling it; every
     * String starts null and every number 0.
     */
    public HHTDeliveryOrderDetail() {
    }

    // Gives a patch access to the superclass toString()
    public Object _access$super(Object o, int i, Object[] os) {
        // The constant compared here is the same one toString passes to the hook, so a replacement
        // toString can call back with that id to get Object's default text, the class name plus
        // hash code; any other id yields null.
        return i == -2128160755 ? (String) super.toString() : null;
    }

    public String getBrandName() {
        // String getters cast the hook's result straight to String, so a replacement may return
        // null, but any non-String result throws ClassCastException; a new empty argument array is
        // built for each check and dispatch.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 634434685, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 634434685, new Object[0]):this.brandName;
    }

    public String getCommodityId() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 424913479, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 424913479, new Object[0]):this.commodityId;
    }

    public String getCommodityUnit() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 644197182, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 644197182, new Object[0]):this.commodityUnit;
    }

    public String getDeliveryAddress() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -413409777, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -413409777, new Object[0]):this.deliveryAddress;
    }

    public String getDeliveryCommodityFactor() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1068987865, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -1068987865, new Object[0]):this.deliveryCommodityFactor;
    }

    public String getDeliveryCommodityId() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -512482213, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -512482213, new Object[0]):this.deliveryCommodityId;
    }

    public String getDeliveryCommodityName() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1171917227, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 1171917227, new Object[0]):this.deliveryCommodityName;
    }

    public int getDeliveryDeadline() {
        // Numeric getters cast the hook's result to Number and narrow it, so any Number type is
        // accepted; a Long of 4294967297 narrows to 1, and a null result throws
        // NullPointerException on intValue.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1733078692, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, -1733078692, new Object[0])).intValue():this.deliveryDeadline;
    }

    public String getDeliveryDetailId() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -125588509, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -125588509, new Object[0]):this.deliveryDetailId;
    }

    public int getDeliveryDirection() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1068128465, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, -1068128465, new Object[0])).intValue():this.deliveryDirection;
    }

    public String getDeliveryMargin() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1036295745, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 1036295745, new Object[0]):this.deliveryMargin;
    }

    public int getDeliveryMode() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1538517031, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, 1538517031, new Object[0])).intValue():this.deliveryMode;
    }

    public String getDeliveryPrice() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2082538918, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -2082538918, new Object[0]):this.deliveryPrice;
    }

    public int getDeliveryQuantity() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1611696655, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, 1611696655, new Object[0])).intValue():this.deliveryQuantity;
    }

    public long getDeliveryTime() {
        // deliveryTime is the only long; reading the hook's result with longValue keeps the full
        // 64-bit range on the replacement path as well.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 80895058, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, 80895058, new Object[0])).longValue():this.deliveryTime;
    }

    public String getQualityStandard() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1355893779, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, 1355893779, new Object[0]):this.qualityStandard;
    }

    public int getStatus() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -50936990, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, -50936990, new Object[0])).intValue():this.status;
    }

    public void setBrandName(String brandName) {
        // Setters build the argument array once for the isNeedPatch check and again for
        // accessDispatch; when the hook takes the call, the field is not assigned here, so the
        // value is stored only if the replacement does it.
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 377722625, new Object[]{brandName})) {
            $ledeIncementalChange.accessDispatch(this, 377722625, new Object[]{brandName});
        } else {
            // The plain path keeps the reference as passed, so a later change to a shared object
            // is not at issue for String, which is immutable, but null is stored as is.
            this.brandName = brandName;
        }
    }

    public void setCommodityId(String commodityId) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 685297015, new Object[]{commodityId})) {
            $ledeIncementalChange.accessDispatch(this, 685297015, new Object[]{commodityId});
        } else {
            this.commodityId = commodityId;
        }
    }

    public void setCommodityUnit(String commodityUnit) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -621830560, new Object[]{commodityUnit})) {
            $ledeIncementalChange.accessDispatch(this, -621830560, new Object[]{commodityUnit});
        } else {
            this.commodityUnit = commodityUnit;
        }
    }

    public void setDeliveryAddress(String deliveryAddress) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1102595921, new Object[]{deliveryAddress})) {
            $ledeIncementalChange.accessDispatch(this, -1102595921, new Object[]{deliveryAddress});
        } else {
            this.deliveryAddress = deliveryAddress;
        }
    }

    public void setDeliveryCommodityFactor(String deliveryCommodityFactor) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1559700585, new Object[]{deliveryCommodityFactor})) {
            $ledeIncementalChange.accessDispatch(this, -1559700585, new Object[]{deliveryCommodityFactor});
        } else {
            this.deliveryCommodityFactor = deliveryCommodityFactor;
        }
    }

    public void setDeliveryCommodityId(String deliveryCommodityId) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 350609891, new Object[]{deliveryCommodityId})) {
            $ledeIncementalChange.accessDispatch(this, 350609891, new Object[]{deliveryCommodityId});
        } else {
            this.deliveryCommodityId = deliveryCommodityId;
        }
    }

    public void setDeliveryCommodityName(String deliveryCommodityName) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -876455533, new Object[]{deliveryCommodityName})) {
            $ledeIncementalChange.accessDispatch(this, -876455533, new Object[]{deliveryCommodityName});
        } else {
            this.deliveryCommodityName = deliveryCommodityName;
        }
    }

    public void setDeliveryDeadline(int deliveryDeadline) {
        // The int argument is boxed with new Integer in both arrays, so the hook receives two
        // distinct Integer objects of equal value, never a raw int.
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1305084206, new Object[]{new Integer(deliveryDeadline)})) {
            $ledeIncementalChange.accessDispatch(this, 1305084206, new Object[]{new Integer(deliveryDeadline)});
        } else {
            this.deliveryDeadline = deliveryDeadline;
        }
    }

    public void setDeliveryDetailId(String deliveryDetailId) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1412718323, new Object[]{deliveryDetailId})) {
            $ledeIncementalChange.accessDispatch(this, 1412718323, new Object[]{deliveryDetailId});
        } else {
            this.deliveryDetailId = deliveryDetailId;
        }
    }

    public void setDeliveryDirection(int deliveryDirection) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2091077459, new Object[]{new Integer(deliveryDirection)})) {
            $ledeIncementalChange.accessDispatch(this, 2091077459, new Object[]{new Integer(deliveryDirection)});
        } else {
            this.deliveryDirection = deliveryDirection;
        }
    }

    public void setDeliveryMargin(String deliveryMargin) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1952756907, new Object[]{deliveryMargin})) {
            $ledeIncementalChange.accessDispatch(this, -1952756907, new Object[]{deliveryMargin});
        } else {
            this.deliveryMargin = deliveryMargin;
        }
    }

    public void setDeliveryMode(int deliveryMode) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -161505853, new Object[]{new Integer(deliveryMode)})) {
            $ledeIncementalChange.accessDispatch(this, -161505853, new Object[]{new Integer(deliveryMode)});
        } else {
            this.deliveryMode = deliveryMode;
        }
    }

    public void setDeliveryPrice(String deliveryPrice) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 748696260, new Object[]{deliveryPrice})) {
            $ledeIncementalChange.accessDispatch(this, 748696260, new Object[]{deliveryPrice});
        } else {
            this.deliveryPrice = deliveryPrice;
        }
    }

    public void setDeliveryQuantity(int deliveryQuantity) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1913904859, new Object[]{new Integer(deliveryQuantity)})) {
            $ledeIncementalChange.accessDispatch(this, 1913904859, new Object[]{new Integer(deliveryQuantity)});
        } else {
            this.deliveryQuantity = deliveryQuantity;
        }
    }

    public void setDeliveryTime(long deliveryTime) {
        // Here the argument is boxed as Long rather than Integer, so a replacement must read it as
        // a Long.
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1896854170, new Object[]{new Long(deliveryTime)})) {
            $ledeIncementalChange.accessDispatch(this, 1896854170, new Object[]{new Long(deliveryTime)});
        } else {
            this.deliveryTime = deliveryTime;
        }
    }

    public void setQualityStandard(String qualityStandard) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2088760533, new Object[]{qualityStandard})) {
            $ledeIncementalChange.accessDispatch(this, -2088760533, new Object[]{qualityStandard});
        } else {
            this.qualityStandard = qualityStandard;
        }
    }

    public void setStatus(int status) {
        // status, like deliveryMode and deliveryDirection, accepts any int on either path; no
        // range is checked.
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 944214248, new Object[]{new Integer(status)})) {
            $ledeIncementalChange.accessDispatch(this, 944214248, new Object[]{new Integer(status)});
        } else {
            this.status = status;
        }
    }

    @Override
    public String toString() {
        // The plain text lists sixteen fields in an order unlike the declarations, quoting String
        // values in single quotes and leaving numbers bare, so deliveryDetailId "A1" with quantity
        // 5 renders as deliveryDetailId='A1' and deliveryQuantity=5, and a null String appears as
        // 'null'; commodityUnit is not among them, so a new field must be added here by hand to
        // show up.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0])?(String)$ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]):"HHTDeliveryOrderDetail{deliveryDetailId=\'" + this.deliveryDetailId + '\'' + ", deliveryCommodityName=\'" + this.deliveryCommodityName + '\'' + ", deliveryCommodityId=\'" + this.deliveryCommodityId + '\'' + ", deliveryPrice=\'" + this.deliveryPrice + '\'' + ", deliveryQuantity=" + this.deliveryQuantity + ", deliveryDirection=" + this.deliveryDirection + ", deliveryCommodityFactor=\'" + this.deliveryCommodityFactor + '\'' + ", deliveryTime=" + this.deliveryTime + ", status=" + this.status + ", deliveryAddress=\'" + this.deliveryAddress + '\'' + ", brandName=\'" + this.brandName + '\'' + ", qualityStandard=\'" + this.qualityStandard + '\'' + ", deliveryMode=" + this.deliveryMode + ", deliveryDeadline=" + this.deliveryDeadline + ", deliveryMargin=\'" + this.deliveryMargin + '\'' + ", commodityId=\'" + this.commodityId + '\'' + '}';
    }
}
