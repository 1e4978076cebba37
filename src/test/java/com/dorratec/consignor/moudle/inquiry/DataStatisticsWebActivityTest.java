/*
 * Checks the statistics screen opened by the module's openDataStatistics. For a freight source id
 * the server knows, the WebView loads the statistics page url with that id as goodsid. For an id
 * the server refuses, the server's message is shown as a toast. Driver.next takes the activity the
 * page started.
 */
package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DataStatisticsWebActivityTest {

    /** A freight source's statistics: the server hands out the page's url and the WebView loads it. */
    @Test
    public void showStatistics() {
        Accounts.login(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WxEventModule module = Driver.weexModule(page);
        // The JsAnswer is not read afterwards; this test checks the opened screen, not an answer
        // to JS.
        module.openDataStatistics("3001", new Driver.JsAnswer());
        Activity statistics = Driver.next(page);
        WebView web = statistics.findViewById(R.id.webview);
        // The url arrives only after a server round trip, so the test waits until the WebView has
        // loaded something.
        assertTrue(Driver.settle(() -> shadowOf(web).getLastLoadedUrl() != null));
        // Only the end of the url is compared, because the part before the path comes from the
        // server.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/whzFreightSource/statisticsPage?goodsid=3001"));

        // a freight source the user doesn't have: the server's message
        module.openDataStatistics("999999", new Driver.JsAnswer());
        // The screen still opens for an unknown id; the refusal comes afterwards as the server's
        // toast.
        Driver.next(page);
        assertTrue(Driver.settle(() -> "货源不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
