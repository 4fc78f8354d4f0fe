// Stand-in for the host app's trade partner (exchange) and goods catalogue service.
package com.netease.evvilix.publicservice;

import java.util.List;
import java.util.Map;

/**
 * Declares partner and goods lookups and a current-partner setter; remote loading takes a listener
 * with success and failure callbacks.
 */
public interface NPMTradePartnerService {
    void loadPartnersFromRemote(OnQueryPartnerAndGoodsListener listener);

    String getCurrentPartnerId();

    void setCurrentPartnerId(String partnerId);

    String getCurrentFirmId();

    String getDefaultPartnerId();

    String getOpenAccountRecommendPartnerId();

    String getChgTradePwdTimeDescByID(String partnerId);

    String getPartnerNameByID(String partnerId);

    String getPartnerFullNameByID(String partnerId);

    String getPartnerDescByID(String partnerId);

    String getPartnerBriefIntroByID(String partnerId);

    String getPartnerProductName(String wareId, String wareName, String partnerId);

    String getPartnerProductName(String wareId, String wareName, String partnerId, String partnerName);

    Goods getGoodsById(String partnerId, String goodsId);

    List<Goods> getGoodsListBasePartnerId(String partnerId);

    /** partnerId -> recommended goodsId. */
    Map<String, String> getRecommendTradeCommodity();

    interface OnQueryPartnerAndGoodsListener {
        void onSuccess();

        void onFail();
    }
}
