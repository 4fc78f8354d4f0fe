/*
 * Holds the list of deliverable commodities returned by the query as a subclass of
 * NPMServiceResponse. Each accessor first checks the static $ledeIncementalChange hook. When the
 * hook is set and isNeedPatch reports true for the method's integer key, the call goes to
 * accessDispatch and the field is neither read nor written.
 */
package com.netease.plugintrade.service.response.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.hht.HHTDeliveryCommodityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ********************************************************************
 * <br/>类描述:查询可交收商品信息接口响应对象
 * ********************************************************************
 */

public class HHTDeliveryCommodityInfoResponse extends NPMServiceResponse {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * 可交收商品列表
     */
    private List<HHTDeliveryCommodityInfo> deliveryGoodsList = new ArrayList<HHTDeliveryCommodityInfo>();

    public  List<HHTDeliveryCommodityInfo> getDeliveryGoodsList() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1700636714, new Object[0]) ? (List<HHTDeliveryCommodityInfo>)$ledeIncementalChange.accessDispatch(this, -1700636714, new Object[0]) : deliveryGoodsList;
    }

    public  void setDeliveryGoodsList( List<HHTDeliveryCommodityInfo> deliveryGoodsList) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1446378570, new Object[]{deliveryGoodsList})) {
            $ledeIncementalChange.accessDispatch(this, -1446378570, new Object[]{deliveryGoodsList});
        }else {
            this.deliveryGoodsList = deliveryGoodsList;
        }
    }
}
