/*
 * Holds the code, description and url returned for the open-account tab query. Its getters and
 * setters use the same hook-first pattern as the other models.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class QueryOpenAccountTabInfo {
    /**
     * This hook is separate from QueryTradeTabInfo's, although both classes pass identical
     * constants for their code, desc and url accessors.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private String code;

    private String desc;

    private String url;


    public String getCode() {
        // isNeedPatch receives this object and an empty array. If the hook takes the call, its
        // String result is returned in place of the code field.
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -95550346, new Object[0])) {
            return (String) QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -95550346, new Object[0]);
        }
        return code;
    }

    public String getDesc() {
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -229948846, new Object[0])) {
            return (String) QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -229948846, new Object[0]);
        }
        return desc;
    }

    public String getUrl() {
        // url is returned exactly as stored; nothing here checks that it is well formed.
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -561052064, new Object[0])) {
            return (String) QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -561052064, new Object[0]);
        }
        return url;
    }

    public void setCode(String code) {
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -470693184, new Object[]{code})) {
            QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -470693184, new Object[]{code});
            // Returning skips the write, so code keeps its previous value when the hook diverts
            // the call.
            return;
        }
        this.code = code;
    }

    public void setDesc(String desc) {
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -342079388, new Object[]{desc})) {
            QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -342079388, new Object[]{desc});
            return;
        }
        this.desc = desc;
    }

    public void setUrl(String url) {
        if (QueryOpenAccountTabInfo.$ledeIncementalChange != null && QueryOpenAccountTabInfo.$ledeIncementalChange.isNeedPatch(this, -505501570, new Object[]{url})) {
            // As in the other setters, url is wrapped in a one-element Object[] for each hook
            // call.
            QueryOpenAccountTabInfo.$ledeIncementalChange.accessDispatch(this, -505501570, new Object[]{url});
            return;
        }
        this.url = url;
    }
}
