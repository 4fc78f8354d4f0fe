/*
 * Resolves which ware each trading partner trades by default, and stores that choice. A single
 * lazily created instance maps a partner id to a ware id and a display name using fixed tables. A
 * separate static table checks whether a given partner-and-ware pair is supported. Default
 * products are kept in TradePreference, so the first lookup for a partner creates and saves its
 * entry, and later lookups return the stored entry. An empty partner id is replaced by the trade
 * partner service's default partner.
 */
package com.netease.plugintrade.util;

import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeDefaultProduct;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultProductManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DefaultProductManager instance;

    private TradeBO tradeBO;

    /**
     * Keys join a partner id and a ware id with an underscore, and a key counts as supported only
     * when its value is non-empty.
     */
    private static final Map<String, String> hhtWareIds = new HashMap<String, String>(){
        {
            put("hht_LSAG100g", "LSAG100g");
            put("hht_LSC1t", "LSC1t");
            put("hht_LSSM1t", "LSSM1t");
            put("hht_SP100g", "SP100g");
        }
    };

    private Map<String, String> partnerWareIds = new HashMap<String, String>() {{
        put("njs", "AG");
        put("sz", "");
        put("sh", "");
        put("hht", "LSAG100g");
    }};

    private Map<String, String> partnerWareNames = new HashMap<String, String>() {{
        put("njs", "白银10g");
        put("sz", "");
        put("sh", "");
        put("hht", "银材100g");
    }};


    private DefaultProductManager() {
    }

    public static DefaultProductManager getInstance() {
        if (instance == null) {
            synchronized (DefaultProductManager.class) {
                if (instance == null) {
                    instance = new DefaultProductManager();
                }
            }
        }
        return instance;
    }

    /**
     * For example, partner "hht" with ware "SP100g" builds "hht_SP100g", which maps to a non-empty
     * value and returns true. A null argument or an unlisted pair returns false.
     */
    public static boolean isWareSupported(String partnerId, String wareId) {
        if (partnerId != null && wareId != null) {
            String key = partnerId + "_" + wareId;
            return Tools.isNotEmpty(hhtWareIds.get(key));
        }
        return false;
    }

    public void setTradeBO(TradeBO tradeBO) {
        this.tradeBO = tradeBO;
    }

    public void saveDefaultProduct(TradeDefaultProduct product) {
        TradePreference.getInstance().saveDefaultProduct(product);
    }

    public boolean isPartnerAccountActive(String partnerId) {
        // A partner counts as active when its account status is 2 or higher. An empty id
        // short-circuits to false without querying the service.
        return !Tools.isEmpty(partnerId) && (ServiceHub.getAccountStatusService().getPartnerAccountStatusByPartnerId(partnerId) >= 2);
    }

    public TradeBO getTradeBO() {
        return tradeBO;
    }

    public String getWareId2(String partnerId) {
        return getDefaultProduct(Tools.isEmpty(partnerId) ? ServiceHub.getTradePartnerService().getDefaultPartnerId() : partnerId).getWareId();
    }

    /**
     * partnerId must be non-null because equals is called on it. When no stored product matches, a
     * new one is built from the partner tables and saved, so a partner absent from those tables is
     * stored with a null ware id and name.
     */
    public TradeDefaultProduct getDefaultProduct(String partnerId) {
        List<TradeDefaultProduct> products = TradePreference.getInstance().getDefaultProducts();
        for (TradeDefaultProduct product : products) {
            if (partnerId.equals(product.getPartnerId())) {
                return product;
            }
        }

        TradeDefaultProduct product = new TradeDefaultProduct(partnerId, getPartnerWareId(partnerId), getWareDisplayName(partnerId));
        TradePreference.getInstance().saveDefaultProduct(product);
        return product;
    }

    public String getPartnerWareId(String partnerId) {
        String tempPartnerId = Tools.isEmpty(partnerId) ? ServiceHub.getTradePartnerService().getDefaultPartnerId() : partnerId;
        return partnerWareIds.get(tempPartnerId);
    }

    public String getPartnerWareName(String partnerId) {
        String tempPartnerId = Tools.isEmpty(partnerId) ? ServiceHub.getTradePartnerService().getDefaultPartnerId() : partnerId;
        return partnerWareNames.get(tempPartnerId);
    }

    public String getWareDisplayName(String partnerId) {
        String tempPartnerId = Tools.isEmpty(partnerId) ? ServiceHub.getTradePartnerService().getDefaultPartnerId() : partnerId;
        return partnerWareNames.get(tempPartnerId);
    }

}
