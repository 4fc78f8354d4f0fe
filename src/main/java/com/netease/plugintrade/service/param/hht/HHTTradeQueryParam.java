/*
 * Query parameters for trade records with paging. toMap flattens them into a seven-entry map
 * unless the static hook supplies the result.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class HHTTradeQueryParam {

    static LedeIncementalChange $ledeIncementalChange;

    public String partnerId;
    public String queryType;
    public String wareId;
    /**
     * The three int fields default to 0, so an unset page number or page size is sent as 0 rather
     * than left out.
     */
    public int openDirector;
    public int pageNum;
    public int recordPerPage;
    public String deliveryDetailId;

    public Map<String, Object> toMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("queryType", this.queryType);
            paramsMap.put("wareId", this.wareId);
            // The ints are autoboxed to Integer as they go into the map.
            paramsMap.put("openDirector", this.openDirector);
            paramsMap.put("pageNum", this.pageNum);
            paramsMap.put("recordPerPage", this.recordPerPage);
            paramsMap.put("deliveryDetailId", this.deliveryDetailId);
            return paramsMap;
        }
    }
}
