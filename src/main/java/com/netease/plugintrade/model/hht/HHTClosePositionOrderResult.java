/*
 * Carries one closed-position record whose fields are filled from JSON through Jackson
 * annotations, each @JsonProperty naming its exact key. It also serves as an IOrder, exposing a
 * day value through getDateImpl and setDateImpl and a same-day flag through setThisDay and
 * isThisDay. That day value is not read from JSON: setCloseDate derives it by formatting the close
 * timestamp with TimeUtils.hhtTimeStampToDate as yyyyMMdd and parsing the digits as a long. Every
 * accessor first asks the static $ledeIncementalChange dispatcher, keyed by a fixed integer per
 * method, whether a patch applies; if so, the dispatched call replaces the field access.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.plugintrade.model.IOrder;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Jackson matches these keys case-sensitively as written, so the capitalised names and the
 * all-caps WAREID and WARENAME must match the payload exactly.
 */
public class HHTClosePositionOrderResult implements IOrder {

	// Hot-patch dispatcher; when set, patched methods are routed through it
	static LedeIncementalChange $ledeIncementalChange;

	/**
	 * Day of the close as a yyyyMMdd number: an eight-digit value whose numeric order follows
	 * calendar order. It stays 0 until setCloseDate or setDateImpl runs.
	 */
	@JsonIgnore
	private long date;
	
	/**
	 * Starts false and is never computed here; only setThisDay changes it.
	 */
	@JsonIgnore
	private boolean thisDay = false;
	
	/**
	 * Raw close timestamp in the form TimeUtils.hhtTimeStampToDate accepts. The day in date is
	 * refreshed only when this value arrives through setCloseDate; assigning the field any other
	 * way leaves date unchanged.
	 */
	@JsonProperty("CloseDate")
	private long closeDate;
	/**
	 * closeDirector and closeType are stored as plain int codes, and nothing in this class
	 * interprets their values.
	 */
	@JsonProperty("CloseDirector")
	private int closeDirector;
	@JsonProperty("ClosePl")
	private double closePl;
	@JsonProperty("ClosePlRate")
	private double closePlRate;
	@JsonProperty("ClosePositionID")
	private String closePositionID;
	@JsonProperty("ClosePrice")
	private double closePrice;
	@JsonProperty("CloseType")
	private int closeType;
	@JsonProperty("CommissionAmount")
	private double commissionAmount;
	@JsonProperty("CommodityID")
	private int commodityID;

