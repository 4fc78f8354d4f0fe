/*
 * Stores and reads trade settings through one lazily created TradePreference built on
 * BasePreference. Values live under fixed keys, and some keys carry a partner, user name or
 * version suffix. Lists and maps are kept as JSON text via JsonSerializer. Every method first asks
 * the static change object whether its numeric id needs a patch; if so, the arguments go to
 * accessDispatch and its result is returned instead of running the local body. Many bodies call
 * checkPrefs, skip work while the inherited prefs is null, and pick apply or commit by the
 * inherited mUseApply flag.
 */
package com.netease.plugintrade.session;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.context.NPMRepository;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.preference.BasePreference;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeDefaultProduct;
import com.netease.plugintrade.model.hht.HHTGoodsUserLevelInfo;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * app存储读取信息 类
 *
 */
public class TradePreference extends BasePreference {

    /**
     * Consulted at the top of every method; while it is null, each method always runs its own
     * body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Returns the single shared instance, creating it on first use with double-checked locking on
     * the class lock.
     */
    public static TradePreference getInstance() {
        // Being static, the method passes null as the dispatch target, and a dispatched result is
        // returned in place of the singleton.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -156654844, new Object[0])) {
            return (TradePreference) $ledeIncementalChange.accessDispatch(null, -156654844, new Object[0]);
        }
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (TradePreference.class) {
                if (instance == null) {
                    instance = new TradePreference();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the pair to the inherited save, so how the value is stored and flushed is decided by
     * BasePreference rather than here.
     */
    public void putValue(String key, String value) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1004449719, new Object[]{key, value})) {
            save(key, value);
        } else {
            $ledeIncementalChange.accessDispatch(this, -1004449719, new Object[]{key, value});
        }
    }

    /**
     * Volatile, so a thread passing the unlocked check in getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile TradePreference instance = null;

    /**
     * Stores the int 1; isLimitDialog treats only that exact value as set.
     */
    public void setLimitDialog() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1588392767, new Object[0])) {
            save("limit_dialog", 1);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1588392767, new Object[0]);
        }
    }

    /**
     * Starts from true and flips to false unless the stored int is exactly 1; a missing key reads
     * as 0 and so gives false.
     */
    public boolean isLimitDialog() {
        boolean limitDialog = true;
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -644974838, new Object[0])) {
            if (getInt("limit_dialog", 0) != 1) {
                limitDialog = false;
            }
            return limitDialog;
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, -644974838, new Object[0])).booleanValue();
    }

    /**
     * Stores true under if_shown_helper, which isIfShownHelper reads with a false default.
     */
    public void setIfShownHelper() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1852407538, new Object[0])) {
            save("if_shown_helper", true);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1852407538, new Object[0]);
        }
    }

    public boolean isIfShownHelper() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -990583217, new Object[0])) {
            return getBoolean("if_shown_helper", false);
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, -990583217, new Object[0])).booleanValue();
    }

    /********** 通用设置 **********/

    private List<String> getTransferedUsers() {
        List<String> result;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 257538144, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(this, 257538144, new Object[0]);
        }
        // The stored value is a JSON array of strings; when Tools.isNotEmpty rejects it, a new
        // empty ArrayList is returned, so callers can always add to the result.
        String value = getString("has_transfered");
        if (Tools.isNotEmpty(value)) {
            result = (List) JsonSerializer.getInstance().deserialize(value, List.class, String.class);
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Records a combined entry for the logged-in user and the given name, so the same name counts
     * separately per logged-in account.
     */
    public void addTransferedUser(String userName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -315226401, new Object[]{userName})) {
            $ledeIncementalChange.accessDispatch(this, -315226401, new Object[]{userName});
            return;
        }
        // Makes sure prefs is ready before getTransferedUsers and save touch storage.
        checkPrefs();
        List<String> namelist = getTransferedUsers();
        StringBuilder builder = new StringBuilder();
        // The entry is the logged-in user name followed directly by userName, with no separator,
        // e.g. "u1" and "x9" give "u1x9"; this requires a logged-in user whose getUser is
        // non-null.
        builder.append(ServiceHub.getLoginUserService().getUser().getUserName()).append(userName);
        // The list is rewritten only when the combined entry is new, so repeated calls for the
        // same pair leave the stored JSON unchanged.
        if (!namelist.contains(builder.toString())) {
            namelist.add(builder.toString());
            save("has_transfered", JsonSerializer.getInstance().serialize(namelist));
        }
    }

    /********** 帮助提示是否关闭 **********/

    public boolean isIfClosedHelper() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1996267848, new Object[0])) {
            return getBoolean("if_closed_helper", false);
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1996267848, new Object[0])).booleanValue();
    }

    /********** 多账号登录 **********/

    private String getTradeLogin() {
        // Returns the raw comma-joined login text, or "" when the key is absent or prefs is still
        // null after checkPrefs.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 450440428, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 450440428, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            return prefs.getString("trade_login", "");
        }
        return "";
    }

    /**
     * Always makes json the current partner first, even when it is already stored, then appends it
     * to the login list only if no stored entry equals it.
     */
    public void addTradeLogin(String json) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -307144731, new Object[]{json})) {
            checkPrefs();
            if (prefs != null) {
                setCurrentPartner(json);
                // The buffer starts from the stored text and each add appends a comma plus json,
                // so "" plus "A" becomes ",A" and then ",A,B"; the empty first piece after
                // splitting never equals a non-empty json.
                StringBuffer currentLogin = new StringBuffer(getTradeLogin());
                // The check uses the per-entry exact match of isTradeLoginExist.
                if (!isTradeLoginExist(json)) {
                    // Written with apply whatever mUseApply says.
                    SharedPreferences.Editor infoEdit = prefs.edit();
                    infoEdit.putString("trade_login", currentLogin.append("," + json).toString());
                    infoEdit.apply();
                    return;
                }
                return;
            }
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -307144731, new Object[]{json});
    }

    /**
     * Returns false when prefs is null or nothing is stored; otherwise the stored text is split on
     * "," and each piece compared whole with equals, so "AB" does not match "A".
     */
    public boolean isTradeLoginExist(String json) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -950119534, new Object[]{json})) {
            checkPrefs();
            if (prefs != null) {
                String currentLogin = getTradeLogin();
                if (!Tools.isEmpty(currentLogin)) {
                    for (String trade_login : currentLogin.split(",")) {
                        if (trade_login.equals(json)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, -950119534, new Object[]{json})).booleanValue();
    }

    /**
     * Rewrites the login list without any entry equal to content; if nothing is stored, the method
     * returns without writing.
     */
    public void removeTradeLogin(String content) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1305734740, new Object[]{content})) {
            checkPrefs();
            if (prefs != null) {
                String currentLogin = getTradeLogin();
                if (!Tools.isEmpty(currentLogin)) {
                    // Every piece equal to content is dropped, as are empty pieces; each survivor
                    // is re-prefixed with ",", so ",A,B,A" minus "A" becomes ",B", keeping the
                    // leading-comma form that addTradeLogin produces.
                    String[] accounts = currentLogin.split(",");
                    StringBuffer newAccounts = new StringBuffer();
                    for (String account : accounts) {
                        if (!content.equals(account) && Tools.isNotEmpty(account)) {
                            newAccounts.append("," + account);
                        }
                    }
                    SharedPreferences.Editor infoEdit = prefs.edit();
                    infoEdit.putString("trade_login", newAccounts.toString());
                    // mUseApply picks asynchronous apply or synchronous commit, the same switch
                    // used by most writers in this class.
                    if (mUseApply) {
                        infoEdit.apply();
                        return;
                    } else {
                        infoEdit.commit();
                        return;
                    }
                }
                return;
            }
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1305734740, new Object[]{content});
    }

    public void setCurrentPartner(String partnerType) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -314545694, new Object[]{partnerType})) {
            // every screen reads the current partner from the host's partner service
            ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerType);
            // The partner service call above runs even if prefs turns out to be null here, so the
            // stored current_partner can lag behind the service.
            checkPrefs();
            if (prefs != null) {
                SharedPreferences.Editor infoEdit = prefs.edit();
                infoEdit.putString("current_partner", partnerType);
                if (mUseApply) {
                    infoEdit.apply();
                } else {
                    infoEdit.commit();
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, -314545694, new Object[]{partnerType});
        }
    }

    /**
     * 清除多账号登录信息
     */
    public void clearTradeLogin() {
        // Drops the whole multi-account list in one write.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 394754987, new Object[0])) {
            checkPrefs();
            if (prefs != null) {
                SharedPreferences.Editor infoEdit = prefs.edit();
                // A null String value removes the key in SharedPreferences, so getTradeLogin then
                // falls back to "".
                infoEdit.putString("trade_login", null);
                if (mUseApply) {
                    infoEdit.apply();
                } else {
                    infoEdit.commit();
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 394754987, new Object[0]);
        }
    }

    /********** 交易模板 **********/

    public List<TradeDefaultProduct> getDefaultProducts() {
        List<TradeDefaultProduct> result;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1659171913, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(this, 1659171913, new Object[0]);
        }
        // The value is a JSON array of TradeDefaultProduct; when Tools.isNotEmpty rejects it, a
        // new empty list is returned instead.
        String value = getString("trade_default_product");
        if (Tools.isNotEmpty(value)) {
            result = (List) JsonSerializer.getInstance().deserialize(value, List.class, TradeDefaultProduct.class);
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public void saveDefaultProduct(TradeDefaultProduct defaultProduct) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 513569422, new Object[]{defaultProduct})) {
            $ledeIncementalChange.accessDispatch(this, 513569422, new Object[]{defaultProduct});
            return;
        }
        if (defaultProduct != null) {
            checkPrefs();
            if (prefs != null) {
                List<TradeDefaultProduct> products = getDefaultProducts();
                if (products != null) {
                    int num = products.size();
                    int i = 0;
                    // The index lives outside the loop so that i == num afterwards means no match;
                    // e.g. with 2 stored products and no match, i ends at 2 and the product is
                    // appended, while a match at index 0 breaks with i = 0 and only replaces.
                    for (; i < num; ++i) {
                        TradeDefaultProduct v = products.get(i);
                        // getPartnerId is called on each stored entry and its equals compares
                        // against the new id, so stored entries must have a non-null partner id.
                        if (v.getPartnerId().equals(defaultProduct.getPartnerId())) {
                            products.set(i, defaultProduct);
                            break;
                        }
                    }
                    if (i == num) {
                        products.add(defaultProduct);
                    }
                } else {
                    // Covers a null list from getDefaultProducts by starting a fresh list that
                    // holds only the new product.
                    products = new ArrayList<>();
                    products.add(defaultProduct);
                }
                // The full list is serialized again and saved with apply whatever mUseApply says.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("trade_default_product", JsonSerializer.getInstance().serialize(products));
                editor.apply();
            }
        }
    }

    public void setBoltOrderNumStr(String requestOrderNumStr) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1870254842, new Object[]{requestOrderNumStr})) {
            save("bolt_order_num_str", requestOrderNumStr);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1870254842, new Object[]{requestOrderNumStr});
        }
    }

    public String getBoltOrderNumStr() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -449152201, new Object[0])) {
            // Returns the stored text as is; nothing in this class parses it.
            return getString("bolt_order_num_str");
        }
        return (String) $ledeIncementalChange.accessDispatch(this, -449152201, new Object[0]);
    }

    public String getUserGuideStr() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1729643459, new Object[0])) {
            return getString("user_guide_str");
        }
        return (String) $ledeIncementalChange.accessDispatch(this, 1729643459, new Object[0]);
    }

    /**
     * Stores under user_guide_str_new, a different key from the one getUserGuideStr reads, and
     * uses commit, so this write is synchronous even when mUseApply is set.
     */
    public void setUserGuideStrNew(String guideStr) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -201796076, new Object[]{guideStr})) {
            $ledeIncementalChange.accessDispatch(this, -201796076, new Object[]{guideStr});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_guide_str_new", guideStr);
            editor.commit();
        }
    }

    public String getUserGuideStrNew() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2013670511, new Object[0])) {
            return getString("user_guide_str_new");
        }
        return (String) $ledeIncementalChange.accessDispatch(this, 2013670511, new Object[0]);
    }

    /********** 系列 **********/

    public void initFirstLoginTradeTime() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 187383165, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 187383165, new Object[0]);
            return;
        }
        checkPrefs();
        // A stored 0 stands for "not yet recorded", so only the first call stores
        // System.currentTimeMillis() and later calls keep that timestamp.
        if (prefs != null && prefs.getLong("is_first_login_trade_time", 0L) == 0L) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("is_first_login_trade_time", System.currentTimeMillis());
            editor.apply();
        }
    }

    /********** 金融级别 **********/

    public void setHhtCustomerLevel(String level) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -471041211, new Object[]{level})) {
            $ledeIncementalChange.accessDispatch(this, -471041211, new Object[]{level});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("hht_customer_level", level);
            // mUseApply picks apply or commit for this write.
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public String getHhtCustomerLevel() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1710375599, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1710375599, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            // Defaults to the string "0" both when the key is absent and, below, when prefs is
            // null.
            return prefs.getString("hht_customer_level", "0");
        }
        return "0";
    }

    /********** 买入数量 **********/

    public Map<String, String> getThunderTradeNumberSetting() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1913602152, new Object[0])) {
            // Unlike getDefaultProducts, the stored text goes straight to the deserializer without
            // an emptiness check, and the result is an untyped Map.
            return (Map) JsonSerializer.getInstance().deserialize(getString("thunder_trade_number_setting"), Map.class);
        }
        return (Map) $ledeIncementalChange.accessDispatch(this, 1913602152, new Object[0]);
    }

    public void setClickRecommendPartner(String partner, boolean status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 134097484, new Object[]{partner, new Boolean(status)})) {
            $ledeIncementalChange.accessDispatch(this, 134097484, new Object[]{partner, new Boolean(status)});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // The key joins the prefix, partner and NPMRepository.getVersion() with underscores,
            // e.g. partner "p1" at version "v2" gives click_recommend_partner_p1_v2, so a flag set
            // under one version reads false under another.
            editor.putBoolean("click_recommend_partner_" + partner + "_" + NPMRepository.getVersion(), status);
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    public boolean isClickRecommendPartner(String partner) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1355104593, new Object[]{partner})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1355104593, new Object[]{partner})).booleanValue();
        }
        checkPrefs();
        if (prefs != null) {
            // Must build exactly the same key as setClickRecommendPartner; the result is false
            // when the key is absent or prefs is null.
            return prefs.getBoolean("click_recommend_partner_" + partner + "_" + NPMRepository.getVersion(), false);
        }
        return false;
    }

    public void setMarkedRecommendTradeCommodity(Map markedRecTradeCommodity) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -104726814, new Object[]{markedRecTradeCommodity})) {
            $ledeIncementalChange.accessDispatch(this, -104726814, new Object[]{markedRecTradeCommodity});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // A null map stores null, which removes the key, so getMarkedRecommendTradeCommodity
            // then returns null; otherwise the map is kept as JSON with apply.
            if (null == markedRecTradeCommodity) {
                editor.putString("marked_recommend_trade_commodity", null);
            } else {
                editor.putString("marked_recommend_trade_commodity", JsonSerializer.getInstance().serialize(markedRecTradeCommodity));
            }
            editor.apply();
        }
    }

    public Map getMarkedRecommendTradeCommodity() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1097422911, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 1097422911, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            // A null default tells an absent key apart from stored text; only present text is
            // deserialized, as an untyped Map.
            String temp = prefs.getString("marked_recommend_trade_commodity", null);
            if (temp != null) {
                return (Map) JsonSerializer.getInstance().deserialize(temp, Map.class);
            }
            return null;
        }
        return null;
    }

    /************
     * 购买区域(K线图)
     *******************/

    public void setChartBottomBarType(String partner, int type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -734164505, new Object[]{partner, new Integer(type)})) {
            $ledeIncementalChange.accessDispatch(this, -734164505, new Object[]{partner, new Integer(type)});
        } else if (!Tools.isEmpty(partner)) {
            // The key is the prefix followed directly by the partner, with no separator, e.g. "p1"
            // gives chart_bottom_bar_typep1.
            save("chart_bottom_bar_type" + partner, type);
        }
    }

    public int getChartBottomBarType(String partner) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1218472470, new Object[]{partner})) {
            // The partner-less value is the default, and it defaults to 0 itself; e.g. with no
            // entry for "p1" and chart_bottom_bar_type set to 2, the result is 2. The fallback
            // read runs on every call, even when the partner entry exists.
            return getInt("chart_bottom_bar_type" + partner, getChartBottomBarType());
        }
        return ((Number) $ledeIncementalChange.accessDispatch(this, 1218472470, new Object[]{partner})).intValue();
    }

    public int getChartBottomBarType() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 706375540, new Object[0])) {
            // Shared value for all partners, used as the fallback by the per-partner getter.
            return getInt("chart_bottom_bar_type", 0);
        }
        return ((Number) $ledeIncementalChange.accessDispatch(this, 706375540, new Object[0])).intValue();
    }

    public void setChartThumbnailStatus(boolean status) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1036626315, new Object[]{new Boolean(status)})) {
            // Stored through the inherited save and read back by isChartThumbnailStatus with a
            // false default.
            save("chart_thumbnail_status", status);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1036626315, new Object[]{new Boolean(status)});
        }
    }

    public boolean isChartThumbnailStatus() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -2140089146, new Object[0])) {
            return getBoolean("chart_thumbnail_status", false);
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, -2140089146, new Object[0])).booleanValue();
    }

    /*********** 交易区域 ****************/

    /**
     * 交易区域的方案类型，默认为 3
     */
    public int getShowPositionAreaType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1861596061, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1861596061, new Object[0])).intValue();
        }
        checkPrefs();
        if (prefs != null) {
            // Returns 3 both for an absent key and, below, when prefs is null.
            return prefs.getInt("ab_test_show_position_area_type", 3);
        }
        return 3;
    }

    /*************** 交易记录 *****************/

    public void setNjsBuyOrderType(int njsBuyOrderType) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1431000837, new Object[]{new Integer(njsBuyOrderType)})) {
            save("njs_buy_order_type", njsBuyOrderType);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1431000837, new Object[]{new Integer(njsBuyOrderType)});
        }
    }

    public int getNjsBuyOrderType() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1365431357, new Object[0])) {
            // Buy and sell order types use separate keys, each defaulting to 0.
            return getInt("njs_buy_order_type", 0);
        }
        return ((Number) $ledeIncementalChange.accessDispatch(this, 1365431357, new Object[0])).intValue();
    }

    public void setNjsSellOrderType(int njsSellOrderType) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1902632965, new Object[]{new Integer(njsSellOrderType)})) {
            save("njs_sell_order_type", njsSellOrderType);
        } else {
            $ledeIncementalChange.accessDispatch(this, -1902632965, new Object[]{new Integer(njsSellOrderType)});
        }
    }

    public int getNjsSellOrderType() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 795845871, new Object[0])) {
            return getInt("njs_sell_order_type", 0);
        }
        return ((Number) $ledeIncementalChange.accessDispatch(this, 795845871, new Object[0])).intValue();
    }

    /*************** 使用字符串方式读数据 *******************/

    public void writeString(String key, String value) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1657251341, new Object[]{key, value})) {
            $ledeIncementalChange.accessDispatch(this, -1657251341, new Object[]{key, value});
            return;
        }
        // Stores any caller-given key with apply, whatever mUseApply says; readString and
        // getRawString read such keys back.
        checkPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String readString(String key) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1117487925, new Object[]{key})) {
            // Reads through the inherited getString, so the default for a missing key is whatever
            // BasePreference uses.
            return getString(key);
        }
        return (String) $ledeIncementalChange.accessDispatch(this, 1117487925, new Object[]{key});
    }

    /**
     * Reads prefs directly with an empty-string default and returns null only when prefs is null,
     * unlike readString, which goes through BasePreference.
     */
    public String getRawString(String key) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1272874467, new Object[]{key})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1272874467, new Object[]{key});
        }
        checkPrefs();
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return null;
    }

    /**
     * <pre>
     *     是否已展示交割须知
     * </pre>
     */
    public boolean isHasShowedDeliveryNotice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -499647625, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -499647625, new Object[0])).booleanValue();
        }
        checkPrefs();
        // Short-circuits to false when prefs is null, so the notice counts as not shown until
        // storage is available.
        return prefs != null && prefs.getBoolean("has_showed_delivery_notice", false);
    }

    /**
     * <pre>
     *     记录是否已展示交割须知
     * </pre>
     */
    public void setHasShowedDeliveryNotice(boolean value) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1605470413, new Object[]{new Boolean(value)})) {
            $ledeIncementalChange.accessDispatch(this, 1605470413, new Object[]{new Boolean(value)});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("has_showed_delivery_notice", value);
            // mUseApply picks apply or commit for this flag.
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }

        }
    }

    /**
     * <pre>
     *     获取gesture seed
     * </pre>
     */
    public String getGestureSeed() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 686759538, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 686759538, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            // Fills the seed lazily: when nothing is stored, initGestureSeed writes one and the
            // key is read again.
            if (prefs.getString("gesture_seed", null) == null) {
                this.initGestureSeed();
            }
            // initGestureSeed writes with apply, which updates the in-memory SharedPreferences at
            // once, so this second read already sees the new value.
            return prefs.getString("gesture_seed", null);
        }
        return null;
    }

    /**
     * <pre>
     *     初始化 gesture seed
     * </pre>
     */
    private void initGestureSeed() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 924191509, new Object[0])) {
            checkPrefs();
            if (prefs != null) {
                // Writes a fixed seed string, so every install that reaches this gets the same
                // value.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("gesture_seed", "i am shared seed");
                editor.apply();
            }
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 924191509, new Object[0]);
    }

    /**
     * <pre>
     *     当前用户是否设置了隐藏手势轨迹
     * </pre>
     */
    public boolean isGestureHidePatternSetting() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -673693952, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -673693952, new Object[0])).booleanValue();
        }
        // The key is the prefix followed directly by the logged-in user name, so each account
        // keeps its own flag; this needs a logged-in user whose getUser is non-null.
        String userName = ServiceHub.getLoginUserService().getUser().getUserName();
        return getBoolean("gesture_hide_pattern_setting" + userName, false);
    }

    /**
     * <pre>
     *     缓存当前用户的金融等级map
     * </pre>
     */
    public void setHhtGoodInfoMap(Map<String, HHTGoodsUserLevelInfo> hhtGoodInfoMap) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1944487284, new Object[]{hhtGoodInfoMap})) {
            $ledeIncementalChange.accessDispatch(this, 1944487284, new Object[]{hhtGoodInfoMap});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // The whole map is stored as one JSON string, replacing any earlier map under this
            // key.
            editor.putString("hht_good_info_map", JsonSerializer.getInstance().serialize(hhtGoodInfoMap));
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * <pre>
     *     获得当前用户的金融等级map
     * </pre>
     */
    @SuppressWarnings("unchecked")
    public Map<String, HHTGoodsUserLevelInfo> getHhtGoodInfoMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1879198194, new Object[0])) {
            return (Map<String, HHTGoodsUserLevelInfo>) $ledeIncementalChange.accessDispatch(this, 1879198194, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            // An empty default plus TextUtils.isEmpty makes an absent key and an empty value both
            // return null.
            String content = prefs.getString("hht_good_info_map", "");
            if (!TextUtils.isEmpty(content)) {
                try {
                    // The anonymous TypeReference keeps the full generic type, so values come back
                    // as HHTGoodsUserLevelInfo objects rather than plain maps; any parse failure
                    // is printed and the method falls through to return null.
                    return (Map) JsonSerializer.getInstance().deserialize(content, new TypeReference<Map<String, HHTGoodsUserLevelInfo>>() {
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * <pre>
     *     缓存买入订单类型
     * </pre>
     */
    public void setHhtBuyOrderType(int hhtBuyOrderType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 280850280, new Object[]{new Integer(hhtBuyOrderType)})) {
            $ledeIncementalChange.accessDispatch(this, 280850280, new Object[]{new Integer(hhtBuyOrderType)});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Stored as an int with default 0 in getHhtBuyOrderType, separate from the sell type
            // key.
            editor.putInt("hht_buy_order_type", hhtBuyOrderType);
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * <pre>
     *     获得买入订单类型
     * </pre>
     */
    public int getHhtBuyOrderType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1189782394, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1189782394, new Object[0])).intValue();
        }
        checkPrefs();
        if (prefs != null) {
            // Returns 0 for an absent key and also when prefs is null.
            return prefs.getInt("hht_buy_order_type", 0);
        }
        return 0;
    }

    /**
     * <pre>
     *     缓存卖出订单类型
     * </pre>
     */
    public void setHhtSellOrderType(int hhtSellOrderType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1097405432, new Object[]{new Integer(hhtSellOrderType)})) {
            $ledeIncementalChange.accessDispatch(this, 1097405432, new Object[]{new Integer(hhtSellOrderType)});
            return;
        }
        checkPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Stored as an int with default 0 in getHhtSellOrderType, separate from the buy type
            // key.
            editor.putInt("hht_sell_order_type", hhtSellOrderType);
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * <pre>
     *     获得卖出订单类型
     * </pre>
     */
    @SuppressWarnings("unchecked")
    public int getHhtSellOrderType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -354304686, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -354304686, new Object[0])).intValue();
        }
        checkPrefs();
        if (prefs != null) {
            return prefs.getInt("hht_sell_order_type", 0);
        }
        return 0;
    }

    /**
     * <pre>
     *     缓存保证金比例map
     * </pre>
     */
    public void setHhtMarginRateMap(Map<String, String> hhtMarginRateMap) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 286561890, new Object[]{hhtMarginRateMap})) {
            $ledeIncementalChange.accessDispatch(this, 286561890, new Object[]{hhtMarginRateMap});
            return;
        }
        checkPrefs();
        // A null map or null prefs leaves the stored value untouched, so unlike
        // setMarkedRecommendTradeCommodity a null argument cannot clear this key.
        if (prefs != null && hhtMarginRateMap != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("hht_margin_rate_map", JsonSerializer.getInstance().serialize(hhtMarginRateMap));
            if (mUseApply) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * <pre>
     *     获得保证金比例map
     * </pre>
     */
    @SuppressWarnings("unchecked")
    public Map getHhtMarginRateMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2003821140, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, -2003821140, new Object[0]);
        }
        checkPrefs();
        if (prefs != null) {
            String content = prefs.getString("hht_margin_rate_map", null);
            // An absent key reads as null and is treated like empty text, so both give null.
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Deserialized as a raw HashMap; on a parse failure the stack trace is printed
                    // and null is returned, the same as for a missing value.
                    return (Map) JsonSerializer.getInstance().deserialize(content, HashMap.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
