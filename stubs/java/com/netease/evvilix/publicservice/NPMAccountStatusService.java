// Stand-in for the host app's per-partner account status service.
package com.netease.evvilix.publicservice;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares partner-keyed account queries and checks, with no logic.
 */
public interface NPMAccountStatusService {
    NPMExchangeAccount getPartnerAccountByPartnerId(String partnerId);

    int getPartnerAccountStatusByPartnerId(String partnerId);

    ArrayList<String> getOpenAccountEnablePartner();

    List<NPMExchangeAccount> getFilterExchangeAccounts();

    boolean hasTradeEnablePartner();

    boolean hasOpenAccountPartner();

    boolean isTradeEnable(String partnerId);

    boolean uploadStatus();
}
