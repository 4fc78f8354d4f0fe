/*
 * Each trade, fund, order-query and reminder call is one instance method that builds a
 * String-to-Object parameter map and passes it to the inherited requestPath, together with a
 * relative path, a response class and the caller's listener. The method returns the long that
 * requestPath gives back. Every method, and getInstance, first checks the static
 * $ledeIncementalChange: when that field is set and its isNeedPatch answers true for the method's
 * constant and arguments, accessDispatch runs instead and its result is returned. Callers reach
 * the methods through one lazily created shared instance, and the class keeps no other state
 * between calls.
 */
package com.netease.plugintrade.service;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.service.param.CancelConditionOrderParam;
import com.netease.plugintrade.service.param.CancelLimitOrderParam;
import com.netease.plugintrade.service.param.CancelOrderParam;
import com.netease.plugintrade.service.param.FundBankInOutParam;
import com.netease.plugintrade.service.param.FundCanNotTransferParam;
import com.netease.plugintrade.service.param.FundChangePSWParam;
import com.netease.plugintrade.service.param.FundTransferParam;
import com.netease.plugintrade.service.param.GetRemindInfoParam;
import com.netease.plugintrade.service.param.PlaceConditionOrderParam;
import com.netease.plugintrade.service.param.PlaceLimitOrderParam;
import com.netease.plugintrade.service.param.PlaceOrderParam;
import com.netease.plugintrade.service.param.QueryDetailForConditionOrderPrarm;
import com.netease.plugintrade.service.param.QueryDetailForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryHistoryForConditionOrderPrarm;
import com.netease.plugintrade.service.param.QueryHistoryForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryPositionParam;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.param.TradeQueryRealtimePriceParam;
import com.netease.plugintrade.service.param.UpdateRemindInfoParam;
import com.netease.plugintrade.service.response.BankServiceInfoResponse;
import com.netease.plugintrade.service.response.FundAmountResponse;
import com.netease.plugintrade.service.response.FundCanNotTransferResponse;
import com.netease.plugintrade.service.response.FundLoginResponse;
import com.netease.plugintrade.service.response.GetRemindInfoResponse;
import com.netease.plugintrade.service.response.MarketInfoResponse;
import com.netease.plugintrade.service.response.NPMFundBankTransferResponse;
import com.netease.plugintrade.service.response.NPMFundPasswordCheckResponse;
import com.netease.plugintrade.service.response.NPMPartnerLoginResponse;
import com.netease.plugintrade.service.response.NPMQueryDetailConditionResponse;
import com.netease.plugintrade.service.response.NPMQueryDetailLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryFundInfoResponse;
import com.netease.plugintrade.service.response.NPMQueryHistoryConditionResponse;
import com.netease.plugintrade.service.response.NPMQueryHistoryLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryPositionResponse;
import com.netease.plugintrade.service.response.NPMQueryRealtimePriceResponse;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.service.response.QueryTradeTabInfoResponse;
import com.netease.plugintrade.service.response.TradeHistoryResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易相关接口集合
 * 
 */
public class TradeService2 extends NPMService {
	
	/**
	 * This stays null unless something outside this class assigns it. While it is null, every
	 * method skips the dispatch check and runs its own body. It is read without locking on each
	 * call.
	 */
	static LedeIncementalChange $ledeIncementalChange;
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * object to threads that see it non-null without entering the lock.
	 */
	private static volatile TradeService2 instance = null;
	
