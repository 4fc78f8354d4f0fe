/*
 * Holds one market-data snapshot as plain mutable fields, mostly text, and exposes each field
 * through a getter and a setter. The getters do no conversion, except that isEnableTrade turns an
 * int into a boolean, and the setters do no validation. Every accessor and toString first checks
 * the static LedeIncementalChange hook. When the hook is set and isNeedPatch accepts this
 * instance, the method's identifier and its arguments, the call goes to accessDispatch and the
 * method's own body is skipped. With no hook installed the class behaves as an ordinary bean.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies the default one. Every String field starts as null,
 * tradeFlag as -1 and enableTrade as 0 until a setter runs. Standard Java serialization can write
 * and read the instance fields below.
 */
public class NPMFullMarketInfo implements Serializable
{
    /**
     * Shared by all instances and assignable from anywhere in the package. While it is null, each
     * accessor runs its own body. Because it is static it is never part of a serialized object, so
     * a deserialized instance sees whatever hook the receiving process currently holds.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Pinned at 1 so the stream identity does not come from the class's computed default. Changing
     * it makes streams written under the old value fail with InvalidClassException when read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identity and naming fields, kept exactly as received. Their setters store the given
     * reference, including null or empty text, with no trimming, format check or uniqueness rule.
     */
    private String goodsName;
    private String goodsId;
    private String partnerId;
    private String partnerName;
    private String exchID;
    private String markWareID;
    private String blockID;
    private String wareID;
    private String wareName;
    /**
     * Prices, changes and counts are held as String rather than as numbers, so text such as
     * "12.50" passes through unparsed. Any arithmetic on them must parse first and handle null,
     * which every one of these fields holds until set.
     */
    private String openPrice;
    private String newPrice;
    private String raiseLoss;
    private String upRate;
    private String highPrice;
    private String lowerPrice;
    private String avgPrice;
    private String contNum;
    private String holdNum;
    private String yesAvgPrice;
    private String lastClosePrice;
    /**
     * Five numbered buy prices, then five buy quantities, five sale prices and five sale
     * quantities. They pair only by suffix, so buyPrice1 goes with buyNum1, and nothing in the
     * class keeps a pair consistent. A caller changing one level must set both halves itself.
     */
    private String buyPrice1;
    private String buyPrice2;
    private String buyPrice3;
    private String buyPrice4;
    private String buyPrice5;
    private String buyNum1;
    private String buyNum2;
    private String buyNum3;
    private String buyNum4;
    private String buyNum5;
    private String salePrice1;
    private String salePrice2;
    private String salePrice3;
    private String salePrice4;
    private String salePrice5;
    private String saleNum1;
    private String saleNum2;
    private String saleNum3;
    private String saleNum4;
    private String saleNum5;
    /**
     * Stored alongside contNum but never derived from it or from any price. Each of these values
     * is set independently through its own setter.
     */
    private String contMoney;
    private String realNum;
    /**
     * Date and time values kept as raw text. The class never parses or compares them, so their
     * format is whatever the producer used.
     */
    private String fdate;
    private String ftime;
    private String minTime;
    private String synTime;
    /**
     * A String despite its name. It is unrelated in code to tradeFlag and enableTrade, and none of
     * the three is computed from the others.
     */
    private String isTradeTime;
    /**
     * Initialised to -1 instead of Java's default 0, so a new instance differs from one on which
     * setTradeFlag(0) was called. Calling setTradeFlag(-1) makes the two indistinguishable again.
     */
    private int tradeFlag = -1;
    private String category;
    /**
     * Stored as an int but exposed only as a boolean through isEnableTrade, while setEnableTrade
     * takes the int. toString prints the raw number, so a value of 7 shows as enableTrade=7 there
     * but reads back as true.
     */
    private int enableTrade;

