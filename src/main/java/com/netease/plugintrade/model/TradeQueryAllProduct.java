/*
 * Holds one product row as eight string fields filled from JSON: Jackson matches each key named in
 * a setter's @JsonProperty to that setter, and the getters read the values back. Every accessor
 * first checks the static hook. When the hook is set and its isNeedPatch returns true for this
 * instance and the call's integer id, the call goes to accessDispatch with the same id and
 * arguments. Otherwise the plain field is read or written. No value is parsed or checked, so
 * numbers stay as the text received, and a key absent from the JSON leaves its field null.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No constructor is declared, so the implicit no-argument one lets Jackson create an empty
 * instance before it calls the setters.
 */
public class TradeQueryAllProduct {

	public String getGOODSMARGINRATIO() {
	    // The value from accessDispatch is cast to String, so a patch for this id must return a
	    // String or null, or the cast throws ClassCastException at the caller.
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -592782916, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -592782916, new Object[0]);
	    } else {
	        // This branch runs when no hook is installed or the hook declines; it returns null
	        // until setGOODSMARGINRATIO has run.
	        return GOODSMARGINRATIO;
	    }
	}

	public String getGOODSTYPE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 244690527, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 244690527, new Object[0]);
	    } else {
	        return GOODSTYPE;
	    }
	}

	public String getSKINDNAME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1444595101, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 1444595101, new Object[0]);
	    } else {
	        return SKINDNAME;
	    }
	}

	public String getSWAREKIND() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1114225301, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1114225301, new Object[0]);
	    } else {
	        return SWAREKIND;
	    }
	}

	public String getWAREID() {
	    // getWAREID passes this same id in the other trade query models, so the receiver passed as
	    // this is the only argument that differs between those calls.
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
	    } else {
	        return WAREID;
	    }
	}

	public String getWAREIDDESC() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
	    } else {
	        return WAREIDDESC;
	    }
	}

	public String getWARENAME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -241101349, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -241101349, new Object[0]);
	    } else {
	        return WARENAME;
	    }
	}

	public String getWPOINT() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -590425078, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -590425078, new Object[0]);
	    } else {
	        return WPOINT;
	    }
	}

	// 一口价保证金比例
	@JsonProperty("GOODSMARGINRATIO")
	public void setGOODSMARGINRATIO(String GOODSMARGINRATIO) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -185406406, new Object[]{GOODSMARGINRATIO})) {
	        // When the hook takes the call, the field is not assigned here and the dispatch result
	        // is dropped, so getGOODSMARGINRATIO sees a new value only if the dispatched code
	        // writes one.
	        $ledeIncementalChange.accessDispatch(this, -185406406, new Object[]{GOODSMARGINRATIO});
	    } else {
	        this.GOODSMARGINRATIO = GOODSMARGINRATIO;
	    }
	}

	// 商品类型
	@JsonProperty("GOODSTYPE")
	public void setGOODSTYPE(String GOODSTYPE) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1180555615, new Object[]{GOODSTYPE})) {
	        $ledeIncementalChange.accessDispatch(this, 1180555615, new Object[]{GOODSTYPE});
	    } else {
	        this.GOODSTYPE = GOODSTYPE;
	    }
	}

	// 种类名称
	@JsonProperty("SKINDNAME")
	public void setSKINDNAME(String SKINDNAME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -277108255, new Object[]{SKINDNAME})) {
	        $ledeIncementalChange.accessDispatch(this, -277108255, new Object[]{SKINDNAME});
	    } else {
	        this.SKINDNAME = SKINDNAME;
	    }
	}

	// 种类代码
	@JsonProperty("SWAREKIND")
	public void setSWAREKIND(String SWAREKIND) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2003837907, new Object[]{SWAREKIND})) {
	        $ledeIncementalChange.accessDispatch(this, 2003837907, new Object[]{SWAREKIND});
	    } else {
	        this.SWAREKIND = SWAREKIND;
	    }
	}

	// 品种代码
	@JsonProperty("WAREID")
	public void setWAREID(String WAREID) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{WAREID})) {
	        $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{WAREID});
	    } else {
	        this.WAREID = WAREID;
	    }
	}

	// 品种名称
	@JsonProperty("WAREIDDESC")
	public void setWAREIDDESC(String WAREIDDESC) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1111088412, new Object[]{WAREIDDESC})) {
	        $ledeIncementalChange.accessDispatch(this, 1111088412, new Object[]{WAREIDDESC});
	    } else {
	        this.WAREIDDESC = WAREIDDESC;
	    }
	}

	// 编码名称
	@JsonProperty("WARENAME")
	public void setWARENAME(String WARENAME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -849412101, new Object[]{WARENAME})) {
	        $ledeIncementalChange.accessDispatch(this, -849412101, new Object[]{WARENAME});
	    } else {
	        this.WARENAME = WARENAME;
	    }
	}

	/**
	 * The JSON key must be exactly WPOINT in upper case, because Jackson matches property names
	 * case-sensitively by default.
	 */
	@JsonProperty("WPOINT")
	public void setWPOINT(String WPOINT) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1555405484, new Object[]{WPOINT})) {
	        $ledeIncementalChange.accessDispatch(this, 1555405484, new Object[]{WPOINT});
	    } else {
	        this.WPOINT = WPOINT;
	    }
	}


	/**
	 * All eight values are kept as raw strings, so a caller that needs the margin ratio as a
	 * number must parse it itself and handle null or malformed text.
	 */
	private String GOODSMARGINRATIO;
	private String GOODSTYPE;
	private String SKINDNAME;
	private String SWAREKIND;
	private String WAREID;
	private String WAREIDDESC;
	private String WARENAME;
	private String WPOINT;

	/**
	 * This field is static and package-private, so one hook is shared by every instance and
	 * checked again on each call. It stays null unless something assigns it, and once set it
	 * affects objects that already exist.
	 */
	static LedeIncementalChange $ledeIncementalChange;
}
