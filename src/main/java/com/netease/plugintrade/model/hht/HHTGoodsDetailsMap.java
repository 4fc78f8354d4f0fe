/*
 * Keeps one process-wide cache of HHTGoodsDetail objects keyed by the keys of the stored goods
 * user-level info map. installHHTGoodsDetail clears the cache, then builds an entry for each
 * non-null level info, taking margin rate, ranges and limits from TradePreference and the name and
 * bid values from the "hht" goods service entry when there is one. get runs init when the cache is
 * empty; init rebuilds at once and, if the goods list came back empty, asks for a remote load and
 * rebuilds again when that succeeds. The customer-level helpers read the stored level and treat an
 * empty one as ordinary.
 */
package com.netease.plugintrade.model.hht;

import android.text.TextUtils;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.Goods;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @describe 获取不同品种的详情
 *
 */

public class HHTGoodsDetailsMap {
    static LedeIncementalChange $ledeIncementalChange;
    public static final String ORDINARY_CUSTOMER = "0";  //普通客户
    public static final String SENIOR_CUSTOMER = "1";  //高级客户
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static HHTGoodsDetailsMap instance = null;
    private Map<String, HHTGoodsDetail> maps;

    private HHTGoodsDetailsMap() {
        maps = new HashMap<String, HHTGoodsDetail>();
    }

