/*
 * Shows the activity-center page in a WebView, loaded from the app's default domain plus the
 * insure path with JavaScript on. The base class loading view is shown while each page starts and
 * is switched to content when the page finishes. A load error replaces the page with a bundled
 * error page.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.http.HttpHelper;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 活动中心
 */

public class ActivityActivity extends BaseTitleActivity {
    @ViewInject(R.id.webview)
    private WebView webview;

    @Override
    protected int getContentView() {
        return R.layout.activity_include_webview;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("活动中心");
        initView();
    }

    @Override
    public void onRetryConnect() {

    }

    private void initView() {
        // Only JavaScript is enabled here; every other WebView setting stays at its default.
        webview.getSettings().setJavaScriptEnabled(true);
        // The page address is the app's default domain plus the insure path, as in AboutUsActivity.
        webview.loadUrl(AppUtils.getDefaultDomain() + HttpHelper.WHZICOMMON_INSURE);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Also fires when the error asset starts loading, so the loading view shows again
                // until that page finishes.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Switches from the loading view to the content for each finished page, including
                // the error asset.
                showContent();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl("file:///android_asset/loadingError.html");
            }
        });


    }
}