	public static TradeService2 getInstance() {
		// This is a static method, so it passes null as the target and an empty argument array.
		// The constant here differs from the ones used by the instance methods.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -969592239, new Object[0])) {
			// The dispatched object is cast straight to TradeService2, so any other type throws
			// ClassCastException. On this path the instance field is neither read nor set.
			return (TradeService2) $ledeIncementalChange.accessDispatch(null, -969592239, new Object[0]);
		} else {
			// The first, unlocked check keeps the common case, an instance already built, free of
			// synchronization.
			if (instance == null) {
				synchronized (TradeService2.class) {
					// Checked again under the class lock because two threads can both pass the
					// outer test. Only the first thread inside creates the instance, so every
					// caller gets the same object.
					if (instance == null) {
						instance = new TradeService2();
					}
				}
			}
			return instance;
		}
	}

	/**
	 * 条件单撤单接口
	 * 
	 */
	public long cancelConditionOrder(CancelConditionOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		// The argument array lists the parameters in order, so the dispatch side receives exactly
		// what this call received.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2133533082, new Object[]{param, listener})) {
			// The dispatched result is unboxed through Number. A null result throws
			// NullPointerException and a non-Number result throws ClassCastException; the same
			// holds in every method below.
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2133533082, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			// param.toMap() is called without a null check, so a null param throws
			// NullPointerException before any request starts. Its entries are copied into the
			// fresh map that is passed on.
			params.putAll(param.toMap());
			// Uses the four-argument requestPath form (path, params, response class, listener).
			// The long it returns goes to the caller unchanged, and the listener gets the base
			// NPMServiceResponse type.
			return requestPath("mobapp/trade/cancelConditionOrder.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * Same shape as cancelConditionOrder; only the parameter class, the dispatch constant and the
	 * path differ. The listener receives a plain NPMServiceResponse.
	 */
	public long cancelLimitOrder(CancelLimitOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2115159322, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2115159322, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			return requestPath("mobapp/trade/cancelLimitOrder.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 普通委托撤单接口
	 * 
	 */
	public long cancelCommonOrder(CancelOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1269826777, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1269826777, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// This is the third cancel variant. The three cancel methods differ only in their
			// parameter type, their constant and the order kind named in the path.
			return requestPath("mobapp/trade/cancelCommonOrder.do", params, NPMServiceResponse.class, listener);
		}
	}

	// 银行转入
	public long fundBankIn(FundBankInOutParam param, NPMHttpServiceListener<FundAmountResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1539311586, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1539311586, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Paired with fundBankOut, which takes the same FundBankInOutParam type and
			// FundAmountResponse class. Only the final path segment, in versus out, and the
			// dispatch constant differ.
			return requestPath("mobapp/trade/fund/in", params, FundAmountResponse.class, listener);
		}
	}

	/**
	 * 查询不可转金额
	 * 
	 */
	public long queryFundCanNotTransfer(FundCanNotTransferParam param, NPMHttpServiceListener<FundCanNotTransferResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1995670810, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1995670810, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Unlike most fund calls, which sit under mobapp/trade/fund/, this path is a .do
			// endpoint directly under mobapp/trade/, and the reply is parsed as
			// FundCanNotTransferResponse.
			return requestPath("mobapp/trade/queryZjInfo.do", params, FundCanNotTransferResponse.class, listener);
		}
	}

	/**
	 * Sends whatever FundChangePSWParam.toMap() yields to the fund password path. No password
	 * values are handled here, unlike changePartnerPassword, which builds its map from explicit
	 * strings.
	 */
	public long changeFundPassword(FundChangePSWParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -490015865, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -490015865, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			return requestPath("mobapp/trade/fund/password", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 查询资金划转修改金额详情
	 */
	public long queryFundTransferDetail(FundTransferParam param, NPMHttpServiceListener<NPMFundBankTransferResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -49741466, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -49741466, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// The reply is parsed as NPMFundBankTransferResponse, the only call here that uses
			// that type.
			return requestPath("mobapp/trade/fund/detail", params, NPMFundBankTransferResponse.class, listener);
		}
	}

	/**
	 * 查询提醒信息
	 */
	public long getRemindInfo(GetRemindInfoParam param, NPMHttpServiceListener<GetRemindInfoResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1579845340, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1579845340, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Reminder calls use the mobapp/push/ prefix instead of mobapp/trade/. getRemindInfo,
			// setupRemindInfo and updateRemindInfo form that group.
			return requestPath("mobapp/push/getRemindInfo.do", params, GetRemindInfoResponse.class, listener);
		}
	}

	/**
	 * 下条件委托
	 * 
	 */
	public long placeConditionOrder(PlaceConditionOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1286202431, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1286202431, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// The reply is a plain NPMServiceResponse, as for placeLimitOrder and
			// placeCommonOrder, so any order data must be read from that base type.
			return requestPath("mobapp/trade/placeConditionOrder.do", params, NPMServiceResponse.class, listener);
		}

	}

	/**
	 * 下限价委托
	 * 
	 */
	public long placeLimitOrder(PlaceLimitOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 387491010, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 387491010, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Differs from placeConditionOrder only in parameter type, dispatch constant and path.
			return requestPath("mobapp/trade/placeLimitOrder.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 
	 * 普通委托
	 * 
	 */
	public long placeCommonOrder(PlaceOrderParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1753711855, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1753711855, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// This is the last of the three place-order variants and follows the same
			// four-argument form.
			return requestPath("mobapp/trade/placeCommonOrder.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 条件委托查询
	 * 
	 */
	public long queryDetailForConditionOrder(QueryDetailForConditionOrderPrarm prarm,
			NPMHttpServiceListener<NPMQueryDetailConditionResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1856790873, new Object[]{prarm, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1856790873, new Object[]{prarm, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			// The parameter is named prarm here, but it is handled like param elsewhere: a null
			// value throws NullPointerException at this toMap call.
			params.putAll(prarm.toMap());

			return requestPath("mobapp/trade/queryDetailForConditionOrder.do", params, NPMQueryDetailConditionResponse.class, listener);
		}
	}

	/**
	 * 当前委托查询
	 * 
	 */
	public long queryDetailForLimitOrder(QueryDetailForLimitOrderParam param, NPMHttpServiceListener<NPMQueryDetailLimitResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1522156378, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1522156378, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Parsed as NPMQueryDetailLimitResponse, which is distinct from the condition-order
			// detail type above.
			return requestPath("mobapp/trade/queryDetailForLimitOrder.do", params, NPMQueryDetailLimitResponse.class, listener);
		}
	}

	/**
	 * 历史条件委托查询
	 * 
	 */
	public long queryHistoryForConditionOrder(QueryHistoryForConditionOrderPrarm prarm, NPMHttpServiceListener<NPMQueryHistoryConditionResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -332194717, new Object[]{prarm, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -332194717, new Object[]{prarm, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(prarm.toMap());

			// Uses the plain four-argument form, unlike queryHistoryTradeInfo, which passes extra
			// flags.
			return requestPath("mobapp/trade/queryHistoryForConditionOrder.do", params, NPMQueryHistoryConditionResponse.class, listener);
		}
	}

	/**
	 * 历史限价委托查询
	 * 
	 */
	public long queryHistoryForLimitOrder(QueryHistoryForLimitOrderParam param, NPMHttpServiceListener<NPMQueryHistoryLimitResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -607739434, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -607739434, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// History queries for limit and condition orders use separate parameter and response
			// types even though the request steps are identical.
			return requestPath("mobapp/trade/queryHistoryForLimitOrder.do", params, NPMQueryHistoryLimitResponse.class, listener);
		}

	}

	/**
	 * 持仓查询接口
	 * 
	 */
	public long queryPosition(QueryPositionParam param, NPMHttpServiceListener<NPMQueryPositionResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1153987736, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1153987736, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// The reply is parsed as NPMQueryPositionResponse, and every param field reaches the
			// request only through toMap.
			return requestPath("mobapp/trade/queryPosition.do", params, NPMQueryPositionResponse.class, listener);
		}
	}

	/**
	 * 历史成交查询接口
	 * 
	 */
	public long queryHistoryTradeInfo(TradeHistoryParam param, NPMHttpServiceListener<TradeHistoryResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1949377064, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1949377064, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Uses the six-argument requestPath form. The first two flags are fixed at false and
			// true, and the third is computed from param.queryType: false for TQ15, TQ16, TQ41 or
			// TQ42, true otherwise. For example, queryType TQ15 gives !(true) = false, while TQ01
			// or a null queryType gives !(false) = true, because equals on a string literal
			// returns false for null.
			return requestPath("mobapp/trade/queryHistoryTradeInfo.do", false, true, !("TQ15".equals(param.queryType) || "TQ16".equals(param.queryType)
					|| "TQ41".equals(param.queryType) || "TQ42".equals(param.queryType)), params, TradeHistoryResponse.class, listener);
		}
	}

	/**
	 * 交易查询接口
	 * 
	 * @param param 获取对外交易查询接口的请求参数对象
	 * @param listener 获取对外交易查询接口的回调
	 */
	public long queryTradeInfo(TradeQueryParam param, NPMHttpServiceListener<NPMTradeQueryResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1412652992, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1412652992, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());
			if ("TQ01".equals(param.queryType)) {
			} else if ("TQ02".equals(param.queryType)) {
			}
			// Same six-argument form as queryHistoryTradeInfo, but all three flags are fixed at
			// false, true, true whatever queryType holds.
			return requestPath("mobapp/trade/queryTradeInfo.do", false, true, true, params, NPMTradeQueryResponse.class, listener);
		}
	}

	/**
	 * 获取对外交易实时价格接口
	 * 
	 */
	public long getRealtimeTradePrice(TradeQueryRealtimePriceParam param, NPMHttpServiceListener<NPMQueryRealtimePriceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -426195258, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -426195258, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Uses the five-argument form with a single true flag. This path and the one in
			// getRealTimePrice share the ngxcache/priceinfo/ prefix instead of mobapp/.
			return requestPath("ngxcache/priceinfo/getRealtimeTradePrice.do", true, params, NPMQueryRealtimePriceResponse.class, listener);
		}
	}

	/**
	 * 设置提醒信息
	 * 
	 */
	public long setupRemindInfo(UpdateRemindInfoParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 537344275, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 537344275, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// setupRemindInfo and updateRemindInfo take the same UpdateRemindInfoParam and
			// response type. They differ only in the path and the dispatch constant.
			return requestPath("mobapp/push/setupRemindInfo.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 查询用户是否需输入资金密码
	 * @param bankId 银行id
	 * @param ioType 转入转出类型
	 * @param partnerId 合作方id
	 */
	public long checkFundPasswordNeeded(final String bankId, final int ioType, final String partnerId,
			NPMHttpServiceListener<NPMFundPasswordCheckResponse> listener) {
		// ioType is boxed as an Integer because the dispatch array holds Objects.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -758615425, new Object[]{bankId, new Integer(ioType), partnerId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -758615425, new Object[]{bankId, new Integer(ioType), partnerId, listener}))
					.longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			// The key spellings are sent exactly as written: BANKID and IOTYPE are upper-case,
			// while partnerId is camel-case. queryBankServiceInfo sends a bank id under bankId
			// instead, so keys cannot be shared between the two maps.
			params.put("BANKID", bankId);
			params.put("IOTYPE", ioType);
			params.put("partnerId", partnerId);
			// No check is made on bankId, ioType or partnerId. Null strings are stored as null
			// values, since HashMap accepts them.
			return requestPath("mobapp/trade/fund/needpass", params, NPMFundPasswordCheckResponse.class, listener);
		}
	}

	/**
	 * 
	 * 合作方签署协议接口
	 * 
	 *@param partnerId 合作方id
	 * 
	 */
	public long partnerSignProtocol(String partnerId, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2057970068, new Object[]{partnerId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2057970068, new Object[]{partnerId, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			// The map has a single entry, and the path is passed exactly as spelled.
			params.put("partnerId", partnerId);
			return requestPath("mobapp/trade/partnerSignProtocal.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 合作方登录
	 * 
	 * @param partnerId 合作方id
	 * @param jysPass 交易密码
	 * @param isSwitch 是否切换
	 * @param listener 回调
	 */
	public long partnerLogin(String partnerId, String jysPass, int isSwitch, NPMHttpServiceListener<NPMPartnerLoginResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 924320911, new Object[]{partnerId, jysPass, new Integer(isSwitch), listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 924320911, new Object[]{partnerId, jysPass, new Integer(isSwitch), listener}))
					.longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("jysPass", jysPass);
			// isSwitch is autoboxed into the map as an Integer. Any int value is sent without a
			// range check.
			params.put("isSwitch", isSwitch);

			// This is the only path here under mobapp/trade/account/. The reply is parsed as
			// NPMPartnerLoginResponse.
			return requestPath("mobapp/trade/account/partnerLogin.do", params, NPMPartnerLoginResponse.class, listener);
		}
	}

	/**
	 * 资金账号登录
	 * 
	 * @param partnerId 合作方id
	 * @param custMoneyPwd 资金密码
	 * @param listener 回调
	 */
	public long fundLogin(String partnerId, String custMoneyPwd, NPMHttpServiceListener<FundLoginResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1649643436, new Object[]{partnerId, custMoneyPwd, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1649643436, new Object[]{partnerId, custMoneyPwd, listener})).longValue();
		} else {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			// The fund password goes under the upper-case key CUSTMONEYPWD, next to the camel-case
			// partnerId.
			params.put("CUSTMONEYPWD", custMoneyPwd);

			return requestPath("mobapp/trade/fund/login", params, FundLoginResponse.class, listener);
		}
	}

	/**
	 * 合作方修改交易密码
	 * 
	 * @param partnerId 合作方id
	 * @param oldPass 旧交易密码
	 * @param newPass 新交易密码
	 */
	public long changePartnerPassword(String partnerId, String oldPass, String newPass, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 340272282, new Object[]{partnerId, oldPass, newPass, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 340272282, new Object[]{partnerId, oldPass, newPass, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("oldPass", oldPass);
			// The old and new passwords go as separate entries. No comparison or validation
			// between them happens here.
			params.put("newPass", newPass);

			return requestPath("mobapp/trade/partnerChgPass.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * 
	 * 资金转出到银行
	 * 
	 */
	public long fundBankOut(FundBankInOutParam param, NPMHttpServiceListener<FundAmountResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 701114846, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 701114846, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Mirrors fundBankIn with the out segment and its own dispatch constant, and the reply
			// is parsed as FundAmountResponse.
			return requestPath("mobapp/trade/fund/out", params, FundAmountResponse.class, listener);
		}
	}

	/**
	 * 更新提醒信息
	 * 
	 */
	public long updateRemindInfo(UpdateRemindInfoParam param, NPMHttpServiceListener<NPMServiceResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2038698438, new Object[]{param, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -2038698438, new Object[]{param, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.putAll(param.toMap());

			// Same parameter type as setupRemindInfo. A caller choosing between them selects only
			// the endpoint.
			return requestPath("mobapp/push/updateRemindInfo.do", params, NPMServiceResponse.class, listener);
		}
	}

	/**
	 * Builds its map from partnerId, bankId and the boxed epayFlag, then uses the five-argument
	 * requestPath form with a true flag. Its path has no directory prefix, unlike every other call
	 * here.
	 */
	public long queryBankServiceInfo(String bankId, int epayFlag, String partnerId, NPMHttpServiceListener<BankServiceInfoResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2091650006, new Object[]{bankId, new Integer(epayFlag), partnerId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2091650006, new Object[]{bankId, new Integer(epayFlag), partnerId, listener}))
					.longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("bankId", bankId);
			params.put("epayFlag", epayFlag);

			return requestPath("queryBankServiceInfo.do", true, params, BankServiceInfoResponse.class, listener);
		}
	}

	/**
	 * 获取用户交易内tab 对应信息
	 * 
	 */
	public long queryTradeTabInfo(String partnerId, NPMHttpServiceListener<QueryTradeTabInfoResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1302666149, new Object[]{partnerId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1302666149, new Object[]{partnerId, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);

			// partnerId is the only entry, and the reply is parsed as QueryTradeTabInfoResponse.
			return requestPath("mobapp/trade/queryTradeTabInfo.do", params, QueryTradeTabInfoResponse.class, listener);
		}

	}

	/**
	 * 获取合作方交易内详情页实时价格
	 * 
	 */
	public long getRealTimePrice(String partnerId, String goodsId, NPMHttpServiceListener<MarketInfoResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -892649533, new Object[]{partnerId, goodsId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -892649533, new Object[]{partnerId, goodsId, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("goodsId", goodsId);

			// Not to be confused with getRealtimeTradePrice above. That one takes a param object
			// and parses NPMQueryRealtimePriceResponse, while this one takes partnerId and goodsId
			// and parses MarketInfoResponse. Both use the one-flag form with true.
			return requestPath("ngxcache/priceinfo/getRealTimePrice.do", true, params, MarketInfoResponse.class, listener);
		}
	}
	
	/**
	 * 查询资金账户信息
	 * 
	 * @param partnerId 合作方id
	 * @param listener 返回信息对象
	 */
	public long queryFundInfo(String partnerId, NPMHttpServiceListener<NPMQueryFundInfoResponse> listener) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1178044839, new Object[]{partnerId, listener})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1178044839, new Object[]{partnerId, listener})).longValue();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			// Uses the four-argument form without flags; partnerId is the only entry, and the
			// reply is parsed as NPMQueryFundInfoResponse.
			return requestPath("mobapp/trade/queryFundInfo.do", params, NPMQueryFundInfoResponse.class, listener);
		}
	}
}
