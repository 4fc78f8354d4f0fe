/*
 * Builds parameter maps for trading endpoints and passes each one to the inherited requestPath,
 * returning the long that call gives back. getInstance creates one shared instance on first use.
 * The class keeps no per-request state, so its methods can be called in any order. Query methods
 * put their String arguments into a map directly. Order and cancel methods copy the entries from
 * an HHT parameter object's toMap into a fresh map. Each method pairs a relative endpoint path
 * with the response class its listener is typed for.
 */
package com.netease.plugintrade.service;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.service.param.hht.HHTCancelCommonOrderParam;
import com.netease.plugintrade.service.param.hht.HHTCancelLimitOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionLimitedOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTDeliveryCommodityInfoResponse;
import com.netease.plugintrade.service.response.hht.HHTOperationPositionResponse;
import com.netease.plugintrade.service.response.hht.HHTQueryMarketResponse;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.service.response.hht.HHTUpgradeDetailResponse;
import com.netease.plugintrade.service.response.hht.NPMHHTQueryOrderRetResponse;

import java.util.HashMap;
import java.util.Map;

/********************************
 *
 *      交易相关接口
 *
 ********************************/
public class TradeService extends NPMService{

    //查询操作区间的请求地址
    static final String SERVICE_OPERATION_POSITION_QUERY = "operationposition/queryOperationPos/tradeview.do";

    //获取市场信息的地址
    static final String SERVICE_QUERY_MARKET = "mobapp/trade/fund/market.do";
    // 交易信息查询
    static final String SERVICE_TRADE_INFO_QUERY =  "mobapp/trade/queryTradeInfo.do";

    /**
     * Holds the shared instance, which stays null until getInstance is first called.
     */
    private static TradeService instance = null;

    /**
     * Private, so callers can only get an instance through getInstance.
     */
    private TradeService(){
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static TradeService getInstance(){
        if (instance == null){
            instance = new TradeService();
        }
        return instance;
    }

    /**
     * unused1 and unused2 are never read or sent. The count goes out under the key num, and number
     * and tradeRange enter the map as boxed Integer values, not Strings.
     */
    public long placeDelivery(String unused1, String unused2, String partnerId, String clientSerialNo, String holdPositionID, String deliveryCommodityId, String deliveryPrice, String price, int number, String industryMemberId, int tradeRange, NPMHttpServiceListener<NPMServiceResponse> listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("clientSerialNo", clientSerialNo);
        params.put("holdPositionID", holdPositionID);
        params.put("deliveryCommodityId", deliveryCommodityId);
        params.put("deliveryPrice", deliveryPrice);
        params.put("price", price);
        params.put("num", number);
        params.put("industryMemberId", industryMemberId);
        params.put("tradeRange", tradeRange);
        return requestPath("mobapp/trade/placeDelivery.do", params, NPMServiceResponse.class, listener);
    }

    /**
     * Copies the param's entries into a new map, so requestPath gets a map owned by this call; a
     * null param throws NullPointerException at toMap.
     */
    public long cancelCommonOrder(HHTCancelCommonOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        return requestPath("mobapp/trade/cancelCommonOrder.do", params, NPMServiceResponse.class, listener);
    }

    public long cancelLimitOrder(HHTCancelLimitOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        return requestPath("mobapp/trade/cancelLimitOrder.do", params, NPMServiceResponse.class, listener);
    }

    /**
     * Posts to the same placeOrder.do path as placePositionOrder, but has the reply parsed as
     * NPMHHTQueryOrderRetResponse rather than the plain NPMServiceResponse.
     */
    public long placeOrder(HHTPlaceOrderParam param, NPMHttpServiceListener<NPMHHTQueryOrderRetResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        return requestPath("mobapp/trade/placeOrder.do", params, NPMHHTQueryOrderRetResponse.class, listener);
    }

    public long placePositionOrder(HHTPlacePositionOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        return requestPath("mobapp/trade/placeOrder.do", params, NPMServiceResponse.class, listener);
    }

    /**
     * The limited-price position order goes to placeLimitOrder.do rather than placeOrder.do.
     */
    public long placePositionLimitedOrder(HHTPlacePositionLimitedOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        return requestPath("mobapp/trade/placeLimitOrder.do", params, NPMServiceResponse.class, listener);
    }

    public long queryTradeInfo(HHTTradeQueryParam param, NPMHttpServiceListener<HHTTradeQueryResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(param.toMap());
        // The third flag is false only when queryType is TQ31, TQ32, TQ33, TQ34 or TQ36. For
        // example, TQ33 gives false, while TQ35 gives true. A null queryType also gives true,
        // because each equals call on null returns false and every negation becomes true.
        return requestPath(SERVICE_TRADE_INFO_QUERY, false, true, !"TQ31".equals(param.queryType) && !"TQ32".equals(param.queryType) && !"TQ33".equals(param.queryType) && !"TQ34".equals(param.queryType) && !"TQ36".equals(param.queryType), params, HHTTradeQueryResponse.class, listener);
    }

    /**
     * Sends only partnerId; HashMap accepts a null value here.
     */
    public long queryMarket(String partnerId, NPMHttpServiceListener<HHTQueryMarketResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        return requestPath(SERVICE_QUERY_MARKET, params, HHTQueryMarketResponse.class, listener);
    }

    /**
     * Sends the partner and ware ids to the operation-position query path.
     */
    public long queryOperationPosition(String partnerId, String wareId, NPMHttpServiceListener<HHTOperationPositionResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("wareId", wareId);
        return requestPath(SERVICE_OPERATION_POSITION_QUERY, params, HHTOperationPositionResponse.class, listener);
    }

    public long queryUpgradeDetail(String partnerId, NPMHttpServiceListener<HHTUpgradeDetailResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        return requestPath("mobapp/trade/promoteDetail.do", params, HHTUpgradeDetailResponse.class, listener);
    }

    /**
     * Unlike the other requests, this path sits under common/ rather than mobapp/.
     */
    public long queryDeliveryGoods(String partnerId, String goodsId, NPMHttpServiceListener<HHTDeliveryCommodityInfoResponse> listener){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("goodsId", goodsId);
        return requestPath("common/queryDeliveryGoods.do", params, HHTDeliveryCommodityInfoResponse.class, listener);
    }
}