    // Lets patched code reach the superclass implementation of toString().
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Only matches the identifier toString hands to the hook. In that case it returns Object's
        // implementation, the class name, '@' and the hex hash code, and for any other identifier
        // it returns null. The target and args parameters are not read; super always refers to
        // this object's own superclass call.
        return methodId == -2128160755 ? (String) super.toString() : null;
    }

    /**
     * Getter pattern used by every getter. The static hook is copied into a local and checked for
     * null before isNeedPatch is called with this instance, this method's identifier and an empty
     * argument array. Only a true answer sends the call to accessDispatch; otherwise the field is
     * returned as stored, possibly null.
     */
    public String getAvgPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 805999116, new Object[0])) {
            // The dispatched result is cast to String. A result of another type, such as an
            // Integer, throws ClassCastException here, while null passes through as null.
            return (String) $ledeIncementalChange.accessDispatch(this, 805999116, new Object[0]);
        }
        return this.avgPrice;
    }

    /**
     * Each method carries its own identifier, and the same value is used in both its isNeedPatch
     * and accessDispatch calls. This getter's value differs from the one setBlockID uses, so
     * reading and writing the same field are presented to the hook as separate methods.
     */
    public String getBlockID() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2053650425, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2053650425, new Object[0]);
        }
        return this.blockID;
    }

    /**
     * The quantity paired with buyPrice1. Like every level field it stays null until setBuyNum1
     * runs, so a level that was never filled reads as null, not as "0".
     */
    public String getBuyNum1() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 253007102, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 253007102, new Object[0]);
        }
        return this.buyNum1;
    }

    /**
     * Second-level buy quantity; its value is returned as stored and is not compared with buyNum1
     * or any other level.
     */
    public String getBuyNum2() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1785049187, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1785049187, new Object[0]);
        }
        return this.buyNum2;
    }

    public String getBuyNum3() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 471861820, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 471861820, new Object[0]);
        }
        return this.buyNum3;
    }

    public String getBuyNum4() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1566194469, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1566194469, new Object[0]);
        }
        return this.buyNum4;
    }

    public String getBuyNum5() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 690716538, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 690716538, new Object[0]);
        }
        return this.buyNum5;
    }

    /**
     * First-level buy price. No ordering among buyPrice1 to buyPrice5 is checked, so the class
     * accepts levels in any order the producer supplies.
     */
    public String getBuyPrice1() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -601869695, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -601869695, new Object[0]);
        }
        return this.buyPrice1;
    }

    public String getBuyPrice2() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1655041312, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1655041312, new Object[0]);
        }
        return this.buyPrice2;
    }

    public String getBuyPrice3() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -383014977, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -383014977, new Object[0]);
        }
        return this.buyPrice3;
    }

    public String getBuyPrice4() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1873896030, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1873896030, new Object[0]);
        }
        return this.buyPrice4;
    }

    /**
     * Fifth and last buy-price level. The class has no sixth field, so deeper levels from a source
     * cannot be held here.
     */
    public String getBuyPrice5() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -164160259, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -164160259, new Object[0]);
        }
        return this.buyPrice5;
    }

    /**
     * Returns the category text as given. No enumeration or allowed set is enforced, so callers
     * comparing it should expect arbitrary strings and null.
     */
    public String getCategory() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -423164667, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -423164667, new Object[0]);
        }
        return this.category;
    }

    /**
     * Returns the stored text only; the class never multiplies a price by a quantity to produce or
     * check this value.
     */
    public String getContMoney() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 431945729, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 431945729, new Object[0]);
        }
        return this.contMoney;
    }

    public String getContNum() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1485056261, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1485056261, new Object[0]);
        }
        return this.contNum;
    }

    /**
     * The exchange identifier as supplied by setExchID. Neither it nor the other ID fields are
     * used by equals or hashCode, because the class does not override them; two instances with
     * identical fields are still unequal under equals.
     */
    public String getExchID() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 464735280, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 464735280, new Object[0]);
        }
        return this.exchID;
    }

    /**
     * Raw date text. Because it is a String, ordering two snapshots by it only works if the
     * producer's format sorts lexically.
     */
    public String getFdate() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1547591077, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1547591077, new Object[0]);
        }
        return this.fdate;
    }

    public String getFtime() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1082672996, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1082672996, new Object[0]);
        }
        return this.ftime;
    }

    /**
     * goodsId and wareID are separate fields with separate setters. Nothing copies one into the
     * other, so a caller relying on both must fill both.
     */
    public String getGoodsId() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 445921022, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 445921022, new Object[0]);
        }
        return this.goodsId;
    }

    public String getGoodsName() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1220542578, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1220542578, new Object[0]);
        }
        return this.goodsName;
    }

    /**
     * The stored high. It is never recomputed when newPrice changes, so it can lag behind a newer
     * price set on the same instance.
     */
    public String getHighPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1861896584, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1861896584, new Object[0]);
        }
        return this.highPrice;
    }

    public String getHoldNum() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 349799816, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 349799816, new Object[0]);
        }
        return this.holdNum;
    }

    /**
     * Returns text, not a boolean. The class never interprets it, and it has no effect on
     * isEnableTrade or getTradeFlag.
     */
    public String getIsTradeTime() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -665582456, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -665582456, new Object[0]);
        }
        return this.isTradeTime;
    }

    /**
     * The previous close as stored. raiseLoss and upRate are not derived from it and newPrice
     * here; they are read from their own fields.
     */
    public String getLastClosePrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1155032252, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1155032252, new Object[0]);
        }
        return this.lastClosePrice;
    }

    /**
     * Returned without any check against highPrice, so an instance may hold a lowerPrice larger
     * than its highPrice if set that way.
     */
    public String getLowerPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 2042391291, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2042391291, new Object[0]);
        }
        return this.lowerPrice;
    }

    public String getMarkWareID() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1625330594, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1625330594, new Object[0]);
        }
        return this.markWareID;
    }

    public String getMinTime() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1076203152, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1076203152, new Object[0]);
        }
        return this.minTime;
    }

    /**
     * The latest price as last assigned. Setting it updates no other field, so companions such as
     * highPrice, lowerPrice, raiseLoss and upRate must be set separately to stay in step.
     */
    public String getNewPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -532104358, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -532104358, new Object[0]);
        }
        return this.newPrice;
    }

    public String getOpenPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 187076656, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 187076656, new Object[0]);
        }
        return this.openPrice;
    }

    public String getPartnerId() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]);
        }
        return this.partnerId;
    }

    public String getPartnerName() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 317520092, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 317520092, new Object[0]);
        }
        return this.partnerName;
    }

    /**
     * Returns the stored change text. It is not computed from newPrice and lastClosePrice, so the
     * two can disagree if only one is updated.
     */
    public String getRaiseLoss() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -244111840, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -244111840, new Object[0]);
        }
        return this.raiseLoss;
    }

    public String getRealNum() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1292172647, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1292172647, new Object[0]);
        }
        return this.realNum;
    }

    /**
     * First-level sale quantity, paired by suffix with salePrice1; the pairing exists only in
     * naming.
     */
    public String getSaleNum1() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1744445489, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1744445489, new Object[0]);
        }
        return this.saleNum1;
    }

    public String getSaleNum2() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -293610800, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -293610800, new Object[0]);
        }
        return this.saleNum2;
    }

    public String getSaleNum3() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1963300207, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1963300207, new Object[0]);
        }
        return this.saleNum3;
    }

    public String getSaleNum4() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -74756082, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -74756082, new Object[0]);
        }
        return this.saleNum4;
    }

    public String getSaleNum5() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2112812371, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2112812371, new Object[0]);
        }
        return this.saleNum5;
    }

    /**
     * First-level sale price, independent of buyPrice1. Nothing ensures the sale side is at or
     * above the buy side.
     */
    public String getSalePrice1() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1848656652, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1848656652, new Object[0]);
        }
        return this.salePrice1;
    }

    public String getSalePrice2() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 408254355, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 408254355, new Object[0]);
        }
        return this.salePrice2;
    }

    public String getSalePrice3() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1629801934, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1629801934, new Object[0]);
        }
        return this.salePrice3;
    }

    public String getSalePrice4() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 627109073, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 627109073, new Object[0]);
        }
        return this.salePrice4;
    }

    public String getSalePrice5() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1410947216, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1410947216, new Object[0]);
        }
        return this.salePrice5;
    }

    /**
     * Another raw time string, kept apart from fdate, ftime and minTime. None of the four is
     * derived from another.
     */
    public String getSynTime() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 2048706266, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2048706266, new Object[0]);
        }
        return this.synTime;
    }

    /**
     * The only getter that unboxes a Number. A dispatched Long 3L yields 3, and a Long of
     * 4294967297 narrows through intValue to 1. A null result throws NullPointerException and a
     * non-Number throws ClassCastException.
     */
    public int getTradeFlag() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -131310668, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -131310668, new Object[0])).intValue();
        }
        // Returns -1 for an instance whose setTradeFlag was never called, because of the field
        // initialiser.
        return this.tradeFlag;
    }

    /**
     * Rate text as stored. Its units and sign convention are whatever the producer used, since the
     * class neither parses nor formats it.
     */
    public String getUpRate() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1001683320, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1001683320, new Object[0]);
        }
        return this.upRate;
    }

    public String getWareID() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1011885973, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1011885973, new Object[0]);
        }
        return this.wareID;
    }

    public String getWareName() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return this.wareName;
    }

    /**
     * Stored separately from avgPrice. Updating one leaves the other untouched.
     */
    public String getYesAvgPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1094262673, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1094262673, new Object[0]);
        }
        return this.yesAvgPrice;
    }

    /**
     * Any non-zero value reads as true. setEnableTrade(1) and setEnableTrade(-5) both give true,
     * only 0 gives false, and a new instance gives false because the field defaults to 0.
     */
    public boolean isEnableTrade() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -687926494, new Object[0])) {
            // The dispatched result is cast to Boolean and unboxed. A null result throws
            // NullPointerException and, for example, an Integer 1 throws ClassCastException rather
            // than being read as true.
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -687926494, new Object[0])).booleanValue();
        }
        return this.enableTrade != 0;
    }

    /**
     * Setter pattern used by every setter. The argument is wrapped in a one-element array for both
     * the check and the dispatch. When the hook takes the call, the method returns before
     * assigning, so the field keeps its old value unless the dispatched code writes it.
     */
    public void setAvgPrice(String avgPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1545931242, new Object[]{avgPrice})) {
            $ledeIncementalChange.accessDispatch(this, 1545931242, new Object[]{avgPrice});
            // This early return is what stops the original assignment from also running after the
            // dispatched version, which would otherwise overwrite whatever that version stored.
            return;
        }
        // A plain reference store. Passing null clears the value, and the String is kept as the
        // same object the caller passed.
        this.avgPrice = avgPrice;
    }

    public void setBlockID(String blockID) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 879018423, new Object[]{blockID})) {
            $ledeIncementalChange.accessDispatch(this, 879018423, new Object[]{blockID});
            return;
        }
        this.blockID = blockID;
    }

    /**
     * Sets only the first buy quantity. buyPrice1 is not touched, so a half-updated level is
     * possible if the caller sets just one side.
     */
    public void setBuyNum1(String buyNum1) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -629042272, new Object[]{buyNum1})) {
            $ledeIncementalChange.accessDispatch(this, -629042272, new Object[]{buyNum1});
            return;
        }
        this.buyNum1 = buyNum1;
    }

    public void setBuyNum2(String buyNum2) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 615722209, new Object[]{buyNum2})) {
            $ledeIncementalChange.accessDispatch(this, 615722209, new Object[]{buyNum2});
            return;
        }
        this.buyNum2 = buyNum2;
    }

    public void setBuyNum3(String buyNum3) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1860486690, new Object[]{buyNum3})) {
            $ledeIncementalChange.accessDispatch(this, 1860486690, new Object[]{buyNum3});
            return;
        }
        this.buyNum3 = buyNum3;
    }

    public void setBuyNum4(String buyNum4) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1189716125, new Object[]{buyNum4})) {
            $ledeIncementalChange.accessDispatch(this, -1189716125, new Object[]{buyNum4});
            return;
        }
        this.buyNum4 = buyNum4;
    }

    public void setBuyNum5(String buyNum5) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 55048356, new Object[]{buyNum5})) {
            $ledeIncementalChange.accessDispatch(this, 55048356, new Object[]{buyNum5});
            return;
        }
        this.buyNum5 = buyNum5;
    }

    /**
     * The price half of buy level 1. Assigning it does not clear or shift the other levels, so
     * stale deeper levels remain until each is overwritten.
     */
    public void setBuyPrice1(String buyPrice1) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 706992509, new Object[]{buyPrice1})) {
            $ledeIncementalChange.accessDispatch(this, 706992509, new Object[]{buyPrice1});
            return;
        }
        this.buyPrice1 = buyPrice1;
    }

    public void setBuyPrice2(String buyPrice2) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1951756990, new Object[]{buyPrice2})) {
            $ledeIncementalChange.accessDispatch(this, 1951756990, new Object[]{buyPrice2});
            return;
        }
        this.buyPrice2 = buyPrice2;
    }

    public void setBuyPrice3(String buyPrice3) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1098445825, new Object[]{buyPrice3})) {
            $ledeIncementalChange.accessDispatch(this, -1098445825, new Object[]{buyPrice3});
            return;
        }
        this.buyPrice3 = buyPrice3;
    }

    public void setBuyPrice4(String buyPrice4) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 146318656, new Object[]{buyPrice4})) {
            $ledeIncementalChange.accessDispatch(this, 146318656, new Object[]{buyPrice4});
            return;
        }
        this.buyPrice4 = buyPrice4;
    }

    public void setBuyPrice5(String buyPrice5) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1391083137, new Object[]{buyPrice5})) {
            $ledeIncementalChange.accessDispatch(this, 1391083137, new Object[]{buyPrice5});
            return;
        }
        this.buyPrice5 = buyPrice5;
    }

    /**
     * Stores whatever category text is passed, null included; the class keeps no list of accepted
     * values.
     */
    public void setCategory(String category) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 2096559633, new Object[]{category})) {
            $ledeIncementalChange.accessDispatch(this, 2096559633, new Object[]{category});
            return;
        }
        this.category = category;
    }

    public void setContMoney(String contMoney) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1604467715, new Object[]{contMoney})) {
            $ledeIncementalChange.accessDispatch(this, -1604467715, new Object[]{contMoney});
            return;
        }
        this.contMoney = contMoney;
    }

    public void setContNum(String contNum) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1325568323, new Object[]{contNum})) {
            $ledeIncementalChange.accessDispatch(this, 1325568323, new Object[]{contNum});
            return;
        }
        this.contNum = contNum;
    }

    /**
     * The int is boxed into an Integer so it fits the Object[] the hook receives. Any int is
     * stored unchanged, and only whether it equals zero matters to isEnableTrade.
     */
    public void setEnableTrade(int enableTrade) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1429208355, new Object[]{new Integer(enableTrade)})) {
            $ledeIncementalChange.accessDispatch(this, -1429208355, new Object[]{new Integer(enableTrade)});
            return;
        }
        // No clamping to 0 or 1, so toString may later show values such as enableTrade=2 even
        // though the getter reports only true.
        this.enableTrade = enableTrade;
    }

    /**
     * Exchange identifier stored without checks; an empty string and null are both kept as given.
     */
    public void setExchID(String exchID) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -94361786, new Object[]{exchID})) {
            $ledeIncementalChange.accessDispatch(this, -94361786, new Object[]{exchID});
            return;
        }
        this.exchID = exchID;
    }

    /**
     * Date text stored verbatim; ftime, minTime and synTime are not adjusted to match.
     */
    public void setFdate(String fdate) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2125775133, new Object[]{fdate})) {
            $ledeIncementalChange.accessDispatch(this, -2125775133, new Object[]{fdate});
            return;
        }
        this.fdate = fdate;
    }

    public void setFtime(String ftime) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -598216510, new Object[]{ftime})) {
            $ledeIncementalChange.accessDispatch(this, -598216510, new Object[]{ftime});
            return;
        }
        this.ftime = ftime;
    }

    /**
     * No uniqueness or format rule; two instances can carry the same goodsId without any conflict
     * being detected here.
     */
    public void setGoodsId(String goodsId) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1056321952, new Object[]{goodsId})) {
            $ledeIncementalChange.accessDispatch(this, 1056321952, new Object[]{goodsId});
            return;
        }
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1291997680, new Object[]{goodsName})) {
            $ledeIncementalChange.accessDispatch(this, -1291997680, new Object[]{goodsName});
            return;
        }
        this.goodsName = goodsName;
    }

    /**
     * Stores the high as given. It is not compared with newPrice or lowerPrice, so callers must
     * keep the three consistent themselves.
     */
    public void setHighPrice(String highPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -225664170, new Object[]{highPrice})) {
            $ledeIncementalChange.accessDispatch(this, -225664170, new Object[]{highPrice});
            return;
        }
        this.highPrice = highPrice;
    }

    public void setHoldNum(String holdNum) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1923435434, new Object[]{holdNum})) {
            $ledeIncementalChange.accessDispatch(this, -1923435434, new Object[]{holdNum});
            return;
        }
        this.holdNum = holdNum;
    }

    /**
     * Takes free text despite the boolean-sounding name. No parsing happens here, and enableTrade
     * is left as it was.
     */
    public void setIsTradeTime(String isTradeTime) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1239661398, new Object[]{isTradeTime})) {
            $ledeIncementalChange.accessDispatch(this, 1239661398, new Object[]{isTradeTime});
            return;
        }
        this.isTradeTime = isTradeTime;
    }

    /**
     * Assigning the previous close does not recompute raiseLoss or upRate, which keep their
     * earlier values.
     */
    public void setLastClosePrice(String lastClosePrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1728074810, new Object[]{lastClosePrice})) {
            $ledeIncementalChange.accessDispatch(this, 1728074810, new Object[]{lastClosePrice});
            return;
        }
        this.lastClosePrice = lastClosePrice;
    }

    public void setLowerPrice(String lowerPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 884636635, new Object[]{lowerPrice})) {
            $ledeIncementalChange.accessDispatch(this, 884636635, new Object[]{lowerPrice});
            return;
        }
        this.lowerPrice = lowerPrice;
    }

    public void setMarkWareID(String markWareID) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1145592104, new Object[]{markWareID})) {
            $ledeIncementalChange.accessDispatch(this, -1145592104, new Object[]{markWareID});
            return;
        }
        this.markWareID = markWareID;
    }

    public void setMinTime(String minTime) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -879768498, new Object[]{minTime})) {
            $ledeIncementalChange.accessDispatch(this, -879768498, new Object[]{minTime});
            return;
        }
        this.minTime = minTime;
    }

    /**
     * Replaces only newPrice. A quote refresh that should move the high, the low or the change
     * must call those setters as well.
     */
    public void setNewPrice(String newPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1280570788, new Object[]{newPrice})) {
            $ledeIncementalChange.accessDispatch(this, -1280570788, new Object[]{newPrice});
            return;
        }
        this.newPrice = newPrice;
    }

    public void setOpenPrice(String openPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -605474386, new Object[]{openPrice})) {
            $ledeIncementalChange.accessDispatch(this, -605474386, new Object[]{openPrice});
            return;
        }
        this.openPrice = openPrice;
    }

    public void setPartnerId(String partnerId) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
            return;
        }
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1651069314, new Object[]{partnerName})) {
            $ledeIncementalChange.accessDispatch(this, 1651069314, new Object[]{partnerName});
            return;
        }
        this.partnerName = partnerName;
    }

    /**
     * Change text stored as supplied. The class does not check that its sign agrees with newPrice
     * minus lastClosePrice.
     */
    public void setRaiseLoss(String raiseLoss) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1087415874, new Object[]{raiseLoss})) {
            $ledeIncementalChange.accessDispatch(this, -1087415874, new Object[]{raiseLoss});
            return;
        }
        this.raiseLoss = raiseLoss;
    }

    public void setRealNum(String realNum) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1520318551, new Object[]{realNum})) {
            $ledeIncementalChange.accessDispatch(this, 1520318551, new Object[]{realNum});
            return;
        }
        this.realNum = realNum;
    }

    /**
     * Sale quantity for level 1. Like every level setter it accepts null, which toString later
     * shows as 'null'.
     */
    public void setSaleNum1(String saleNum1) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 572997733, new Object[]{saleNum1})) {
            $ledeIncementalChange.accessDispatch(this, 572997733, new Object[]{saleNum1});
            return;
        }
        this.saleNum1 = saleNum1;
    }

    public void setSaleNum2(String saleNum2) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1817762214, new Object[]{saleNum2})) {
            $ledeIncementalChange.accessDispatch(this, 1817762214, new Object[]{saleNum2});
            return;
        }
        this.saleNum2 = saleNum2;
    }

    public void setSaleNum3(String saleNum3) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1232440601, new Object[]{saleNum3})) {
            $ledeIncementalChange.accessDispatch(this, -1232440601, new Object[]{saleNum3});
            return;
        }
        this.saleNum3 = saleNum3;
    }

    public void setSaleNum4(String saleNum4) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 12323880, new Object[]{saleNum4})) {
            $ledeIncementalChange.accessDispatch(this, 12323880, new Object[]{saleNum4});
            return;
        }
        this.saleNum4 = saleNum4;
    }

    public void setSaleNum5(String saleNum5) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1257088361, new Object[]{saleNum5})) {
            $ledeIncementalChange.accessDispatch(this, 1257088361, new Object[]{saleNum5});
            return;
        }
        this.saleNum5 = saleNum5;
    }

    /**
     * Price half of sale level 1; setting it leaves saleNum1 and all buy-side fields unchanged.
     */
    public void setSalePrice1(String salePrice1) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 521234690, new Object[]{salePrice1})) {
            $ledeIncementalChange.accessDispatch(this, 521234690, new Object[]{salePrice1});
            return;
        }
        this.salePrice1 = salePrice1;
    }

    public void setSalePrice2(String salePrice2) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1765999171, new Object[]{salePrice2})) {
            $ledeIncementalChange.accessDispatch(this, 1765999171, new Object[]{salePrice2});
            return;
        }
        this.salePrice2 = salePrice2;
    }

    public void setSalePrice3(String salePrice3) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -1284203644, new Object[]{salePrice3})) {
            $ledeIncementalChange.accessDispatch(this, -1284203644, new Object[]{salePrice3});
            return;
        }
        this.salePrice3 = salePrice3;
    }

    public void setSalePrice4(String salePrice4) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -39439163, new Object[]{salePrice4})) {
            $ledeIncementalChange.accessDispatch(this, -39439163, new Object[]{salePrice4});
            return;
        }
        this.salePrice4 = salePrice4;
    }

    public void setSalePrice5(String salePrice5) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1205325318, new Object[]{salePrice5})) {
            $ledeIncementalChange.accessDispatch(this, 1205325318, new Object[]{salePrice5});
            return;
        }
        this.salePrice5 = salePrice5;
    }

    /**
     * Raw time text stored unchanged; no clock or time zone is applied.
     */
    public void setSynTime(String synTime) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -796943036, new Object[]{synTime})) {
            $ledeIncementalChange.accessDispatch(this, -796943036, new Object[]{synTime});
            return;
        }
        this.synTime = synTime;
    }

    /**
     * No range check is made. Passing -1 restores the initial state, and because the argument is
     * boxed into an Integer, any int reaches the hook unchanged when it takes the call.
     */
    public void setTradeFlag(int tradeFlag) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -715786386, new Object[]{new Integer(tradeFlag)})) {
            $ledeIncementalChange.accessDispatch(this, -715786386, new Object[]{new Integer(tradeFlag)});
            return;
        }
        this.tradeFlag = tradeFlag;
    }

    /**
     * Rate text stored as given; any percent sign or scaling is left exactly as the caller wrote
     * it.
     */
    public void setUpRate(String upRate) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1691301870, new Object[]{upRate})) {
            $ledeIncementalChange.accessDispatch(this, 1691301870, new Object[]{upRate});
            return;
        }
        this.upRate = upRate;
    }

    /**
     * Stores the identifier as given. goodsId is not updated to match.
     */
    public void setWareID(String wareID) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, 1375019627, new Object[]{wareID})) {
            $ledeIncementalChange.accessDispatch(this, 1375019627, new Object[]{wareID});
            return;
        }
        this.wareID = wareID;
    }

    public void setWareName(String wareName) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
            return;
        }
        this.wareName = wareName;
    }

    /**
     * Sets only yesAvgPrice; avgPrice and lastClosePrice are unaffected.
     */
    public void setYesAvgPrice(String yesAvgPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -39714451, new Object[]{yesAvgPrice})) {
            $ledeIncementalChange.accessDispatch(this, -39714451, new Object[]{yesAvgPrice});
            return;
        }
        this.yesAvgPrice = yesAvgPrice;
    }

    @Override
    public String toString() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // Uses the same identifier that _access$super accepts, so dispatched toString code can
        // reach Object's version through that method instead of recursing into this override.
        if (ledeIncementalChange != null && ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
        }
        // Builds the text by concatenation in field-declaration order. A null String field appears
        // as the word null inside quotes, e.g. goodsName='null', while tradeFlag and enableTrade
        // appear as bare numbers, so a new instance shows tradeFlag=-1 and enableTrade=0. A field
        // added to the class appears here only if it is added by hand.
        return "NPMFullMarketInfo{goodsName='" + this.goodsName + "', goodsId='" + this.goodsId + "', partnerId='" + this.partnerId + "', partnerName='" + this.partnerName + "', exchID='" + this.exchID + "', markWareID='" + this.markWareID + "', blockID='" + this.blockID + "', wareID='" + this.wareID + "', wareName='" + this.wareName + "', openPrice='" + this.openPrice + "', newPrice='" + this.newPrice + "', raiseLoss='" + this.raiseLoss + "', upRate='" + this.upRate + "', highPrice='" + this.highPrice + "', lowerPrice='" + this.lowerPrice + "', avgPrice='" + this.avgPrice + "', contNum='" + this.contNum + "', holdNum='" + this.holdNum + "', yesAvgPrice='" + this.yesAvgPrice + "', lastClosePrice='" + this.lastClosePrice + "', buyPrice1='" + this.buyPrice1 + "', buyPrice2='" + this.buyPrice2 + "', buyPrice3='" + this.buyPrice3 + "', buyPrice4='" + this.buyPrice4 + "', buyPrice5='" + this.buyPrice5 + "', buyNum1='" + this.buyNum1 + "', buyNum2='" + this.buyNum2 + "', buyNum3='" + this.buyNum3 + "', buyNum4='" + this.buyNum4 + "', buyNum5='" + this.buyNum5 + "', salePrice1='" + this.salePrice1 + "', salePrice2='" + this.salePrice2 + "', salePrice3='" + this.salePrice3 + "', salePrice4='" + this.salePrice4 + "', salePrice5='" + this.salePrice5 + "', saleNum1='" + this.saleNum1 + "', saleNum2='" + this.saleNum2 + "', saleNum3='" + this.saleNum3 + "', saleNum4='" + this.saleNum4 + "', saleNum5='" + this.saleNum5 + "', contMoney='" + this.contMoney + "', realNum='" + this.realNum + "', fdate='" + this.fdate + "', ftime='" + this.ftime + "', minTime='" + this.minTime + "', synTime='" + this.synTime + "', isTradeTime='" + this.isTradeTime + "', tradeFlag=" + this.tradeFlag + ", category='" + this.category + "', enableTrade=" + this.enableTrade + '}';
    }
}
