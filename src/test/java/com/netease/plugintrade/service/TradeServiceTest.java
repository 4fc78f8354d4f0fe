/*
 * Checks two trade service calls end to end through HostHarness. setUp writes canned JSON replies
 * into a temporary folder and only then starts the harness on that folder. Each test issues one
 * call with a listener that stores what it receives, then calls host.settle() so the request and
 * reply finish before the assertions run. The first test checks the parsed success body, the
 * calling thread, and the sent path and partnerId. The second checks that a non-200 retCode
 * arrives as a failed response carrying its code and description.
 */
package com.netease.plugintrade.service;

import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.service.response.QueryTradeTabInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Requests go through the real client to the trading server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class TradeServiceTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        // The file's relative path matches the request path the first test asserts, with .json
        // appended, so renaming either side breaks that test.
        File reply = new File(data.getRoot(), "mobapp/trade/queryTradeTabInfo.do.json");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), "{\"retCode\":200,\"ret\":{\"desc\":\"休市中\",\"status\":1}}".getBytes(StandardCharsets.UTF_8));
        // No mkdirs is needed here because this file shares the directory created two lines above.
        File refused = new File(data.getRoot(), "mobapp/trade/partnerSignProtocal.do.json");
        Files.write(refused.toPath(), "{\"retCode\":436,\"retDesc\":\"交易状态已失效\"}".getBytes(StandardCharsets.UTF_8));
        // The harness starts only after both reply files exist, so they are in place before any
        // request can be sent.
        host = HostHarness.started(data.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // The harness is stopped after every test, so each test starts with a fresh one and an
        // empty request log.
        host.stop();
    }

    @Test
    public void parsedReplyReachesTheListenerOnTheMainThread() {
        // The anonymous listener can only capture effectively final locals, so AtomicReference is
        // how it hands the response and its thread back to the test.
        final AtomicReference<QueryTradeTabInfoResponse> got = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        TradeService2.getInstance().queryTradeTabInfo("njs", new NPMService.NPMHttpServiceListener<QueryTradeTabInfoResponse>() {
            @Override
            public void onServiceHttpRequestComplete(QueryTradeTabInfoResponse response) {
                got.set(response);
                thread.set(Thread.currentThread());
            }
        });
        // Without settle() the listener has not run yet, and got would still be null when the
        // assertions read it.
        host.settle();

        assertTrue(got.get().isSuccess());
        assertEquals("休市中", got.get().getRet().getDesc());
        // The callback has to arrive on the main looper's thread, whichever thread carried the
        // request.
        assertEquals(android.os.Looper.getMainLooper().getThread(), thread.get());
        assertEquals("/mobapp/trade/queryTradeTabInfo.do", host.server.getRequests().get(0).path);
        assertEquals("njs", host.server.getRequests().get(0).params.get("partnerId"));
    }

    @Test
    public void errorReplyReachesTheListenerAsAFailure() {
        final AtomicReference<com.netease.pluginbasiclib.http.response.NPMServiceResponse> got = new AtomicReference<>();
        TradeService2.getInstance().partnerSignProtocol("njs",
                new NPMService.NPMHttpServiceListener<com.netease.pluginbasiclib.http.response.NPMServiceResponse>() {
                    @Override
                    public void onServiceHttpRequestComplete(com.netease.pluginbasiclib.http.response.NPMServiceResponse response) {
                        got.set(response);
                    }
                });
        host.settle();

        // retCode 436 is not the 200 of the success reply, so the response reports failure and
        // exposes the code and the retDesc text through getErrorDesc.
        assertFalse(got.get().isSuccess());
        assertEquals(436, got.get().getRetCode());
        assertEquals("交易状态已失效", got.get().getErrorDesc());
    }
}