    private void clear() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, -1272099756, new Object[0])) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, -1272099756, new Object[0]);
            return;
        }
            maps.clear();
    }

    public static HHTGoodsDetailsMap getInstance() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(null, 735523686, new Object[0]))
            return (HHTGoodsDetailsMap) $ledeIncementalChange.accessDispatch(null, 735523686, new Object[0]);
        if (instance == null)
            instance = new HHTGoodsDetailsMap();
        return instance;

    }

    private void installHHTGoodsDetail(List<Goods> goodsList) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, -361827802, new Object[]{goodsList})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, -361827802, new Object[]{goodsList});
            return;
        }
            // Clearing first removes entries whose keys have left the preference map; an exception
            // later in the loop leaves the map only partly filled.
            clear();
        Map<String, String> hhtMarginRateMap = TradePreference.getInstance().getHhtMarginRateMap();
        Map<String, HHTGoodsUserLevelInfo> goodsMap = TradePreference.getInstance().getHhtGoodInfoMap();
        Iterator<Map.Entry<String, HHTGoodsUserLevelInfo>> entries = goodsMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, HHTGoodsUserLevelInfo> entry = entries.next();
            HHTGoodsUserLevelInfo info = entry.getValue();
            // Null infos are skipped, so their keys get no entry and get returns null for them.
            if (info == null) {
                continue;
            }
            HHTGoodsDetail detail = new HHTGoodsDetail();
            detail.setWareId(info.getCommodityId());
            detail.setWareName(info.getCommodityId());
            detail.setGoodsMarginRatio("0.08");
            if (null != hhtMarginRateMap) {
                Object ratio = hhtMarginRateMap.get(info.getCommodityId());
                // The instanceof test already rules out null; an empty string keeps the "0.08"
                // default.
                if (null != ratio && ratio instanceof String && !TextUtils.isEmpty((String) ratio))
                    detail.setGoodsMarginRatio((String) ratio);
            }
            detail.setLimitRangeProfit(info.getTpDiff() + "");
            detail.setLimitRangeLoss(info.getSlDiff() + "");
            detail.setLimitDiff(info.getLimitDiff() + "");
            detail.setTradeRange(info.getDiff().getDefaultDiff() + "");
            detail.setMaxTradeRange(info.getDiff().getMaxDiff() + "");
            detail.setSpread(info.getPoint() + "");
            detail.setChargeRate(info.getCustomerFeeRate());
            detail.setCustomerOpenLimit(info.getCustomerOpenLimit());
            detail.setCustomerHoldLimit(info.getCustomerHoldLimit());
            // goodsList is only tested for being non-empty; each goods is fetched by id from the
            // service, not taken from this list.
            if (null != goodsList && !goodsList.isEmpty()) {
                Goods goods = ServiceHub.getTradePartnerService().getGoodsById("hht", detail.getWareId());
                if (null != goods) {
                    detail.setWareName(goods.getGoodsName());
                    // Values that Tools.parseInt cannot read fall back to 100 and 1000, which
                    // gives a handWeight of 0.1.
                    int bidRatio = Tools.parseInt(goods.getBidRatio(), 100);
                    int bidGrams = Tools.parseInt(goods.getBidGrams(), 1000);
                    // Float division, so 100 / 1000 yields 0.1 rather than the integer 0.
                    float handWeight = (float) bidRatio / (float) bidGrams;
                    detail.setBidGrams(bidGrams);
                    detail.setBidRatio(bidRatio);
                    detail.setHandWeight(isIntNum(handWeight) ? String.valueOf((int) handWeight) : String.valueOf(handWeight));
                }
            }
            // Any earlier entry under the same key is replaced.
            put(entry.getKey(), detail);
        }

    }

    private boolean isIntNum(float num) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, 1958954460, new Object[]{new Float(num)}))
            return (Boolean) $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, 1958954460, new Object[]{new Float(num)});
        // Subtracts the truncated value: 2.0 - 2 = 0 returns true, while 0.1 - 0 = 0.1 returns
        // false.
        float HZero = num - (int) num;
        if (HZero == 0)
            return true;
        return false;
    }

    public HHTGoodsDetail get(String key) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, 1875001466, new Object[]{key}))
            return (HHTGoodsDetail) $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, 1875001466, new Object[]{key});
        // While the map stays empty, for example when the preference map holds no level info, each
        // get call runs init again.
        if (null == maps || maps.isEmpty()) {
            init();
        }
        return maps.get(key);
    }

    public String getCusomerLevel() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, -1586238677, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, -1586238677, new Object[0]);
        String cusomerLevel = TradePreference.getInstance().getHhtCustomerLevel();
        // Any stored text that is not empty is returned unchanged, even if it is neither "0" nor
        // "1".
        return Tools.isEmpty(cusomerLevel) ? ORDINARY_CUSTOMER : cusomerLevel;   //0是普通用户 1是高级用户
    }

    public void init() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, 267248023, new Object[0]);
            return;
        }
        final List<Goods> goodsList = ServiceHub.getTradePartnerService().getGoodsListBasePartnerId("hht");
        // Both branches install at once; with an empty list, every entry keeps its commodity id as
        // its name and gets no bid values.
        if (null != goodsList && !goodsList.isEmpty()) {
            installHHTGoodsDetail(goodsList);
        } else {
            installHHTGoodsDetail(goodsList);
            // On success the goods list is fetched again and the cache rebuilt; onFail does
            // nothing, so the first build stays in place.
            ServiceHub.getTradePartnerService().loadPartnersFromRemote(new NPMTradePartnerService.OnQueryPartnerAndGoodsListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onSuccess() {
                    if ($ledeIncementalChange != null &&
                            $ledeIncementalChange.isNeedPatch(this, -790391893, new Object[0])) {
                        $ledeIncementalChange.accessDispatch(this, -790391893, new Object[0]);
                        return;
                    }
                    List<Goods> goods = ServiceHub.getTradePartnerService().getGoodsListBasePartnerId("hht");
                    installHHTGoodsDetail(goods);
                }

                @Override
                public void onFail() {
                }
            });
        }

    }

    public boolean isSeniorCusomer() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, 1639807741, new Object[0]))
            return (Boolean) $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, 1639807741, new Object[0]);
        // Only the exact string "1" counts as senior; an empty level reads as "0" and so is not
        // senior.
        return SENIOR_CUSTOMER.equals(getCusomerLevel());
    }

    public void put(String key, HHTGoodsDetail info) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetailsMap.this, -532673461, new Object[]{key, info})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetailsMap.this, -532673461, new Object[]{key, info});
            return;
        }
            maps.put(key, info);
    }
}