	@JsonProperty("HoldPrice")
	private double holdPrice;
	@JsonProperty("MemberID")
	private int memberID;
	@JsonProperty("OpenDate")
	private long openDate;
	@JsonProperty("OpenPositionID")
	private String openPositionID;
	@JsonProperty("OpenPrice")
	private double openPrice;
	@JsonProperty("OpenType")
	private int openType;
	/**
	 * quantity and totalWeight are independent; no setter derives one from the other.
	 */
	@JsonProperty("Quantity")
	private int quantity;
	@JsonProperty("TotalWeight")
	private double totalWeight;
	/**
	 * tradeDate and openDate are kept only as raw values, and neither feeds date.
	 */
	@JsonProperty("TradeDate")
	private long tradeDate;
	@JsonProperty("WAREID")
	private String wareId;
	@JsonProperty("WARENAME")
	private String wareName;
	/**
	 * Pattern shared by every getter: with no dispatcher installed, or when isNeedPatch returns
	 * false for this method's integer, the field is returned. Otherwise the dispatched value is
	 * returned and the field is not read.
	 */
	public long getCloseDate() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1925673867, new Object[0])) {
			// Casting to Number rather than Long lets a patch return any numeric box. A
			// non-numeric result fails the cast, and a null result fails when unboxed.
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1925673867, new Object[0])).longValue();
		}
		return this.closeDate;
	}
	public int getCloseDirector() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2117879960, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -2117879960, new Object[0])).intValue();
		}
		return this.closeDirector;
	}
	public double getClosePl() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -562631853, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -562631853, new Object[0])).doubleValue();
		}
		return this.closePl;
	}
	public double getClosePlRate() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1939174061, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1939174061, new Object[0])).doubleValue();
		}
		return this.closePlRate;
	}
	public String getClosePositionID() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -664139565, new Object[0])) {
			// String getters cast directly, so a patch must return a String or null.
			return (String) $ledeIncementalChange.accessDispatch(this, -664139565, new Object[0]);
		}
		return this.closePositionID;
	}
	public double getClosePrice() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030808860, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2030808860, new Object[0])).doubleValue();
		}
		return this.closePrice;
	}
	public int getCloseType() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -543396586, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -543396586, new Object[0])).intValue();
		}
		return this.closeType;
	}
	public double getCommissionAmount() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 395580558, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 395580558, new Object[0])).doubleValue();
		}
		return this.commissionAmount;
	}
	public int getCommodityID() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -956392628, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -956392628, new Object[0])).intValue();
		}
		return this.commodityID;
	}
	/**
	 * Returns the derived yyyyMMdd day for IOrder, not closeDate itself. It is 0 if nothing has
	 * set it.
	 */
	@Override
	public long getDateImpl() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -408342817, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -408342817, new Object[0])).longValue();
		}
		return this.date;
	}
	public double getHoldPrice() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 779630473, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 779630473, new Object[0])).doubleValue();
		}
		return this.holdPrice;
	}
	public int getMemberID() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 906676645, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 906676645, new Object[0])).intValue();
		}
		return this.memberID;
	}
	public long getOpenDate() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1611407369, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1611407369, new Object[0])).longValue();
		}
		return this.openDate;
	}
	public String getOpenPositionID() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1399336597, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 1399336597, new Object[0]);
		}
		return this.openPositionID;
	}
	public double getOpenPrice() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 878482014, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 878482014, new Object[0])).doubleValue();
		}
		return this.openPrice;
	}
	public int getOpenType() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -857663084, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -857663084, new Object[0])).intValue();
		}
		return this.openType;
	}
	public int getQuantity() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1455079941, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1455079941, new Object[0])).intValue();
		}
		return this.quantity;
	}
	public double getTotalWeight() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030374683, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2030374683, new Object[0])).doubleValue();
		}
		return this.totalWeight;
	}
	public long getTradeDate() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 47536887, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 47536887, new Object[0])).longValue();
		}
		return this.tradeDate;
	}
	public String getWareId() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
		}
		return this.wareId;
	}
	public String getWareName() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
		}
		return this.wareName;
	}
	public boolean isThisDay() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1794067937, new Object[0])) {
			return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1794067937, new Object[0])).booleanValue();
		}
		return this.thisDay;
	}
	/**
	 * Stores the raw timestamp and then derives date from it. A patched call returns before both
	 * steps, so neither field changes.
	 */
	public void setCloseDate(long closeDate) {
		// Primitive arguments are boxed into a fresh Object array for isNeedPatch and again for
		// accessDispatch, because the dispatcher takes only objects.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1373774311, new Object[]{new Long(closeDate)})) {
			$ledeIncementalChange.accessDispatch(this, -1373774311, new Object[]{new Long(closeDate)});
			return;
		}
		this.closeDate = closeDate;
		// Goes through setDateImpl rather than assigning date, so a patch on setDateImpl also
		// intercepts the derived day. If the formatted text is not all digits, Long.parseLong
		// throws NumberFormatException after closeDate is already stored, leaving date at its
		// previous value.
		setDateImpl(Long.parseLong(TimeUtils.hhtTimeStampToDate(closeDate, "yyyyMMdd")));
	}
	public void setCloseDirector(int closeDirector) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1306471482, new Object[]{new Integer(closeDirector)})) {
			$ledeIncementalChange.accessDispatch(this, 1306471482, new Object[]{new Integer(closeDirector)});
			return;
		}
		this.closeDirector = closeDirector;
	}
	/**
	 * Stored as given. closePlRate is not recalculated from closePl or the prices here, so the two
	 * only agree if the caller sets both consistently.
	 */
	public void setClosePl(double closePl) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 649059461, new Object[]{new Double(closePl)})) {
			$ledeIncementalChange.accessDispatch(this, 649059461, new Object[]{new Double(closePl)});
			return;
		}
		this.closePl = closePl;
	}
	public void setClosePlRate(double closePlRate) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1528556411, new Object[]{new Double(closePlRate)})) {
			$ledeIncementalChange.accessDispatch(this, -1528556411, new Object[]{new Double(closePlRate)});
			return;
		}
		this.closePlRate = closePlRate;
	}
	/**
	 * Position ids are stored as given; no check links closePositionID to openPositionID.
	 */
	public void setClosePositionID(String closePositionID) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -285284757, new Object[]{closePositionID})) {
			$ledeIncementalChange.accessDispatch(this, -285284757, new Object[]{closePositionID});
			return;
		}
		this.closePositionID = closePositionID;
	}
	/**
	 * closePrice, openPrice and holdPrice are independent, and no setter derives one from another.
	 */
	public void setClosePrice(double closePrice) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -549375932, new Object[]{new Double(closePrice)})) {
			$ledeIncementalChange.accessDispatch(this, -549375932, new Object[]{new Double(closePrice)});
			return;
		}
		this.closePrice = closePrice;
	}
	public void setCloseType(int closeType) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -605547956, new Object[]{new Integer(closeType)})) {
			$ledeIncementalChange.accessDispatch(this, -605547956, new Object[]{new Integer(closeType)});
			return;
		}
		this.closeType = closeType;
	}
	/**
	 * Stored as given, with no sign or range check.
	 */
	public void setCommissionAmount(double commissionAmount) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1425960430, new Object[]{new Double(commissionAmount)})) {
			$ledeIncementalChange.accessDispatch(this, -1425960430, new Object[]{new Double(commissionAmount)});
			return;
		}
		this.commissionAmount = commissionAmount;
	}
	public void setCommodityID(int commodityID) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1127098410, new Object[]{new Integer(commodityID)})) {
			$ledeIncementalChange.accessDispatch(this, -1127098410, new Object[]{new Integer(commodityID)});
			return;
		}
		this.commodityID = commodityID;
	}
	/**
	 * Accepts any long, including values not in yyyyMMdd form. In this class, setCloseDate is its
	 * only caller.
	 */
	@Override
	public void setDateImpl(long date) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1605137491, new Object[]{new Long(date)})) {
			$ledeIncementalChange.accessDispatch(this, -1605137491, new Object[]{new Long(date)});
			return;
		}
		this.date = date;
	}
	public void setHoldPrice(double holdPrice) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1753580559, new Object[]{new Double(holdPrice)})) {
			$ledeIncementalChange.accessDispatch(this, 1753580559, new Object[]{new Double(holdPrice)});
			return;
		}
		this.holdPrice = holdPrice;
	}
	/**
	 * memberID and commodityID are plain ints stored without validation; zero and negative values
	 * pass through.
	 */
	public void setMemberID(int memberID) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 505759237, new Object[]{new Integer(memberID)})) {
			$ledeIncementalChange.accessDispatch(this, 505759237, new Object[]{new Integer(memberID)});
			return;
		}
		this.memberID = memberID;
	}
	public void setOpenDate(long openDate) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 877576131, new Object[]{new Long(openDate)})) {
			$ledeIncementalChange.accessDispatch(this, 877576131, new Object[]{new Long(openDate)});
			return;
		}
		this.openDate = openDate;
	}
	public void setOpenPositionID(String openPositionID) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 711574913, new Object[]{openPositionID})) {
			$ledeIncementalChange.accessDispatch(this, 711574913, new Object[]{openPositionID});
			return;
		}
		this.openPositionID = openPositionID;
	}
	public void setOpenPrice(double openPrice) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 523011034, new Object[]{new Double(openPrice)})) {
			$ledeIncementalChange.accessDispatch(this, 523011034, new Object[]{new Double(openPrice)});
			return;
		}
		this.openPrice = openPrice;
	}
	public void setOpenType(int openType) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1645802486, new Object[]{new Integer(openType)})) {
			$ledeIncementalChange.accessDispatch(this, 1645802486, new Object[]{new Integer(openType)});
			return;
		}
		this.openType = openType;
	}
	/**
	 * There is no range check, so zero or negative quantities are stored as given.
	 */
	public void setQuantity(int quantity) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 305749103, new Object[]{new Integer(quantity)})) {
			$ledeIncementalChange.accessDispatch(this, 305749103, new Object[]{new Integer(quantity)});
			return;
		}
		this.quantity = quantity;
	}
	/**
	 * This is the only way thisDay changes; nothing here compares date with the current day.
	 */
	@Override
	public void setThisDay(boolean thisDay) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -777855151, new Object[]{new Boolean(thisDay)})) {
			$ledeIncementalChange.accessDispatch(this, -777855151, new Object[]{new Boolean(thisDay)});
			return;
		}
		this.thisDay = thisDay;
	}
	public void setTotalWeight(double totalWeight) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1268370365, new Object[]{new Double(totalWeight)})) {
			$ledeIncementalChange.accessDispatch(this, 1268370365, new Object[]{new Double(totalWeight)});
			return;
		}
		this.totalWeight = totalWeight;
	}
	/**
	 * Unlike setCloseDate, this stores the raw value and derives nothing.
	 */
	public void setTradeDate(long tradeDate) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 533521453, new Object[]{new Long(tradeDate)})) {
			$ledeIncementalChange.accessDispatch(this, 533521453, new Object[]{new Long(tradeDate)});
			return;
		}
		this.tradeDate = tradeDate;
	}
	public void setWareId(String wareId) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
			$ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
			return;
		}
		this.wareId = wareId;
	}
	/**
	 * Same patch-then-assign pattern as the other setters, and a null name is stored as is.
	 */
	public void setWareName(String wareName) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
			$ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
			return;
		}
		this.wareName = wareName;
	}

	
	
}
