/*
 * Starts and stops the trade plugin bundle: onStart stores the APK context, registers two trade
 * services, fills ServiceHub, hooks a URI router into the UI bus when present and loads a patch
 * for this bundle; onStop releases the registrations and the router. The router is held in a
 * static field, so it outlives a single activator instance.
 */
package com.netease.plugintrade.trade.framework;

import android.text.TextUtils;

import com.sydator.common.PatchManager;
import com.netease.evvilix.publicservice.UIBusService;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugin.trade.service.TradeGestureService;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.tradeserviceimpl.NPMTradePublicServiceImpl;
import com.netease.plugintrade.tradeserviceimpl.TradeGestureServiceImpl;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * trade模块启动器
 */
public class TradeActivator implements BundleActivator {
    /**
     * 交易模块服务注册表
     */
    private ServiceRegistration mServiceRegistration1;
    /**
     * Kept so onStop can release the gesture service registration.
     */
    private ServiceRegistration mServiceRegistration2;

    /**
     * 用于注册路由
     */
    private static TradeUriRouter mUIRouter;

    @Override
    public void onStart(BundleContext bundleContext) {
        {

            // Both holders get the context before the service objects are constructed and before
            // ServiceHub.init runs.
            AppContextHolder.getInstance().setContext(bundleContext.getAPKContext());
            TradePreference.getInstance().setContext(bundleContext.getAPKContext());

            // 注册服务集合
            // 交易公共服务
            mServiceRegistration1 = bundleContext.registerService(
                    NPMTradePublicService.class.getName(), new NPMTradePublicServiceImpl(), null);
            // 交易手势服务
            mServiceRegistration2 = bundleContext.registerService(
                    TradeGestureService.class.getName(), new TradeGestureServiceImpl(), null);


            //从这里开始， 初始化各种服务
            ServiceHub.init(bundleContext);

            // 注册路由
            {
                // If the UI bus is not registered yet, no router is created and mUIRouter keeps
                // whatever it held before.
                UIBusService mUIBusService = (UIBusService) FrameworkHelper.getService(UIBusService.class.getName());
                if (mUIBusService != null) {
                    mUIRouter = new TradeUriRouter();
                    mUIBusService.register(mUIRouter);
                }
            }
            // 获取模块patch标识，缺省时使用模块版本号，用于patch定位
            String bundleVersion = (String) bundleContext.getBundle()
                    .getHeaders().get("Bundle-PatchId");
            // A missing or empty Bundle-PatchId header falls back to the bundle version string.
            if (TextUtils.isEmpty(bundleVersion)) {
                bundleVersion = bundleContext.getBundle().getVersion();
            }

            // Patches are located by this bundle's class loader, its package name and the patch id
            // or version chosen above.
            PatchManager.getInstance().loadPatch(this.getClass().getClassLoader(),
                    bundleContext.getBundle().getPackageName(),
                    bundleVersion, "com.sydator.patchbuild.patchinfo");

        }
    }

    /**
     * ServiceHub.init(null) runs first, which clears its bundle context but re-fetches its
     * services from the system bundle.
     */
    @Override
    public void onStop(BundleContext bundleContext) {
        {
            // 注销ServiceHub

            ServiceHub.init(null);
            // 注销服务
            if (mServiceRegistration1 != null) {
                bundleContext.ungetService(mServiceRegistration1.getReference());
            }
            if (mServiceRegistration2 != null) {
                bundleContext.ungetService(mServiceRegistration2.getReference());
            }

            // 注销路由
            UIBusService mUIBusService = (UIBusService) FrameworkHelper.getService(UIBusService.class.getName());
            // Unregisters only when the bus exists now and a router was created by an earlier
            // start.
            if (mUIBusService != null && mUIRouter != null) {
                mUIBusService.unregister(mUIRouter);
            }
        }
    }
}
