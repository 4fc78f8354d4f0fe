/*
 * Decodes a trade query reply whose shape depends on the queryType post parameter of the request
 * that produced it. deserializeFromData reads retCode and retDesc from the JSON root and takes the
 * number after the first two characters of queryType to pick a model class. It then binds the ret
 * node either as a list of that class or, for type 6, as one object added to the list. The
 * queryType is kept so callers can tell which model the untyped ret list holds.
 */
package com.netease.plugintrade.service.response;

import com.sydator.ldhttprequest.LDJSONHttpRequest;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMGenericResponse;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryAllProduct;
import com.netease.plugintrade.model.TradeQueryCancel;
import com.netease.plugintrade.model.TradeQueryCondition;
import com.netease.plugintrade.model.TradeQueryDeal;
import com.netease.plugintrade.model.TradeQueryDelegate;
import com.netease.plugintrade.model.TradeQueryFund;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.model.TradeQueryLimit;
import com.netease.plugintrade.model.TradeQueryNotDeal;
import com.netease.plugintrade.model.TradeQueryOneProduct;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

/**
 * @Title: 根据queryType进行区分返回查询结果.
 */
public class NPMTradeQueryResponse extends NPMServiceResponse implements NPMGenericResponse
{
    /**
     * ret : [{},{}]
     *
     * 返回数据解析类型:
     *
     *     TQ1  TradeQueryDelegate
     *     TQ2  TradeQueryDeal
     *     TQ3  TradeQueryNotDeal
     *     TQ4  TradeQueryCancel
     *     TQ5  TradeQueryHold
     *     TQ6  TradeQueryFund (单个对象)
     *     TQ8  TradeQueryAllProduct
     *     TQ9  TradeQueryOneProduct
     *     TQ10 TradeQueryLimit
     *     TQ11 TradeQueryCondition
     */
    private List<Object> ret = new ArrayList<Object>();

    /**
     * Copied from the request's post parameters during deserializeFromData; tells which model
     * class the elements of ret are.
     */
    private String queryType;

    @Override
    public void deserializeFromData(byte[] responseData, LDJSONHttpRequest request)
    {
        ObjectMapper mappter = JsonSerializer.getInstance().getMappter();
        try
        {
            JsonNode root = mappter.readTree(new ByteArrayInputStream(responseData));
            this.setRetCode(Tools.parseInt(root.path("retCode").getValueAsText()));
            this.setRetDesc(root.path("retDesc").getTextValue());
            JsonNode arrNode = root.path("ret");
            // A missing queryType parameter gives null here, and the substring call below then
            // throws a NullPointerException that neither catch block handles.
            this.queryType = (String) request.getPostParams().get("queryType");
            // Drops the two-letter prefix, so "TQ10" becomes "10" and maps to TradeQueryLimit; a
            // non-numeric suffix makes parseInt throw NumberFormatException, which is not caught
            // here.
            String TQType = this.queryType.substring(2);
            int TQValue = Integer.parseInt(TQType);
            // No case exists for 7 or for values above 11, so those values leave cls null.
            Class<?> cls = null;
            switch (TQValue) {
                case 1:
                    cls = TradeQueryDelegate.class;
                    break;
                case 2:
                    cls = TradeQueryDeal.class;
                    break;
                case 3:
                    cls = TradeQueryNotDeal.class;
                    break;
                case 4 :
                    cls = TradeQueryCancel.class;
                    break;
                case 5 :
                    cls = TradeQueryHold.class;
                    break;
                case 6 :
                    cls = TradeQueryFund.class;
                    break;
                case 8 :
                    cls = TradeQueryAllProduct.class;
                    break;
                case 9 :
                    cls = TradeQueryOneProduct.class;
                    break;
                case 10 :
                    cls = TradeQueryLimit.class;
                    break;
                case 11 :
                    cls = TradeQueryCondition.class;
                    break;
                default:
                    break;
            }
            // Type 6 replies carry a single object, so it is appended to the existing list, giving
            // a one-element list on a fresh instance; every other type replaces ret with a new
            // list.
            if (TQValue == 6) {
                Object entity = mappter.readValue(arrNode, cls);
                ret.add(entity);
            } else {
                ret = mappter.readValue(arrNode, TypeFactory.collectionType(ArrayList.class, cls));
            }

        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }


        // Runs after either catch block as well, so getRet returns a non-null list even when
        // readValue produced null for the ret node.
        if (ret == null)
        {
            ret = new ArrayList<Object>();
        }
    }


    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public List<Object> getRet() {
        return ret;
    }

    public void setRet(List<Object> ret) {
        this.ret = ret;
    }
}
