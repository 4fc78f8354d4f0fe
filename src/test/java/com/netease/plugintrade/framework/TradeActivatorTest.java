/*
 * Checks the plug-in's start and stop against a harness that is built but not started. onStart
 * must register both public services, one URI router and ServiceHub's links to the host; stop must
 * remove them, and a later onStart must register them again. A second test checks which patch id
 * the activator requests from PatchManager.
 */
package com.netease.plugintrade.framework;

import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugin.trade.service.TradeGestureService;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.framework.TradeUriRouter;
import com.sydator.common.PatchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The host starts and stops the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeActivatorTest {
    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        host = new HostHarness("stubs/data");
        // PatchManager is shared across tests, so its recorded requests are cleared and indices 0
        // and 1 below refer only to this test's starts.
        PatchManager.getInstance().requests.clear();
    }

    @After
    public void tearDown() {
        // Only the server is stopped and the activator is left as the test ended. The next
        // harness's constructor clears ServiceHub's static services.
        host.server.stop();
    }

    @Test
    public void startRegistersServicesAndRouterAndStopRemovesThem() {
        host.activator.onStart(host.context);

        assertTrue(host.context.services.get(NPMTradePublicService.class.getName()) instanceof NPMTradePublicService);
        assertTrue(host.context.services.get(TradeGestureService.class.getName()) instanceof TradeGestureService);
        assertEquals(1, host.services.uiBus.routers.size());
        assertTrue(host.services.uiBus.routers.get(0) instanceof TradeUriRouter);
        // ServiceHub holds the context and host services statically, so these checks read what
        // onStart stored there.
        assertSame(host.context, ServiceHub.getBundleContext());
        assertSame(host.services.tradePartner, ServiceHub.getTradePartnerService());

        host.context.stop(host.activator);

        assertTrue(host.services.uiBus.routers.isEmpty());
        assertNull(ServiceHub.getBundleContext());
        assertNull(host.context.getServiceReference(NPMTradePublicService.class.getName()));
        assertNull(host.context.getServiceReference(TradeGestureService.class.getName()));

        // Starting again after stop shows the services can be registered anew on the same context.
        host.activator.onStart(host.context);
        assertNotNull(host.context.getServiceReference(NPMTradePublicService.class.getName()));
        assertNotNull(host.context.getServiceReference(TradeGestureService.class.getName()));
    }

    @Test
    public void patchIdFallsBackToTheBundleVersion() {
        host.activator.onStart(host.context);
        // The header is added only after the first start, so the first request uses the bundle
        // version and the second uses the patch id.
        host.context.headers.put("Bundle-PatchId", "p7");
        host.activator.onStart(host.context);

        // Each request is the package name, a colon, then either the context's version or the
        // Bundle-PatchId header.
        assertEquals("com.evvilix.plugin.trade:1.0.0", PatchManager.getInstance().requests.get(0));
        assertEquals("com.evvilix.plugin.trade:p7", PatchManager.getInstance().requests.get(1));
    }
}
