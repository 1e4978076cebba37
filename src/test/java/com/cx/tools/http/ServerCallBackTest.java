/*
 * Robolectric test that runs a local HttpServer answering with the body and status fields, posts
 * through Http.post and records which ServerCallBack method fired. post resets outcome, sends one
 * request and waits with Driver.settle until some handler writes it, so each test can change body
 * or status between calls. JUnit makes a new instance for each test, so status is back to 200 at
 * the start of every test.
 */
package com.cx.tools.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cx.tools.Config;
import com.dorratec.consignor.Driver;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** Http.post through ServerCallBack: how a server answer reaches success, svrError or failure. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallBackTest {
    private HttpServer server;
    private String body;
    private int status = 200;
    private String outcome;

    @Before
    public void setUp() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        // The registered codes decide routing: 0 and 3 reach success and svrError below, while an
        // unregistered code such as 77 falls through to svrError -1.
        Config.putErrorCode(0, "成功", null, true);
        Config.putErrorCode(3, "用户名或密码错误");
        // As AppUtils registers code 4 (logged in elsewhere): a callback instead of svrError.
        Config.putErrorCode(4, "在其他设备登录", context -> outcome = "callback", false);
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // body is read on each request, so assignments made between posts take effect.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String post(String url) {
        // Cleared so that settle waits for this request's own result, not an earlier one.
        outcome = null;
        Http.post(0, url, new Object(), new ServerCallBack<ResponseBase>(ResponseBase.class, RuntimeEnvironment.getApplication()) {
            @Override public void svrError(int code, String msg, String json) { outcome = "svrError " + code + " " + msg; }
            @Override public void success(ResponseBase resp) { outcome = "success " + resp.getData(); }
            @Override public boolean isCache() { return false; }
            @Override public void failure(Throwable e, String text) { outcome = "failure"; }
        });
        assertTrue(Driver.settle(() -> outcome != null));
        return outcome;
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
    }

    @Test
    public void routesCodesAndRefusedConnections() throws Exception {
        body = "{\"code\":\"0\",\"info\":\"ok\",\"data\":\"d\"}";
        assertEquals("success d", post(url()));
        body = "{\"code\":\"3\",\"info\":\"密码错误\",\"data\":{}}";
        assertEquals("svrError 3 密码错误", post(url()));
        int closed;
        // Opening and closing a socket yields a port with no listener, so the connection is
        // refused.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        assertEquals("failure", post("http://127.0.0.1:" + closed + "/x"));
    }

    /** A success handler that throws is not also told of a server or network error. */
    @Test
    public void aThrowingSuccessIsNoError() {
        body = "{\"code\":\"0\",\"info\":\"ok\",\"data\":\"d\"}";
        List<String> calls = new ArrayList<>();
        Http.post(0, url(), new Object(), new ServerCallBack<ResponseBase>(ResponseBase.class, RuntimeEnvironment.getApplication()) {
            @Override public void svrError(int code, String msg, String json) { calls.add("svrError"); }
            @Override public void success(ResponseBase resp) { calls.add("success"); throw new IllegalStateException(); }
            @Override public boolean isCache() { return false; }
            @Override public void failure(Throwable e, String text) { calls.add("failure"); }
        });
        // The condition never holds, so this waits the full period and gives any second callback
        // time to arrive.
        Driver.settle(1000, () -> false);
        assertEquals(List.of("success"), calls);
    }

    @Test
    public void callbackCodesUnknownCodesBadBodiesAndServerErrors() throws Exception {
        body = "{\"code\":\"4\",\"info\":\"x\",\"data\":{}}";
        assertEquals("callback", post(url()));
        body = "{\"code\":\"77\",\"info\":\"x\",\"data\":{}}";
        assertEquals("svrError -1 [HTTP错误] 请初始化ERROR BODY 错误值。", post(url()));
        body = "<html>not json</html>";
        // A body that is not JSON is reported as svrError -1, not as failure.
        assertEquals("svrError -1 远程服务器异常，请稍后再试", post(url()));
        status = 500;
        body = "{\"code\":\"0\",\"info\":\"ok\",\"data\":\"d\"}";
        // A valid success body sent with status 500 still ends in failure, so the HTTP status is
        // judged before the body.
        assertEquals("failure", post(url()));
    }
}
