/*
 * Holds the trade tab query reply: a code and a message as Strings, an int status and a url. Every
 * accessor asks the static $ledeIncementalChange hook first. It reads or writes the field only
 * when the hook is null or isNeedPatch returns false.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class QueryTradeTabInfo {
    static LedeIncementalChange $ledeIncementalChange;

    private String code; //状态码

    private String desc;//信息

    /**
     * Unlike the String fields, status is a primitive int, so it reads 0 until it is set.
     */
    private int status;

    private String url;


    public String getCode() {
        // Uses the same constant as QueryOpenAccountTabInfo.getCode, but checks this class's own
        // hook field.
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -95550346, new Object[0])) {
            return (String) QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -95550346, new Object[0]);
        }
        return code;
    }

    public String getDesc() {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -229948846, new Object[0])) {
            return (String) QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -229948846, new Object[0]);
        }
        return desc;
    }

    public int getStatus() {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -50936990, new Object[0])) {
            // The hook must return a non-null Number, and intValue narrows larger types: a Long of
            // 4294967297 comes back as 1.
            return (int) ((Number) QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -50936990, new Object[0])).intValue();
        }
        return status;
    }

    public String getUrl() {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -561052064, new Object[0])) {
            return (String) QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -561052064, new Object[0]);
        }
        return url;
    }

    public void setCode(String code) {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -470693184, new Object[]{code})) {
            QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -470693184, new Object[]{code});
            return;
        }
        this.code = code;
    }

    public void setDesc(String desc) {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -342079388, new Object[]{desc})) {
            QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -342079388, new Object[]{desc});
            return;
        }
        this.desc = desc;
    }

    public void setStatus(int status) {
        // status is autoboxed to Integer to go into the Object[].
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, 944214248, new Object[]{status})) {
            QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, 944214248, new Object[]{status});
            // A diverted call leaves status unchanged.
            return;
        }
        this.status = status;
    }

    public void setUrl(String url) {
        if (QueryTradeTabInfo.$ledeIncementalChange != null && QueryTradeTabInfo.$ledeIncementalChange.isNeedPatch(this, -505501570, new Object[]{url})) {
            QueryTradeTabInfo.$ledeIncementalChange.accessDispatch(this, -505501570, new Object[]{url});
            return;
        }
        // url is stored without checks, so null or empty text is kept as given.
        this.url = url;
    }
}
