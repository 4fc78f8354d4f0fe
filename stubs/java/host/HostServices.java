// Stand-ins for the host app's services that the trade plug-in looks up (plain state that the host example and
// tests set; no real host behind them), and the registration of them all into a bundle context.
package host;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.evvilix.publicservice.Goods;
import com.netease.evvilix.publicservice.NPMAccountStatusService;
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.evvilix.publicservice.NPMTradeKeyService;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.evvilix.publicservice.NewUserHintService;
import com.netease.evvilix.publicservice.UIBusService;
import com.netease.evvilix.publicservice.UIRouter;
import com.netease.plugin.charts.interfaces.IChartThumbnail;
import com.netease.plugin.charts.service.ChartsService;
import com.netease.plugin.datacollection.service.BusinessEvent;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.plugin.datacollection.service.EventRecordService;
import com.netease.plugin.login.service.LoginCallbackListener;
import com.netease.plugin.login.service.LoginUserService;

import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.service.StartActivityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HostServices {
    public final UIBus uiBus = new UIBus();
    public final LoginUser loginUser = new LoginUser();
    public final AccountStatus accountStatus = new AccountStatus();
    public final TradePartner tradePartner = new TradePartner();
    public final TradeKey tradeKey = new TradeKey();
    public final Ini ini = new Ini();
    public final Commodity commodity = new Commodity();
    public final NewUserHint newUserHint = new NewUserHint();
    public final EventWatcher eventWatcher = new EventWatcher();
    public final Charts charts = new Charts();
    public final DataCollection dataCollection = new DataCollection();

    /**
     * Puts every host service (and a StartActivityService on the context's APK context) in the registry under its
     * interface name, and makes the context the framework's system bundle context.
     */
    public void registerAll(HostBundleContext context) {
        context.services.put(UIBusService.class.getName(), uiBus);
        context.services.put(LoginUserService.class.getName(), loginUser);
        context.services.put(NPMAccountStatusService.class.getName(), accountStatus);
        context.services.put(NPMTradePartnerService.class.getName(), tradePartner);
        context.services.put(NPMTradeKeyService.class.getName(), tradeKey);
        context.services.put(NPMIniService.class.getName(), ini);
        context.services.put(NPMCommodityService.class.getName(), commodity);
        context.services.put(NewUserHintService.class.getName(), newUserHint);
        context.services.put(EventWatcherService.class.getName(), eventWatcher);
        context.services.put(ChartsService.class.getName(), charts);
        context.services.put(DataCollectionCustomService.class.getName(), dataCollection);
        context.services.put(EventRecordService.class.getName(), dataCollection);
        context.services.put(StartActivityService.class.getName(),
                new StartActivityService(context.getAPKContext()));
        FrameworkFactory.getInstance().getFramework().setSystemBundleContext(context);
    }

    public static class UIBus implements UIBusService {
        public final List<UIRouter> routers = new ArrayList<>();
        /** URIs that no router accepted. */
        public final List<String> unrouted = new ArrayList<>();

        @Override
        public boolean openUri(String uri, Bundle extras) {
            Uri parsed = Uri.parse(uri);
            boolean taken = false;
            for (UIRouter router : routers) {
                if (router.verifyUri(parsed)) {
                    router.openUri(parsed, extras);
                    taken = true;
                }
            }
            if (!taken) {
                unrouted.add(uri);
            }
            return taken;
        }

        @Override
        public void register(UIRouter router) {
            routers.add(router);
        }

        @Override
        public void unregister(UIRouter router) {
            routers.remove(router);
        }
    }

    public static class LoginUser implements LoginUserService {
        public boolean loggedIn;
        public String userName;
        public String loginId;
        public String loginToken;
        /** Listener of the last launchLogin call; the test calls it back. */
        public LoginCallbackListener pendingLogin;

        @Override
        public boolean hasUserLogin() {
            return loggedIn;
        }

        @Override
        public User getUser() {
            return new User(userName);
        }

        @Override
        public String getLoginId() {
            return loginId;
        }

        @Override
        public String getLoginToken() {
            return loginToken;
        }

        @Override
        public void launchLogin(LoginCallbackListener listener) {
            pendingLogin = listener;
        }
    }

    public static class AccountStatus implements NPMAccountStatusService {
        /** partnerId -> the user's account there. */
        public final Map<String, NPMExchangeAccount> accounts = new LinkedHashMap<>();
        public boolean uploadStatus;

        @Override
        public NPMExchangeAccount getPartnerAccountByPartnerId(String partnerId) {
            return accounts.get(partnerId);
        }

        /** -999 when the user has no account at the partner. */
        @Override
        public int getPartnerAccountStatusByPartnerId(String partnerId) {
            NPMExchangeAccount account = accounts.get(partnerId);
            return account == null ? -999 : account.status;
        }

        /** Partners whose account is usable for trading (status 2 or more). */
        @Override
        public ArrayList<String> getOpenAccountEnablePartner() {
            ArrayList<String> partners = new ArrayList<>();
            for (NPMExchangeAccount account : accounts.values()) {
                if (account.status >= 2) {
                    partners.add(account.partnerId);
                }
            }
            return partners;
        }

        @Override
        public List<NPMExchangeAccount> getFilterExchangeAccounts() {
            return new ArrayList<>(accounts.values());
        }

        @Override
        public boolean hasTradeEnablePartner() {
            return !getOpenAccountEnablePartner().isEmpty();
        }

        /** True when some account is opened (status 1 or more). */
        @Override
        public boolean hasOpenAccountPartner() {
            for (NPMExchangeAccount account : accounts.values()) {
                if (account.status >= 1) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isTradeEnable(String partnerId) {
            return getPartnerAccountStatusByPartnerId(partnerId) >= 2;
        }

        @Override
        public boolean uploadStatus() {
            return uploadStatus;
        }
    }

    public static class TradePartner implements NPMTradePartnerService {
        public String currentPartnerId;
        public String defaultPartnerId;
        public String openAccountRecommendPartnerId;
        /** partnerId -> firm id of the user's account there. */
        public final Map<String, String> firmIds = new HashMap<>();
        public final Map<String, String> names = new HashMap<>();
        public final Map<String, String> fullNames = new HashMap<>();
        public final Map<String, String> descs = new HashMap<>();
        public final Map<String, String> briefIntros = new HashMap<>();
        public final Map<String, String> chgTradePwdTimeDescs = new HashMap<>();
        public final List<Goods> goods = new ArrayList<>();
        /** partnerId -> goodsId. */
        public final Map<String, String> recommendTradeCommodity = new HashMap<>();

        /** The catalogue is already in place, so this reports success at once. */
        @Override
        public void loadPartnersFromRemote(OnQueryPartnerAndGoodsListener listener) {
            listener.onSuccess();
        }

        @Override
        public String getCurrentPartnerId() {
            return currentPartnerId;
        }

        @Override
        public void setCurrentPartnerId(String partnerId) {
            currentPartnerId = partnerId;
        }

        @Override
        public String getCurrentFirmId() {
            return firmIds.get(currentPartnerId);
        }

        @Override
        public String getDefaultPartnerId() {
            return defaultPartnerId;
        }

        @Override
        public String getOpenAccountRecommendPartnerId() {
            return openAccountRecommendPartnerId;
        }

        @Override
        public String getChgTradePwdTimeDescByID(String partnerId) {
            return chgTradePwdTimeDescs.get(partnerId);
        }

        @Override
        public String getPartnerNameByID(String partnerId) {
            return names.get(partnerId);
        }

        @Override
        public String getPartnerFullNameByID(String partnerId) {
            return fullNames.get(partnerId);
        }

        @Override
        public String getPartnerDescByID(String partnerId) {
            return descs.get(partnerId);
        }

        @Override
        public String getPartnerBriefIntroByID(String partnerId) {
            return briefIntros.get(partnerId);
        }

        /** The catalogue's name of the goods, else the given name. */
        @Override
        public String getPartnerProductName(String wareId, String wareName, String partnerId) {
            Goods found = getGoodsById(partnerId, wareId);
            return found != null ? found.goodsName : wareName;
        }

        @Override
        public String getPartnerProductName(String wareId, String wareName, String partnerId, String partnerName) {
            return getPartnerProductName(wareId, wareName, partnerId);
        }

        @Override
        public Goods getGoodsById(String partnerId, String goodsId) {
            for (Goods item : goods) {
                if (item.partnerId.equals(partnerId) && item.goodsId.equals(goodsId)) {
                    return item;
                }
            }
            return null;
        }

        @Override
        public List<Goods> getGoodsListBasePartnerId(String partnerId) {
            List<Goods> list = new ArrayList<>();
            for (Goods item : goods) {
                if (item.partnerId.equals(partnerId)) {
                    list.add(item);
                }
            }
            return list;
        }

        @Override
        public Map<String, String> getRecommendTradeCommodity() {
            return recommendTradeCommodity;
        }
    }

    public static class TradeKey implements NPMTradeKeyService {
        public String regKey;

        @Override
        public String getRegKey() {
            return regKey;
        }
    }

    public static class Ini implements NPMIniService {
        public final List<String> supportPartners = new ArrayList<>();
        public final Set<String> buySellShut = new HashSet<>();
        public final Map<String, String> buySellShutDescs = new HashMap<>();
        public final Map<String, String> buySellShutUrls = new HashMap<>();
        public final Set<String> transferShut = new HashSet<>();
        public final Map<String, String> transferShutDescs = new HashMap<>();
        public final Map<String, String> transferShutUrls = new HashMap<>();
        public String hhtSeniorUserLossWarningDesc;
        public final HashMap<String, String> deliveryStandardUnits = new HashMap<>();

        @Override
        public List<String> getSupportPartners() {
            return supportPartners;
        }

        @Override
        public boolean isPartnerBuySellShut(String partnerId) {
            return buySellShut.contains(partnerId);
        }

        @Override
        public String getPartnerShutBuySellDesc(String partnerId) {
            return buySellShutDescs.get(partnerId);
        }

        @Override
        public String getPartnerShutBuySellUrl(String partnerId) {
            return buySellShutUrls.get(partnerId);
        }

        @Override
        public boolean isPartnerTransferShut(String partnerId) {
            return transferShut.contains(partnerId);
        }

        @Override
        public String getPartnerShutTransferDesc(String partnerId) {
            return transferShutDescs.get(partnerId);
        }

        @Override
        public String getPartnerShutTransferUrl(String partnerId) {
            return transferShutUrls.get(partnerId);
        }

        @Override
        public String getHHTSeniorUserLossWarningDesc() {
            return hhtSeniorUserLossWarningDesc;
        }

        @Override
        public Map<String, String> getDeliveryStandardUnitMap() {
            return deliveryStandardUnits;
        }
    }

    public static class Commodity implements NPMCommodityService {
        /** "partnerId/commodityId" of the commodities this host version does not support. */
        public final Set<String> unsupported = new HashSet<>();

        @Override
        public boolean isCommoditySupported(String partnerId, String commodityId) {
            return !unsupported.contains(partnerId + "/" + commodityId);
        }
    }

    public static class NewUserHint implements NewUserHintService {
        /** The last dialog handed out. */
        public Dialog lastDialog;

        @Override
        public Dialog getNewUserHelperDialog(Context context, int partnerType, int helpType) {
            lastDialog = new Dialog(context);
            return lastDialog;
        }

        @Override
        public Dialog getSharkHintDialog(Context context) {
            lastDialog = new Dialog(context);
            return lastDialog;
        }
    }

    public static class EventWatcher implements EventWatcherService {
        /** "name:value" of each event. */
        public final List<String> events = new ArrayList<>();

        @Override
        public void addEvent(String eventName, String eventValue) {
            events.add(eventName + ":" + eventValue);
        }
    }

    public static class Charts implements ChartsService {
        @Override
        public IChartThumbnail getTradeChartThumbnailView(Context context, String partnerId, String wareId) {
            Thumbnail thumbnail = new Thumbnail(context);
            thumbnail.init(partnerId, wareId);
            return thumbnail;
        }
    }

    /** An empty view that keeps the product it shows and whether it refreshes. */
    public static class Thumbnail extends IChartThumbnail {
        public String partnerId;
        public String wareId;
        public boolean refreshing;

        public Thumbnail(Context context) {
            super(context);
        }

        @Override
        public void init(String partnerId, String wareId) {
            this.partnerId = partnerId;
            this.wareId = wareId;
            refreshing = true;
        }

        @Override
        public void stopRefresh() {
            refreshing = false;
        }
    }

    public static class DataCollection implements DataCollectionCustomService, EventRecordService {
        public final List<String> pageAliases = new ArrayList<>();
        public final List<BusinessEvent> events = new ArrayList<>();

        @Override
        public void setPageAlias(Object page, String alias, boolean replace) {
            pageAliases.add(alias);
        }

        @Override
        public void addEvent(BusinessEvent event) {
            events.add(event);
        }
    }
}
