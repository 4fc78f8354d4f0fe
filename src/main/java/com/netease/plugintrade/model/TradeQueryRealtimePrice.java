/*
 * Holds one realtime quote snapshot: five buy levels and five sell levels, each with a price and a
 * quantity, plus latest price, change, change rate, previous average price and a trading status
 * flag. The setters carry @JsonProperty annotations naming the exact upper-case JSON keys, so a
 * Jackson mapper can fill an instance, and callers read the values back through the getters. Every
 * accessor first offers the call to the class-wide static hook. Only if the hook declines does the
 * accessor read or write the field itself. Every value except the status flag is kept as the
 * string received, with no parsing or range checks.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every string field null
 * and the status flag 0 until setters run.
 */
public class TradeQueryRealtimePrice {
	// Hot-patch hook: when set and a method is patched, the call is dispatched to it
	static LedeIncementalChange $ledeIncementalChange;
	/**
	 * 买1价
	 */
	private	String	BUYPRICE1;

	/**
	 * The && short-circuits, so isNeedPatch is never called while the hook is null. The integer
	 * argument is this method's own constant, which is how the hook tells which accessor is
	 * calling.
	 */
	public String getBUYPRICE1() {
		// A result from the hook is cast to String, so a patch returning another type fails here
		// with ClassCastException, while null passes the cast and is returned as is.
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 275361409, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 275361409, new Object[0]) : this.BUYPRICE1;
	}

	/**
	 * 买2价
	 */
	private	String	BUYPRICE2;

	/**
	 * A getter has no arguments to forward, so an empty Object array is passed; a new one is
	 * allocated for each of the two hook calls.
	 */
	public String getBUYPRICE2() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1762694880, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1762694880, new Object[0]) : this.BUYPRICE2;
	}

	/**
	 * 买3价
	 */
	private	String	BUYPRICE3;

	/**
	 * Returns null until setBUYPRICE3 has run, because the field has no initialiser.
	 */
	public String getBUYPRICE3() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 494216127, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 494216127, new Object[0]) : this.BUYPRICE3;
	}

	/**
	 * 买4价
	 */
	private	String	BUYPRICE4;

	/**
	 * Prices are held as text, so a caller that compares or sums levels must parse them; an empty
	 * or non-numeric string is returned exactly as stored.
	 */
	public String getBUYPRICE4() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1543840162, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1543840162, new Object[0]) : this.BUYPRICE4;
	}

	/**
	 * 买5价
	 */
	private	String	BUYPRICE5;

	public String getBUYPRICE5() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 713070845, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 713070845, new Object[0]) : this.BUYPRICE5;
	}

	/**
	 * 买1量
	 */
	private	String	BUYQTY1;

	/**
	 * Quantities are strings like the prices, so a value such as "1200" stays text and is never
	 * converted or checked for being positive.
	 */
	public String getBUYQTY1() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -297427922, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -297427922, new Object[0]) : this.BUYQTY1;
	}

	/**
	 * 买2量
	 */
	private	String	BUYQTY2;

	public String getBUYQTY2() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1959483085, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1959483085, new Object[0]) : this.BUYQTY2;
	}

	/**
	 * 买3量
	 */
	private	String	BUYQTY3;

	/**
	 * Buy level 3 follows the same pattern as the other levels; the level number appears only in
	 * the field and method names.
	 */
	public String getBUYQTY3() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -78573204, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -78573204, new Object[0]) : this.BUYQTY3;
	}

	/**
	 * 买4量
	 */
	private	String	BUYQTY4;

	public String getBUYQTY4() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2116629493, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -2116629493, new Object[0]) : this.BUYQTY4;
	}

	/**
	 * 买5量
	 */
	private	String	BUYQTY5;

	/**
	 * This is the last of the five buy quantities; no accessor takes a level index, so adding a
	 * sixth level would need new fields and methods.
	 */
	public String getBUYQTY5() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 140281514, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 140281514, new Object[0]) : this.BUYQTY5;
	}

	/**
	 * 最新价
	 */
	private	String	NEWPRICE;

	/**
	 * The latest price is kept alongside the ten book prices but is not derived from them; each
	 * value is set independently.
	 */
	public String getNEWPRICE() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2128592730, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 2128592730, new Object[0]) : this.NEWPRICE;
	}

	/**
	 * 涨跌
	 */
	private	String	RAISELOSS;

	/**
	 * The change and the change rate are stored separately, and no code keeps them consistent with
	 * the latest price or with each other.
	 */
	public String getRAISELOSS() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1326655936, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1326655936, new Object[0]) : this.RAISELOSS;
	}

	/**
	 * 卖1价
	 */
	private	String	SALEPRICE1;

	/**
	 * Sell-side accessors mirror the buy side one for one: five prices, then five quantities.
	 */
	public String getSALEPRICE1() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1333541612, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1333541612, new Object[0]) : this.SALEPRICE1;
	}

	/**
	 * 卖2价
	 */
	private	String	SALEPRICE2;

	public String getSALEPRICE2() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 923369395, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 923369395, new Object[0]) : this.SALEPRICE2;
	}

	/**
	 * 卖3价
	 */
	private	String	SALEPRICE3;

	/**
	 * Returns whatever text was last stored, or null if the field was never set.
	 */
	public String getSALEPRICE3() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1114686894, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1114686894, new Object[0]) : this.SALEPRICE3;
	}

	/**
	 * 卖4价
	 */
	private	String	SALEPRICE4;

	public String getSALEPRICE4() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1142224113, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1142224113, new Object[0]) : this.SALEPRICE4;
	}

	/**
	 * 卖5价
	 */
	private	String	SALEPRICE5;

	/**
	 * This is the last sell price; like the others it is stored as text.
	 */
	public String getSALEPRICE5() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -895832176, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -895832176, new Object[0]) : this.SALEPRICE5;
	}

	/**
	 * 卖1量
	 */
	private	String	SALEQTY1;

	/**
	 * Sell quantity 1 pairs with SALEPRICE1 only by the shared level number; no code links the two
	 * values.
	 */
	public String getSALEQTY1() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 755645313, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 755645313, new Object[0]) : this.SALEQTY1;
	}

	/**
	 * 卖2量
	 */
	private	String	SALEQTY2;

	public String getSALEQTY2() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1282410976, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1282410976, new Object[0]) : this.SALEQTY2;
	}

	/**
	 * 卖3量
	 */
	private	String	SALEQTY3;

	/**
	 * Same pattern as the other levels: the hook decides first, then the field is read.
	 */
	public String getSALEQTY3() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 974500031, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 974500031, new Object[0]) : this.SALEQTY3;
	}

	/**
	 * 卖4量
	 */
	private	String	SALEQTY4;

	public String getSALEQTY4() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1063556258, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -1063556258, new Object[0]) : this.SALEQTY4;
	}

	/**
	 * 卖5量
	 */
	private String SALEQTY5;

	/**
	 * This is the last sell quantity; after it come the status flag and the remaining quote
	 * values.
	 */
	public String getSALEQTY5() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1193354749, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 1193354749, new Object[0]) : this.SALEQTY5;
	}

	/**
	 * 交易状态
	 */
	private int TRADEFLAG;

	@JsonProperty("TRADEFLAG")
	public int getTRADEFLAG() {
		// The hook returns Object, so the result is taken as a Number and narrowed with
		// intValue(). A Long 5 gives 5, a Double 2.9 gives 2, and a null or non-Number result
		// throws.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2122311572, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, 2122311572, new Object[0])).intValue();
		// The field is a primitive, so an instance whose flag was never set returns 0, the same as
		// an explicit 0.
		return this.TRADEFLAG;
	}

	/**
	 * 涨幅
	 */
	private	String	UPRATE;

	/**
	 * The change rate is free text, so a value such as "1.25%" and one such as "0.0125" are both
	 * returned unchanged.
	 */
	public String getUPRATE() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -234566968, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, -234566968, new Object[0]) : this.UPRATE;
	}

	/**
	 * 昨均价
	 */
	private	String	YESAVGPRICE;

	/**
	 * Returns the previous average price as stored; nothing here compares it with the latest
	 * price.
	 */
	public String getYESAVGPRICE() {
		return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 757180305, new Object[0])
				? (String) $ledeIncementalChange.accessDispatch(this, 757180305, new Object[0]) : this.YESAVGPRICE;
	}

	/**
	 * The argument is passed to the hook in a one-element array, so a patched version receives
	 * exactly the value that would have been stored.
	 */
	@JsonProperty("BUYPRICE1")
	public void setBUYPRICE1(String BUYPRICE1) {
		// When the hook takes the call this assignment is skipped, so the field keeps its old
		// value unless the patched code writes it.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2131352957, new Object[]{BUYPRICE1}))
			$ledeIncementalChange.accessDispatch(this, 2131352957, new Object[]{BUYPRICE1});
		else this.BUYPRICE1 = BUYPRICE1;
	}

	/**
	 * Passing null stores null; there is no trimming, defaulting or validation.
	 */
	@JsonProperty("BUYPRICE2")
	public void setBUYPRICE2(String BUYPRICE2) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -918849858, new Object[]{BUYPRICE2}))
			$ledeIncementalChange.accessDispatch(this, -918849858, new Object[]{BUYPRICE2});
		else this.BUYPRICE2 = BUYPRICE2;
	}

	@JsonProperty("BUYPRICE3")
	public void setBUYPRICE3(String BUYPRICE3) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 325914623, new Object[]{BUYPRICE3}))
			$ledeIncementalChange.accessDispatch(this, 325914623, new Object[]{BUYPRICE3});
		else this.BUYPRICE3 = BUYPRICE3;
	}

	@JsonProperty("BUYPRICE4")
	public void setBUYPRICE4(String BUYPRICE4) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1570679104, new Object[]{BUYPRICE4}))
			$ledeIncementalChange.accessDispatch(this, 1570679104, new Object[]{BUYPRICE4});
		else this.BUYPRICE4 = BUYPRICE4;
	}

	/**
	 * Each setter sends its own constant, distinct from the constant of the matching getter, so
	 * the hook can patch reading and writing of one field separately.
	 */
	@JsonProperty("BUYPRICE5")
	public void setBUYPRICE5(String BUYPRICE5) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1479523711, new Object[]{BUYPRICE5}))
			$ledeIncementalChange.accessDispatch(this, -1479523711, new Object[]{BUYPRICE5});
		else this.BUYPRICE5 = BUYPRICE5;
	}

	/**
	 * Quantity setters accept any string, including negative or non-numeric text.
	 */
	@JsonProperty("BUYQTY1")
	public void setBUYQTY1(String BUYQTY1) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -512658832, new Object[]{BUYQTY1}))
			$ledeIncementalChange.accessDispatch(this, -512658832, new Object[]{BUYQTY1});
		else this.BUYQTY1 = BUYQTY1;
	}

	@JsonProperty("BUYQTY2")
	public void setBUYQTY2(String BUYQTY2) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 732105649, new Object[]{BUYQTY2}))
			$ledeIncementalChange.accessDispatch(this, 732105649, new Object[]{BUYQTY2});
		else this.BUYQTY2 = BUYQTY2;
	}

	@JsonProperty("BUYQTY3")
	public void setBUYQTY3(String BUYQTY3) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1976870130, new Object[]{BUYQTY3}))
			$ledeIncementalChange.accessDispatch(this, 1976870130, new Object[]{BUYQTY3});
		else this.BUYQTY3 = BUYQTY3;
	}

	@JsonProperty("BUYQTY4")
	public void setBUYQTY4(String BUYQTY4) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1073332685, new Object[]{BUYQTY4}))
			$ledeIncementalChange.accessDispatch(this, -1073332685, new Object[]{BUYQTY4});
		else this.BUYQTY4 = BUYQTY4;
	}

	@JsonProperty("BUYQTY5")
	public void setBUYQTY5(String BUYQTY5) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 171431796, new Object[]{BUYQTY5}))
			$ledeIncementalChange.accessDispatch(this, 171431796, new Object[]{BUYQTY5});
		else this.BUYQTY5 = BUYQTY5;
	}

	/**
	 * Setting the latest price does not touch the change, the change rate or the previous average
	 * price.
	 */
	@JsonProperty("NEWPRICE")
	public void setNEWPRICE(String NEWPRICE) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -403339684, new Object[]{NEWPRICE}))
			$ledeIncementalChange.accessDispatch(this, -403339684, new Object[]{NEWPRICE});
		else this.NEWPRICE = NEWPRICE;
	}

	@JsonProperty("RAISELOSS")
	public void setRAISELOSS(String RAISELOSS) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -286544482, new Object[]{RAISELOSS}))
			$ledeIncementalChange.accessDispatch(this, -286544482, new Object[]{RAISELOSS});
		else this.RAISELOSS = RAISELOSS;
	}

	/**
	 * Sell price setters follow the same rule as the buy side: the hook first, otherwise a plain
	 * assignment.
	 */
	@JsonProperty("SALEPRICE1")
	public void setSALEPRICE1(String SALEPRICE1) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -690068254, new Object[]{SALEPRICE1}))
			$ledeIncementalChange.accessDispatch(this, -690068254, new Object[]{SALEPRICE1});
		else this.SALEPRICE1 = SALEPRICE1;
	}

	@JsonProperty("SALEPRICE2")
	public void setSALEPRICE2(String SALEPRICE2) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 554696227, new Object[]{SALEPRICE2}))
			$ledeIncementalChange.accessDispatch(this, 554696227, new Object[]{SALEPRICE2});
		else this.SALEPRICE2 = SALEPRICE2;
	}

	@JsonProperty("SALEPRICE3")
	public void setSALEPRICE3(String SALEPRICE3) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1799460708, new Object[]{SALEPRICE3}))
			$ledeIncementalChange.accessDispatch(this, 1799460708, new Object[]{SALEPRICE3});
		else this.SALEPRICE3 = SALEPRICE3;
	}

	@JsonProperty("SALEPRICE4")
	public void setSALEPRICE4(String SALEPRICE4) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1250742107, new Object[]{SALEPRICE4}))
			$ledeIncementalChange.accessDispatch(this, -1250742107, new Object[]{SALEPRICE4});
		else this.SALEPRICE4 = SALEPRICE4;
	}

	/**
	 * Binds the key SALEPRICE5 in exact upper case; a differently cased key in the input would not
	 * reach this setter through this annotation.
	 */
	@JsonProperty("SALEPRICE5")
	public void setSALEPRICE5(String SALEPRICE5) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -5977626, new Object[]{SALEPRICE5}))
			$ledeIncementalChange.accessDispatch(this, -5977626, new Object[]{SALEPRICE5});
		else this.SALEPRICE5 = SALEPRICE5;
	}

	@JsonProperty("SALEQTY1")
	public void setSALEQTY1(String SALEQTY1) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -15036651, new Object[]{SALEQTY1}))
			$ledeIncementalChange.accessDispatch(this, -15036651, new Object[]{SALEQTY1});
		else this.SALEQTY1 = SALEQTY1;
	}

	@JsonProperty("SALEQTY2")
	public void setSALEQTY2(String SALEQTY2) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1229727830, new Object[]{SALEQTY2}))
			$ledeIncementalChange.accessDispatch(this, 1229727830, new Object[]{SALEQTY2});
		else this.SALEQTY2 = SALEQTY2;
	}

	@JsonProperty("SALEQTY3")
	public void setSALEQTY3(String SALEQTY3) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1820474985, new Object[]{SALEQTY3}))
			$ledeIncementalChange.accessDispatch(this, -1820474985, new Object[]{SALEQTY3});
		else this.SALEQTY3 = SALEQTY3;
	}

	@JsonProperty("SALEQTY4")
	public void setSALEQTY4(String SALEQTY4) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -575710504, new Object[]{SALEQTY4}))
			$ledeIncementalChange.accessDispatch(this, -575710504, new Object[]{SALEQTY4});
		else this.SALEQTY4 = SALEQTY4;
	}

	/**
	 * This is the last string setter for the order book; the status flag setter follows and takes
	 * a primitive instead.
	 */
	@JsonProperty("SALEQTY5")
	public void setSALEQTY5(String SALEQTY5) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 669053977, new Object[]{SALEQTY5}))
			$ledeIncementalChange.accessDispatch(this, 669053977, new Object[]{SALEQTY5});
		else this.SALEQTY5 = SALEQTY5;
	}

	/**
	 * A primitive int parameter cannot carry null, so a caller cannot clear the flag; 0 is the
	 * closest value.
	 */
	public void setTRADEFLAG(int TRADEFLAG) {
		// The int is boxed into an Integer because the hook takes its arguments as an Object
		// array, and the boxing is done again for the second call.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 427026318, new Object[]{new Integer(TRADEFLAG)}))
			$ledeIncementalChange.accessDispatch(this, 427026318, new Object[]{new Integer(TRADEFLAG)});
		else this.TRADEFLAG = TRADEFLAG;
	}

	/**
	 * Stores the change rate text as given; no percentage sign or decimal format is enforced.
	 */
	@JsonProperty("UPRATE")
	public void setUPRATE(String UPRATE) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -297894994, new Object[]{UPRATE}))
			$ledeIncementalChange.accessDispatch(this, -297894994, new Object[]{UPRATE});
		else this.UPRATE = UPRATE;
	}

	/**
	 * This is the last setter; like the others it either forwards the value to the hook or assigns
	 * it, never both.
	 */
	@JsonProperty("YESAVGPRICE")
	public void setYESAVGPRICE(String YESAVGPRICE) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1899333267, new Object[]{YESAVGPRICE}))
			$ledeIncementalChange.accessDispatch(this, -1899333267, new Object[]{YESAVGPRICE});
		else this.YESAVGPRICE = YESAVGPRICE;
	}


}
