/*
 * Caches service objects looked up by interface class name through FrameworkHelper, which always
 * queries the system bundle's context rather than the context passed to init. init stores the
 * bundle context and eagerly fetches six of the services; the remaining four are fetched only on
 * first use by their getters. Every getter caches only a non-null result, so a service missing at
 * lookup time is looked up again on the next call. All state is static and shared by every caller
 * in the process.
 */
package com.netease.plugintrade.trade.framework;

import com.netease.evvilix.publicservice.AppInfoService;
import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.evvilix.publicservice.NPMAccountStatusService;
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.evvilix.publicservice.NPMTradeKeyService;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.evvilix.publicservice.EVVILIXService;
import com.netease.evvilix.publicservice.NewUserHintService;
import com.netease.evvilix.publicservice.UIBusService;
import com.netease.plugin.charts.service.ChartsService;
import com.netease.plugin.login.service.LoginUserService;

import org.osgi.framework.BundleContext;

/**
 * Service Hub class helps apk plugs to get services from other APK plugs.
 *
 */
public class ServiceHub {
	/**
	 * Set by init and read by isFrameworkBundle; TradeActivator sets it to null on stop.
	 */
	private static BundleContext bundleContext;
	private static ServiceHub instance = new ServiceHub();

	private static AppInfoService appInfoService;
	private static EVVILIXService evvilixService;
    private static EventWatcherService eventWatcherService;
    private static UIBusService uiBusService;
    private static ChartsService chartsService;

    /**
     * These two, like tradeKeyService and chartsService, are never filled by init and stay null
     * until their getter first runs.
     */
    private static NPMTradePartnerService tradePartnerService;
    private static NPMAccountStatusService accountStatusService;

    private static NPMTradeKeyService tradeKeyService;
    private static NewUserHintService newUserHintService;
    private static LoginUserService loginUserService;

    private static NPMIniService iniService;
    private static NPMCommodityService commodityService;



    public static BundleContext getBundleContext() {
        return bundleContext;
    }

    /**
     * A null context clears only bundleContext: the lookups below still run against the system
     * bundle, so cached services are refreshed rather than cleared, and any that are not
     * registered become null.
     */
    public static void init(BundleContext context) {
        bundleContext = context;

        appInfoService = (AppInfoService) FrameworkHelper.getService(AppInfoService.class.getName());
        evvilixService = (EVVILIXService) FrameworkHelper.getService(EVVILIXService.class.getName());
        eventWatcherService = (EventWatcherService) FrameworkHelper.getService(EventWatcherService.class.getName());
        uiBusService = (UIBusService) FrameworkHelper.getService(UIBusService.class.getName());

        newUserHintService = (NewUserHintService) FrameworkHelper.getService(NewUserHintService.class.getName());
        commodityService =  (NPMCommodityService) FrameworkHelper.getService(NPMCommodityService.class.getName());
        loginUserService =(LoginUserService) FrameworkHelper.getService(LoginUserService.class.getName());
        iniService =(NPMIniService) FrameworkHelper.getService(NPMIniService.class.getName());

	}

	/**
	 * Returns true when no context is set, including after init(null); otherwise true only if the
	 * owning bundle's package name contains ".framework", so a package such as a.b.framework.x
	 * matches.
	 */
	public static boolean isFrameworkBundle() {
		if(bundleContext == null) {
			// no bundle context set yet, treat as the framework bundle
			return true;
		}
		else {
			BundleContext context = getBundleContext();
			if(context != null) {
                return context.getBundle().getPackageName().contains(".framework");
            }
		}

		return false;
	}


    /**
     * 获取K线服务
     */
    public static ChartsService getChartsService() {
        // Lazy lookup: a null from FrameworkHelper leaves the field null, so the next call tries
        // again.
        if (chartsService == null) {
            chartsService = (ChartsService) FrameworkHelper.getService(ChartsService.class.getName());

        }
        return chartsService;
    }


    public static EventWatcherService getEventWatcherService() {
        if (eventWatcherService == null) {
            eventWatcherService = (EventWatcherService) FrameworkHelper.getService(EventWatcherService.class.getName());
        }
        return eventWatcherService;
    }

    public static UIBusService getUIBusService() {
        if (uiBusService == null) {
            uiBusService = (UIBusService) FrameworkHelper.getService(UIBusService.class.getName());
        }
        return uiBusService;
    }

    /**
     * 获取交易对手服务
     */
    public static NPMTradePartnerService getTradePartnerService() {
        // Not fetched by init, so the first call here performs the lookup.
        if (tradePartnerService == null) {
            tradePartnerService = (NPMTradePartnerService) FrameworkHelper.getService(NPMTradePartnerService.class.getName());
        }
        return tradePartnerService;
    }
    public static NPMCommodityService getCommodityService() {
        if (commodityService == null) {
            commodityService = (NPMCommodityService) FrameworkHelper.getService(NPMCommodityService.class.getName());
        }
        return commodityService;
    }
    /**
     * Like getTradePartnerService, filled only on demand; until some bundle registers this service
     * the getter returns null.
     */
    public static NPMAccountStatusService getAccountStatusService() {
        if (accountStatusService == null) {
            accountStatusService = (NPMAccountStatusService) FrameworkHelper.getService(NPMAccountStatusService.class.getName());
        }
        return accountStatusService;
    }

    public static NPMTradeKeyService getTradeKeyService() {
        if (tradeKeyService == null) {
            tradeKeyService = (NPMTradeKeyService) FrameworkHelper.getService(NPMTradeKeyService.class.getName());
        }
        return tradeKeyService;
    }


    /**
     * Pre-filled by init, so this lookup only runs when init found nothing or init(null) replaced
     * the value with null.
     */
    public static NPMIniService getIniService() {
        if (iniService == null) {
            iniService = (NPMIniService) FrameworkHelper.getService(NPMIniService.class.getName());
        }
        return iniService;
    }

    public static NewUserHintService getNewUserHintService() {
        if (newUserHintService == null) {
            newUserHintService = (NewUserHintService) FrameworkHelper.getService(NewUserHintService.class.getName());
        }
        return newUserHintService;
    }



    public static LoginUserService getLoginUserService() {
        if (loginUserService == null) {
            loginUserService = (LoginUserService) FrameworkHelper.getService(LoginUserService.class.getName());
        }
        return loginUserService;
    }

}
