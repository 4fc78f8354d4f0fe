/*
 * Holds one limit order's values and implements IOrder, so the order exposes a day value through
 * getDateImpl and setDateImpl and a same-day flag through setThisDay. Jackson reads and writes
 * most fields under the capitalized keys in their @JsonProperty annotations; date and
 * dealCommonStatus are marked @JsonIgnore and are set from code. Setting createDate through its
 * setter also recomputes date as a yyyyMMdd number, so date stays in step with createDate only
 * when that setter is used. Each getter, each setter and toString first asks the shared static
 * $ledeIncementalChange whether to hand the call to accessDispatch, and only otherwise touch the
 * field.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.plugintrade.model.IOrder;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class HHTLimitOrderResult implements IOrder
{
    /**
     * Shared by all instances and null by default, in which case every guarded method skips the
     * check and works on its field directly. When it is set, isNeedPatch is asked on every call
     * with the receiver, a fixed int id for that method, and the boxed arguments.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Jackson builds instances through a no-argument constructor such as this one before it fills
     * the fields.
     */
    public HHTLimitOrderResult()
    {
    }

    // Lets patch code reach the superclass toString()
    public Object _access$super(Object receiver, int methodId, Object[] args)
    {
        // Any id other than the one toString uses yields null, so only -2128160755 reaches
        // Object.toString(), which gives the class name and hash code instead of the field listing
        // below.
        return methodId == -2128160755 ? (String) super.toString() : null;
    }

    public long getCreateDate()
    {
        // Numeric getters cast the dispatched result to Number and then narrow it, so any Number
        // subtype is accepted; a null result throws NullPointerException and a non-Number result
        // throws ClassCastException.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1872886981, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1872886981, new Object[0])).longValue();
        }
        // Unlike date, this is the value passed to setCreateDate, stored unchanged.
        return this.createDate;
    }
    
    @Override
    public long getDateImpl()
    {
        // Only setDateImpl writes date, either directly or through setCreateDate, so until one of
        // them runs this returns 0.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -408342817, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -408342817, new Object[0])).longValue();
        }
        return this.date;
    }
    
    public int getDealCommonStatus()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1586007225, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1586007225, new Object[0])).intValue();
        }
        // Marked @JsonIgnore, so this stays 0 until setDealCommonStatus is called; the status read
        // from JSON lands in dealStatus instead.
        return this.dealCommonStatus;
    }
    
    public int getDealStatus()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2093016594, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -2093016594, new Object[0])).intValue();
        }
        return this.dealStatus;
    }
    
    public long getExpireType()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1798669802, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1798669802, new Object[0])).longValue();
        }
        // Kept as a long to match its field, even though the status-like values around it are
        // ints.
        return this.expireType;
    }
    
    public double getFreezemargin()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1607658384, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1607658384, new Object[0])).doubleValue();
        }
        return this.freezemargin;
    }
    
    public String getLimitOrderID()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1283059115, new Object[0]) )
        {
            // String getters cast the dispatched result directly, so a null result passes through
            // as null rather than throwing.
            return (String) $ledeIncementalChange.accessDispatch(this, -1283059115, new Object[0]);
        }
        return this.limitOrderID;
    }
    
    public int getLimitType()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 645752793, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 645752793, new Object[0])).intValue();
        }
        return this.limitType;
    }
    
    public int getOpenDirector()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1413352218, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1413352218, new Object[0])).intValue();
        }
        return this.openDirector;
    }
    
    public double getOrderPrice()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1793448314, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1793448314, new Object[0])).doubleValue();
        }
        return this.orderPrice;
    }
    
    public double getQuantity()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1455079946, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1455079946, new Object[0])).doubleValue();
        }
        // Quantity is a double, so fractional amounts are kept rather than truncated.
        return this.quantity;
    }
    
    public double getTotalWeight()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030374683, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2030374683, new Object[0])).doubleValue();
        }
        // Filled from the TotalWeight key but not printed by toString.
        return this.totalWeight;
    }
    
    public long getTradeDate()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 47536887, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 47536887, new Object[0])).longValue();
        }
        // Independent of createDate: setCreateDate never changes it, and date is derived from
        // createDate alone.
        return this.tradeDate;
    }
    
    public long getUpdateDate()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1925284344, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1925284344, new Object[0])).longValue();
        }
        return this.updateDate;
    }
    
    public String getWareId()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }
        return this.wareId;
    }
    
    public String getWareName()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return this.wareName;
    }
    
    public double getsLPrice()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -677246481, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -677246481, new Object[0])).doubleValue();
        }
        return this.sLPrice;
    }
    
    public double gettPPrice()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1034715436, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1034715436, new Object[0])).doubleValue();
        }
        return this.tPPrice;
    }
    
    public boolean isThisDay()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1794067937, new Object[0]) )
        {
            // The dispatcher must return a Boolean here; anything else fails the cast, and null
            // fails on booleanValue.
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1794067937, new Object[0])).booleanValue();
        }
        return this.thisDay;
    }
    
    public void setCreateDate( long createDate)
    {
        // The boxed argument array is built twice, once for the check and once for the dispatch;
        // when the call is dispatched, neither createDate nor date is changed here.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1304857135, new Object[]{ new Long(createDate) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1304857135, new Object[]{ new Long(createDate) });
            return;
        }
        this.createDate = createDate;
        // The yyyyMMdd text is parsed into a long so that days compare as plain numbers: the year,
        // month and day digits run from most to least significant, so a later day always gives a
        // larger value. Because createDate is stored first, a non-numeric result makes
        // Long.parseLong throw NumberFormatException after createDate has changed but before date
        // is updated.
        setDateImpl(Long.parseLong(TimeUtils.hhtTimeStampToDate(createDate, "yyyyMMdd")));
    }
    
    @Override
    public void setDateImpl( long date)
    {
        // setCreateDate also comes through here, so a dispatched setDateImpl intercepts the
        // derived date as well as direct calls.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1605137491, new Object[]{ new Long(date) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1605137491, new Object[]{ new Long(date) });
            return;
        }
        this.date = date;
    }
    
    public void setDealCommonStatus( int dealCommonStatus)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1117532529, new Object[]{ new Integer(dealCommonStatus) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1117532529, new Object[]{ new Integer(dealCommonStatus) });
            return;
        }
        // Marked @JsonIgnore, so this setter is the only way the value gets in.
        this.dealCommonStatus = dealCommonStatus;
    }
    
    public void setDealStatus( int dealStatus)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 461058524, new Object[]{ new Integer(dealStatus) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 461058524, new Object[]{ new Integer(dealStatus) });
            return;
        }
        this.dealStatus = dealStatus;
    }
    
    public void setExpireType( long expireType)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 844253442, new Object[]{ new Long(expireType) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 844253442, new Object[]{ new Long(expireType) });
            return;
        }
        this.expireType = expireType;
    }
    
    public void setFreezemargin( double freezemargin)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1091299440, new Object[]{ new Double(freezemargin) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1091299440, new Object[]{ new Double(freezemargin) });
            return;
        }
        this.freezemargin = freezemargin;
    }
    
    public void setLimitOrderID( String limitOrderID)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1306176705, new Object[]{ limitOrderID }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1306176705, new Object[]{ limitOrderID });
            return;
        }
        this.limitOrderID = limitOrderID;
    }
    
    public void setLimitType( int limitType)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1898344425, new Object[]{ new Integer(limitType) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1898344425, new Object[]{ new Integer(limitType) });
            return;
        }
        this.limitType = limitType;
    }
    
    public void setOpenDirector( int openDirector)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1475139356, new Object[]{ new Integer(openDirector) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1475139356, new Object[]{ new Integer(openDirector) });
            return;
        }
        this.openDirector = openDirector;
    }
    
    public void setOrderPrice( double orderPrice)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1157735962, new Object[]{ new Double(orderPrice) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1157735962, new Object[]{ new Double(orderPrice) });
            return;
        }
        this.orderPrice = orderPrice;
    }
    
    public void setQuantity( double quantity)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 305744298, new Object[]{ new Double(quantity) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 305744298, new Object[]{ new Double(quantity) });
            return;
        }
        this.quantity = quantity;
    }
    
    @Override
    public void setThisDay( boolean thisDay)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -777855151, new Object[]{ new Boolean(thisDay) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -777855151, new Object[]{ new Boolean(thisDay) });
            return;
        }
        // Only this setter writes thisDay here; until it is called, the field keeps its false
        // initializer.
        this.thisDay = thisDay;
    }
    
    public void setTotalWeight( double totalWeight)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1268370365, new Object[]{ new Double(totalWeight) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1268370365, new Object[]{ new Double(totalWeight) });
            return;
        }
        this.totalWeight = totalWeight;
    }
    
    public void setTradeDate( long tradeDate)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 533521453, new Object[]{ new Long(tradeDate) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 533521453, new Object[]{ new Long(tradeDate) });
            return;
        }
        this.tradeDate = tradeDate;
    }
    
    public void setUpdateDate( long updateDate)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1365791908, new Object[]{ new Long(updateDate) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1365791908, new Object[]{ new Long(updateDate) });
            return;
        }
        this.updateDate = updateDate;
    }
    
    public void setWareId( String wareId)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{ wareId }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{ wareId });
            return;
        }
        this.wareId = wareId;
    }
    
    public void setWareName( String wareName)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{ wareName }) )
        {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{ wareName });
            return;
        }
        this.wareName = wareName;
    }
    
    public void setsLPrice( double sLPrice)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1390973289, new Object[]{ new Double(sLPrice) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1390973289, new Object[]{ new Double(sLPrice) });
            return;
        }
        this.sLPrice = sLPrice;
    }
    
    public void settPPrice( double tPPrice)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1372782132, new Object[]{ new Double(tPPrice) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1372782132, new Object[]{ new Double(tPPrice) });
            return;
        }
        this.tPPrice = tPPrice;
    }
    
    @Override
    public String toString()
    {
        // When dispatched, the returned text replaces the whole listing below; _access$super still
        // lets the dispatch target reach Object.toString under the same id.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
        }
        // Fields are read directly rather than through getters, so dispatched getters do not
        // change this text. A null string appends as null, and wareId and wareName are quoted
        // while limitOrderID is not.
        StringBuilder sb = new StringBuilder("HHTLimitOrderResult{");
        //基本信息
        sb.append("wareId='").append(wareId).append('\'');
        sb.append(", wareName='").append(wareName).append('\'');
        sb.append(", limitOrderID=").append(limitOrderID);
        //挂单 -- 下
        sb.append(", limitType=").append(limitType);
        //下单方向
        sb.append(", openDirector=").append(openDirector);
        //订单价格
        sb.append(", orderPrice=").append(orderPrice);
        //止损
        sb.append(", sLPrice=").append(sLPrice);
        //止盈
        sb.append(", tPPrice=").append(tPPrice);
        //订单数量
        sb.append(", quantity=").append(quantity);
        //订单日期
        sb.append(", createDate=").append(createDate);
        sb.append(", expireType=").append(expireType);
        //订单更新日期
        sb.append(", updateDate=").append(updateDate);
        //冻结保证金
        sb.append(", freezemargin=").append(freezemargin);
        // dealStatus is printed but dealCommonStatus is not.
        sb.append(", dealStatus=").append(dealStatus);

        //订单日期、扩展date
        sb.append(", date=").append(date);
        // tradeDate is printed next to date so the two can be compared; no code here ties them
        // together.
        sb.append(", tradeDate=").append(tradeDate);
        sb.append(", thisDay=").append(thisDay);
        sb.append('}');
        return sb.toString();
    }

    //订单ID
    @JsonProperty("LimitOrderID")
    private String   limitOrderID;
    //订单状态
    @JsonIgnore
    private int dealCommonStatus;
    /**
     * Jackson matches each key exactly as written in its annotation, so JSON must use DealStatus,
     * CreateDate and the other spellings here.
     */
    @JsonProperty("DealStatus")
    private int dealStatus;
    //订单价格
    @JsonProperty("OrderPrice")
    private double orderPrice;

    @JsonProperty("Quantity")
    private double quantity;
    //创建日期的 yyyyMMdd 形式
    @JsonIgnore
    private long date;

    /**
     * Storing this through setCreateDate also fills date; a direct write to the field would leave
     * date at its old value.
     */
    @JsonProperty("CreateDate")
    private long createDate;
    @JsonProperty("ExpireType")
    private long expireType;
    // 订单更新时间
    @JsonProperty("UpdateDate")
    private long updateDate;
    //冻结保证金
    @JsonProperty("Freezemargin")
    private double freezemargin;
    //挂单 -- 下
    @JsonProperty("LimitType")
    private int limitType;
    //下单方向
    @JsonProperty("OpenDirector")
    private int openDirector;
    @JsonProperty("TotalWeight")
    private double totalWeight;
    /**
     * WAREID and WARENAME are all capitals, unlike the mixed-case keys above, and must appear that
     * way in the JSON.
     */
    @JsonProperty("WAREID")
    private String wareId;
    @JsonProperty("WARENAME")
    private String wareName;
    @JsonProperty("SLPrice")
    private double sLPrice;
    @JsonProperty("TPPrice")
    private double tPPrice;

    @JsonProperty("TradeDate")
    private long tradeDate;

    /**
     * Has no JSON annotation and an explicit false start value; IOrder's setThisDay is what
     * changes it.
     */
    private boolean thisDay = false;
}
