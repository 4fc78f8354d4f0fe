/*
 * Decodes a paged history query reply in which ret is an object holding a NUM text and a DATA
 * array. deserializeFromData stores retCode, retDesc and NUM, then binds DATA as a list of the
 * model class matched to the request's queryType parameter, covering TQ15, TQ16, TQ20, TQ41 and
 * TQ42.
 */
package com.netease.plugintrade.service.response;

import com.sydator.ldhttprequest.LDJSONHttpRequest;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMGenericResponse;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeHistoryDeal;
import com.netease.plugintrade.model.TradeHistoryDelegate;
import com.netease.plugintrade.model.TradeHistoryFund;
import com.netease.plugintrade.model.hht.HHTClosePositionOrderResult;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

/**
 * @Description: 根据queryType解析历史查询结果 (ret.NUM 与 ret.DATA)
 */
public class TradeHistoryResponse extends NPMServiceResponse implements NPMGenericResponse {
    
	/**
	 * Starts as an empty list and is left unchanged when queryType matches none of the handled
	 * types.
	 */
	private List<Object> ret = new ArrayList<Object>();

    private String queryType;

    /**
     * Taken from ret.NUM; Jackson's getTextValue yields null when NUM is absent or not a JSON
     * string.
     */
    private String num;

    @Override
    public void deserializeFromData(byte[] responseData, LDJSONHttpRequest request) {
        ObjectMapper mappter = JsonSerializer.getInstance().getMappter();
        try {
            JsonNode root = mappter.readTree(new ByteArrayInputStream(responseData));
            this.setRetCode(Tools.parseInt(root.path("retCode").getValueAsText()));
            this.setRetDesc(root.path("retDesc").getTextValue());
            JsonNode retNode = root.path("ret");
            this.setNum(retNode.path("NUM").getTextValue());
            JsonNode arrNode = retNode.path("DATA");
            this.queryType = (String) request.getPostParams().get("queryType");
            // equals is called on queryType itself, so a missing queryType parameter throws a
            // NullPointerException here that escapes both catch blocks, whereas the TQ41 and TQ42
            // checks compare from the constant side.
            if (queryType.equals("TQ15")){
                this.ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, TradeHistoryDeal.class));
            } else if (queryType.equals("TQ16")){
                this.ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, TradeHistoryDelegate.class));
            } else if (queryType.equals("TQ20")){
                this.ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, TradeHistoryFund.class));
            }
            else if ("TQ42".equals(queryType)) {
                this.ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, HHTLimitOrderResult.class));
            } else if ("TQ41".equals(queryType)) {
                this.ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, HHTClosePositionOrderResult.class));
            }
            // Guards against readValue returning null for DATA; this check sits inside the try, so
            // if parsing throws, ret keeps its earlier value.
            if (ret == null) {
                ret = new ArrayList<Object>();
            }

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * The element type depends on queryType; for example, after a TQ15 reply each element is a
     * TradeHistoryDeal.
     */
    public List<Object> getRet() {
        return ret;
    }

    public void setRet(List<Object> ret) {
        this.ret = ret;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
