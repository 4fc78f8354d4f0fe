/*
 * Reads the query parameters of an intent's data URI, sets the current trade partner and, when a
 * tradeTab is given, builds a TradeBO and stores it on DefaultProductManager. Money and in-gold
 * values are also sent out in a broadcast so that listeners elsewhere see the change.
 */
package com.netease.plugintrade.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.util.HashMap;

public class TradeSchemeHandler {

  public static void handleTradeUri(Context context, Intent intent) {
    HashMap<String, String> params = Tools.parseParams(intent.getData());
    String partnerId;
    // An empty partnerId keeps the current partner, although the setter below is still called with
    // that same id.
    if (Tools.isEmpty(params.get("partnerId"))) {
      partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    } else {
      partnerId = params.get("partnerId");
    }
    ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
    // Without a tradeTab, only the partner id is updated.
    String tab = params.get("tradeTab");
    if (Tools.isNotEmpty(tab)) {
      boolean isNeedSetInData = false;
      TradeBO tradeBO = new TradeBO();
      Intent inDataIntent = new Intent();
      tradeBO.setTab(tab);
      tradeBO.setPartnerId(partnerId);
      if (Tools.isNotEmpty(params.get("wareID"))) {
        tradeBO.setWareID(params.get("wareID"));
      }
      // "wareId" is checked after "wareID", so when both are present "wareId" wins.
      if (Tools.isNotEmpty(params.get("wareId"))) {
        tradeBO.setWareID(params.get("wareId"));
      }
      if (Tools.isNotEmpty(params.get("wareName"))) {
        tradeBO.setWareName(params.get("wareName"));
      }
      // Each of these four keys, when non-empty, goes into both the TradeBO and the broadcast
      // intent. The broadcast is sent only if at least one of them was present.
      if (!TextUtils.isEmpty(params.get("money"))) {
        isNeedSetInData = true;
        tradeBO.setMoney(params.get("money"));
        inDataIntent.putExtra("money", params.get("money"));
      }
      if (!TextUtils.isEmpty(params.get("inGoldHint"))) {
        isNeedSetInData = true;
        tradeBO.setInGoldHint(params.get("inGoldHint"));
        inDataIntent.putExtra("inGoldHint", params.get("inGoldHint"));
      }
      if (!TextUtils.isEmpty(params.get("inGoldResult"))) {
        isNeedSetInData = true;
        tradeBO.setInGoldResult(params.get("inGoldResult"));
        inDataIntent.putExtra("inGoldResult", params.get("inGoldResult"));
      }
      if (!TextUtils.isEmpty(params.get("inGoldResultUrl"))) {
        isNeedSetInData = true;
        tradeBO.setInGoldResultUrl(params.get("inGoldResultUrl"));
        inDataIntent.putExtra("inGoldResultUrl", params.get("inGoldResultUrl"));
      }
      if (isNeedSetInData) {
        inDataIntent.setAction("com.netease.evvilix.action.in_gold_state_change");
        context.sendBroadcast(inDataIntent);
      }
      // amount and needCheck are parsed with 0 as the fallback. The price fields are passed
      // through as raw strings and may be null.
      tradeBO.setAmount(Tools.parseInt(params.get("amount"), 0));
      tradeBO.setPrice(params.get("price"));
      tradeBO.setUpPrice(params.get("upPrice"));
      tradeBO.setDownPrice(params.get("downPrice"));
      tradeBO.setNeedCheck(Tools.parseInt(params.get("needCheck"), 0));
      tradeBO.setTransferTab(parseTransferTab(params.get("transferTab")));
      DefaultProductManager.getInstance().setTradeBO(tradeBO);
    }
  }

  /**
   * Maps "in" to 0, "out" to 1 and "search" to 2. Null or any other value also gives 0, the same
   * as "in".
   */
  public static int parseTransferTab(String transferTab) {
    if ("in".equals(transferTab)) {
      return 0;
    }
    if ("out".equals(transferTab)) {
      return 1;
    }
    if ("search".equals(transferTab)) {
      return 2;
    }
    return 0;
  }

}
