/*
 * Serves as a shared trade query response whose payload type depends on the request.
 * deserializeFromData reads the JSON body, copies retCode and retDesc into the base response, then
 * picks a model class from the digits of the request's queryType post parameter and binds the ret
 * node to it. Types 6 and 9 yield a single object appended to ret, while the others replace ret
 * with a list of that class. Every accessor, and deserializeFromData itself, defers to
 * accessDispatch when the static $ledeIncementalChange hook is set and isNeedPatch accepts its
 * key.
 */
package com.netease.plugintrade.service.response.hht;

import com.sydator.ldhttprequest.LDJSONHttpRequest;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMGenericResponse;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.hht.HHTClosePositionOrderResult;
import com.netease.plugintrade.model.hht.HHTDeliveryOrderDetail;
import com.netease.plugintrade.model.hht.HHTDeliveryOrderResult;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.model.hht.HHTTradeQueryFund;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

/**
 * ********************************************************************
 * <br/>类描述:交易查询公用响应对象，
 * ********************************************************************
 */

public class HHTTradeQueryResponse extends NPMServiceResponse implements NPMGenericResponse{
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * 当前查询的业务操作类型
     */
    private String queryType;

    /**
     * Holds model objects of the class chosen in deserializeFromData; the element type varies with
     * queryType, so callers must cast according to it.
     */
    private List<Object> ret = new ArrayList<Object>();

    @Override
    public void deserializeFromData( byte[] data,  LDJSONHttpRequest request) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 603592368, new Object[]{data, request})) {
            $ledeIncementalChange.accessDispatch(this, 603592368, new Object[]{data, request});
            // Returning here skips all parsing, leaving the dispatched handler to fill this
            // object.
            return;
        }

        ObjectMapper mapper = JsonSerializer.getInstance().getMappter();
        try {
            JsonNode node = mapper.readTree(new ByteArrayInputStream(data));
            // path yields a missing node rather than null, so an absent retCode or retDesc does
            // not throw a NullPointerException at this point.
            setRetCode(Tools.parseInt(node.path("retCode").getValueAsText()));
            setRetDesc(node.path("retDesc").getTextValue());
            JsonNode retNode = node.path("ret");

            // The query type comes from the outgoing request's post parameters, not from the
            // response body, so the request passed in must be the one that produced data.
            queryType = (String) request.getPostParams().get("queryType");

            // Drops the first two characters and parses the rest, e.g. "xx31" gives 31. The string
            // needs two leading characters followed by digits, because the exceptions from
            // substring and parseInt are not among those caught below.
            int type = Integer.parseInt(queryType.substring(2));
            Class cls = null;
            switch (type) {
                // 05 and 06 are octal literals equal to 5 and 6, which is why the later check
                // against 6 matches the second case.
                case 05: {
                    cls = HHTHoldPositionTotalResult.class;
                    break;
                }
                case 06: {
                    cls = HHTTradeQueryFund.class;
                    break;
                }
                case 31: {
                    cls = HHTLimitOrderResult.class;
                    break;
                }
                case 32: {
                    cls = HHTClosePositionOrderResult.class;
                    break;
                }
                case 33: {
                    cls = HHTHoldPositionOrderResult.class;
                    break;
                }
                case 34: {
                    cls = HHTLimitOrderResult.class;
                    break;
                }
                case 35: {
                    cls = HHTDeliveryOrderDetail.class;
                    break;
                }
                case 36: {
                    cls =HHTDeliveryOrderResult.class;
                    break;
                }
                case 9: {
                    cls = HHTGoodsDetail.class;
                    break;
                }
            }

            // Types 9 and 6 carry one object under ret rather than an array. It is appended to the
            // current list, so on a fresh instance ret ends up holding exactly that element.
            if (type == 9 || type == 6) {
                Object object = (Object)mapper.readValue(retNode, cls);
                ret.add(object);
            } else {
                // Every other type replaces ret with a new ArrayList of cls, discarding the
                // initial empty list.
                ret = (List<Object>) mapper.readValue(retNode, TypeFactory.collectionType(ArrayList.class, cls));
            }
        } catch (JsonProcessingException e) {
            // Parse errors are only printed, and values assigned before the failure, such as
            // retCode, are kept.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // readValue can yield null, for example for a JSON null under ret. Resetting here keeps
        // getRet non-null after parsing.
        if (ret == null) {
            ret = new ArrayList<Object>();
        }
    }

    public String getQueryType() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 320250125, new Object[0]) ? (String)$ledeIncementalChange.accessDispatch(this, 320250125, new Object[0]) : queryType;
    }

    public List<Object> getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -584228971, new Object[0]) ? (List<Object>)$ledeIncementalChange.accessDispatch(this, -584228971, new Object[0]) : ret;
    }

    public void setQueryType( String queryType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -772064143, new Object[]{queryType})) {
            $ledeIncementalChange.accessDispatch(this, -772064143, new Object[]{queryType});
        }else {
            this.queryType = queryType;
        }
    }

    public void setRet( List<Object> ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1184330025, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -1184330025, new Object[]{ret});
        }else {
            this.ret = ret;
        }
    }
}
