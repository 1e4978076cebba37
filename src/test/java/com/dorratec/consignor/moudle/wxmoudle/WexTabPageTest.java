/*
 * Checks the weex pages behind the main screen's tabs: which server bundle each tab loads, the
 * render options it gets, how the tab reacts to its page's event calls, and what happens when the
 * bundle can't be fetched. Both tests open the main screen and wait for the first tab's instance
 * through WeexHost.rendered before calling into it. The second test points the tab at a port with
 * no listener and reloads. It expects at least five 3-second waits before the offline layer and
 * the toast appear.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxFourFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxOneFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxTwoFragment;
import com.dorratec.consignor.view.layout.TransparentLoadingViewLayout;
import com.taobao.weex.WXSDKInstance;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The weex tab pages of the main screen: module URL from the server, render options, bridge on the tab. */
@RunWith(AppTestRunner.class)
public class WexTabPageTest {

    @Test
    public void tabPagesRenderTheirServerModuleWithTheUsersOptions() {
        TabHostFragment main = WeexHost.openMain();
        WxOneFragment one = (WxOneFragment) main.getSupportFragmentManager().findFragmentByTag(WxOneFragment.class.getName());
        // The first tab loads publishStep1.js from the test backend. Its options carry the user's
        // id, the platform, and the default domain twice, under weexServerUrl and under domainURL.
        WXSDKInstance page = WeexHost.rendered(one);
        assertEquals(AppTestRunner.BACKEND.url() + "/vue/weex/version-dorratec/huozhu/index/publishStep1.js", page.getBundleUrl());
        Map<String, Object> options = page.getOptions();
        assertEquals("1001", options.get("userid"));
        assertEquals("ANDROID", options.get("platform"));
        assertEquals(AppUtils.getDefaultDomain(), options.get("weexServerUrl"));
        assertEquals(AppUtils.getDefaultDomain(), options.get("domainURL"));
        assertEquals("2", options.get("status"));
        // the page's JS ends the loading state and titles the tab
        WxEventModule event = WeexHost.event(page);
        // hideHUD on a tab makes its weex container visible, and setNavTitle writes to the tab's
        // own title bar.
        event.hideHUD();
        event.setNavTitle("发布货源");
        assertEquals(View.VISIBLE, one.getView().findViewById(R.id.container).getVisibility());
        assertEquals("发布货源", ((TextView) one.getView().findViewById(R.id.title_text)).getText().toString());
        // a reload renders the page again in place of the old one
        event.reload();
        // reload swaps the tab's instance. The extra wait, with a condition that never holds, lets
        // any late render land. The child count of exactly one then shows the old view was
        // replaced rather than added to.
        assertTrue(Driver.settle(() -> WeexHost.instanceOf(one) != page));
        Driver.settle(1000, () -> false);
        assertEquals(1, ((ViewGroup) one.getView().findViewById(R.id.container)).getChildCount());

        // Tabs two and four are created on their menu click and found by their class-name tag.
        // Only the bundle file name is checked for them.
        main.findViewById(R.id.menu2_send_line).performClick();
        WxTwoFragment two = (WxTwoFragment) main.getSupportFragmentManager().findFragmentByTag(WxTwoFragment.class.getName());
        assertTrue(WeexHost.rendered(two).getBundleUrl().endsWith("/routeManager.js"));
        main.findViewById(R.id.menu4_usercenter).performClick();
        WxFourFragment four = (WxFourFragment) main.getSupportFragmentManager().findFragmentByTag(WxFourFragment.class.getName());
        assertTrue(WeexHost.rendered(four).getBundleUrl().endsWith("/mine.js"));
    }

    @Test
    public void unreachableBundleIsRetriedFiveTimesThenShownOffline() throws Exception {
        TabHostFragment main = WeexHost.openMain();
        WxOneFragment one = (WxOneFragment) main.getSupportFragmentManager().findFragmentByTag(WxOneFragment.class.getName());
        WXSDKInstance page = WeexHost.rendered(one);
        // Binding port 0 and then closing the socket yields a local port with nothing listening,
        // so each fetch is refused.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // openUrl is set directly so the next reload uses the dead address.
        one.openUrl = "http://127.0.0.1:" + port + "/vue/weex/version-dorratec/huozhu/index/publishStep1.js";
        long start = System.currentTimeMillis();
        WeexHost.event(page).reload();
        View offline = ((TransparentLoadingViewLayout) one.getView().findViewById(R.id.statusLayout)).getOfflineLayout();
        // The test allows up to 40 s for the offline layer. Five attempts spaced 3 s apart need at
        // least 15000 ms, which the elapsed-time check then asserts.
        assertTrue(Driver.settle(40000, () -> offline.getVisibility() == View.VISIBLE));
        assertTrue(System.currentTimeMillis() - start >= 5 * 3000);
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
    }
}
