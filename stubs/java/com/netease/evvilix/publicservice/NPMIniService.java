// Stand-in for the host app's configuration ("ini") service.
package com.netease.evvilix.publicservice;

import java.util.List;
import java.util.Map;

/**
 * Declares partner and configuration lookups only; implementers supply the values.
 */
public interface NPMIniService {
    List<String> getSupportPartners();

    boolean isPartnerBuySellShut(String partnerId);

    String getPartnerShutBuySellDesc(String partnerId);

    String getPartnerShutBuySellUrl(String partnerId);

    boolean isPartnerTransferShut(String partnerId);

    String getPartnerShutTransferDesc(String partnerId);

    String getPartnerShutTransferUrl(String partnerId);

    String getHHTSeniorUserLossWarningDesc();

    Map<String, String> getDeliveryStandardUnitMap();
}
