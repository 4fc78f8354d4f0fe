/*
 * Holds one delivery record read from JSON, whose capitalized keys map onto the fields, plus two
 * values kept out of JSON: a yyyyMMdd day number and a this-day flag, both reached through the
 * IOrder methods. Setting the delivery time also derives the day number by way of setDateImpl.
 * Every accessor first asks the static patch hook whether its method id is to be patched. If so,
 * the call goes to accessDispatch and the field is left untouched; otherwise the plain field is
 * read or written.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.plugintrade.model.IOrder;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class HHTDeliveryOrderResult implements IOrder {
    /**
     * Static hook shared by all instances. While it is null every method runs its own body; once
     * it is set, it is consulted on each call with the method's id, the instance and the boxed
     * arguments.
     */
    static LedeIncementalChange $ledeIncementalChange;
    @JsonProperty("DeliveryDetailId")
    private String deliveryDetailId; //交割编号
    /**
     * Direction arrives as an int under the key Direction; no values are checked or mapped here.
     */
    @JsonProperty("Direction")
    private int direction;
    @JsonProperty("DeliveryQuantity")
    private String deliveryQuantity; //交割数量
    @JsonProperty("Status")
    private int status;  //交割状态
    @JsonProperty("DeliveryTime")
    private long deliveryTime; //交割时间
    @JsonProperty("DeliveryCommodityId")
    private String deliveryCommodityId; //交割合约编号
    @JsonProperty("DeliveryCommodityName")
    private String deliveryCommodityName; //交割合约名称
    @JsonProperty("CommodityId")
    private String commodityId; //标识符
    @JsonProperty("DeliveryCommodityFactor")
    private String deliveryCommodityFactor; //合约系数
    @JsonProperty("CommodityUnit")
    private String commodityUnit; //换算单位

    /**
     * Day number whose digits read as year, month and day, so comparing two values as longs orders
     * them by calendar day. It is kept out of JSON, is written through setDateImpl (which
     * setDeliveryTime calls), and stays 0 until then.
     */
    @JsonIgnore
    private long date;

    /**
     * Kept out of JSON; it starts false and changes only through setThisDay.
     */
    @JsonIgnore
    private boolean thisDay = false;

    // Gives patch code access to the superclass implementation of toString
    public Object _access$super(Object instance, int methodId, Object[] args) {
        // Returns Object's own toString when given the same id that toString checks, and null for
        // any other id, so patch code can reach the inherited form rather than the override.
        return methodId == -2128160755 ? (String) super.toString() : null;
    }

    public String getDeliveryDetailId() {
        // If the hook is set and reports a patch for this id, the dispatch result replaces the
        // field value; the same check opens every accessor below.
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -125588509, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, -125588509, new Object[0]);
        }
        // Unpatched path: the raw field, which is null when the JSON lacked the key.
        return this.deliveryDetailId;
    }

    public int getDirection() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1648922429, new Object[0]))) {
            // The dispatch result is cast to Number and unboxed, so a null result throws
            // NullPointerException and a non-numeric one ClassCastException.
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1648922429, new Object[0])).intValue();
        }
        return this.direction;
    }

    public String getDeliveryQuantity() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 788751876, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, 788751876, new Object[0]);
        }
        return this.deliveryQuantity;
    }

    public int getStatus() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -50936990, new Object[0]))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -50936990, new Object[0])).intValue();
        }
        return this.status;
    }

    public long getDeliveryTime() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 80895058, new Object[0]))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 80895058, new Object[0])).longValue();
        }
        return this.deliveryTime;
    }

    public String getDeliveryCommodityId() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -512482213, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, -512482213, new Object[0]);
        }
        return this.deliveryCommodityId;
    }

    public String getDeliveryCommodityName() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1171917227, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1171917227, new Object[0]);
        }
        return this.deliveryCommodityName;
    }

    public String getCommodityId() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 424913479, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, 424913479, new Object[0]);
        }
        return this.commodityId;
    }

    public String getDeliveryCommodityFactor() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1068987865, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1068987865, new Object[0]);
        }
        return this.deliveryCommodityFactor;
    }

    public String getCommodityUnit() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 644197182, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, 644197182, new Object[0]);
        }
        return this.commodityUnit;
    }

    public void setDeliveryDetailId(String deliveryDetailId) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1412718323, new Object[]{deliveryDetailId}))) {
            $ledeIncementalChange.accessDispatch(this, 1412718323, new Object[]{deliveryDetailId});
            // Returning here skips the assignment, so a patched setter leaves the field as it was
            // unless the patch writes it.
            return;
        }
        this.deliveryDetailId = deliveryDetailId;
    }

    public void setDirection(int direction) {
        // The primitive argument is boxed into the array that goes to both isNeedPatch and
        // accessDispatch.
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -517110721, new Object[]{new Integer(direction)}))) {
            $ledeIncementalChange.accessDispatch(this, -517110721, new Object[]{new Integer(direction)});
            return;
        }
        this.direction = direction;
    }

    public void setDeliveryQuantity(String deliveryQuantity) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -307500814, new Object[]{deliveryQuantity}))) {
            $ledeIncementalChange.accessDispatch(this, -307500814, new Object[]{deliveryQuantity});
            return;
        }
        this.deliveryQuantity = deliveryQuantity;
    }

    public void setStatus(int status) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 944214248, new Object[]{new Integer(status)}))) {
            $ledeIncementalChange.accessDispatch(this, 944214248, new Object[]{new Integer(status)});
            return;
        }
        this.status = status;
    }

    public void setDeliveryTime(long deliveryTime) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1896854170, new Object[]{new Long(deliveryTime)}))) {
            $ledeIncementalChange.accessDispatch(this, 1896854170, new Object[]{new Long(deliveryTime)});
            return;
        }
        this.deliveryTime = deliveryTime;
        // Derives date from the new timestamp: the time is formatted as yyyyMMdd and parsed to a
        // long, and Long.parseLong throws NumberFormatException if that text is not all digits.
        // Going through setDateImpl rather than the field lets a patch on that method apply. If
        // setDeliveryTime itself is patched, this line does not run and date keeps its old value.
        setDateImpl(Long.parseLong(TimeUtils.hhtTimeStampToDate(deliveryTime, "yyyyMMdd")));
    }

    public void setDeliveryCommodityId(String deliveryCommodityId) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 350609891, new Object[]{deliveryCommodityId}))) {
            $ledeIncementalChange.accessDispatch(this, 350609891, new Object[]{deliveryCommodityId});
            return;
        }
        this.deliveryCommodityId = deliveryCommodityId;
    }

    public void setDeliveryCommodityName(String deliveryCommodityName) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -876455533, new Object[]{deliveryCommodityName}))) {
            $ledeIncementalChange.accessDispatch(this, -876455533, new Object[]{deliveryCommodityName});
            return;
        }
        this.deliveryCommodityName = deliveryCommodityName;
    }

    public void setCommodityId(String commodityId) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 685297015, new Object[]{commodityId}))) {
            $ledeIncementalChange.accessDispatch(this, 685297015, new Object[]{commodityId});
            return;
        }
        this.commodityId = commodityId;
    }

    public void setDeliveryCommodityFactor(String deliveryCommodityFactor) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1559700585, new Object[]{deliveryCommodityFactor}))) {
            $ledeIncementalChange.accessDispatch(this, -1559700585, new Object[]{deliveryCommodityFactor});
            return;
        }
        this.deliveryCommodityFactor = deliveryCommodityFactor;
    }

    public void setCommodityUnit(String commodityUnit) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -621830560, new Object[]{commodityUnit}))) {
            $ledeIncementalChange.accessDispatch(this, -621830560, new Object[]{commodityUnit});
            return;
        }
        this.commodityUnit = commodityUnit;
    }

    @Override // com.netease.plugintrade.model.IOrder
    public void setDateImpl(long date) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1605137491, new Object[]{new Long(date)}))) {
            $ledeIncementalChange.accessDispatch(this, -1605137491, new Object[]{new Long(date)});
            return;
        }
        this.date = date;
    }

    @Override // com.netease.plugintrade.model.IOrder
    public long getDateImpl() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -408342817, new Object[0]))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -408342817, new Object[0])).longValue();
        }
        return this.date;
    }

    public boolean isThisDay() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1794067937, new Object[0]))) {
            // Cast to Boolean and unboxed, so the patch must return a non-null Boolean.
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1794067937, new Object[0])).booleanValue();
        }
        return this.thisDay;
    }

    @Override // com.netease.plugintrade.model.IOrder
    public void setThisDay(boolean thisDay) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -777855151, new Object[]{new Boolean(thisDay)}))) {
            $ledeIncementalChange.accessDispatch(this, -777855151, new Object[]{new Boolean(thisDay)});
            return;
        }
        this.thisDay = thisDay;
    }

    @Override
    public String toString() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
        }
        // Builds a fixed-order dump of every field, quoting the string fields; a null string
        // prints as 'null' inside the quotes.
        return "HHTDeliveryOrderResult{deliveryDetailId='" + this.deliveryDetailId + '\'' + ", direction=" + this.direction + ", deliveryQuantity='" + this.deliveryQuantity + '\'' + ", status=" + this.status + ", deliveryTime=" + this.deliveryTime + ", deliveryCommodityId='" + this.deliveryCommodityId + '\'' + ", deliveryCommodityName='" + this.deliveryCommodityName + '\'' + ", commodityId='" + this.commodityId + '\'' + ", deliveryCommodityFactor='" + this.deliveryCommodityFactor + '\'' + ", commodityUnit='" + this.commodityUnit + '\'' + ", date=" + this.date + ", thisDay=" + this.thisDay + '}';
    }
}
