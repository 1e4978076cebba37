/*
 * Shows the "about us" page in a WebView. The page address is the app's default domain plus the
 * about path. Before loading, it turns JavaScript on, removes three named JavaScript interfaces,
 * turns off password and form saving, and allows mixed content on API 21 and later. Its
 * WebViewClient cancels loads with certificate errors and swaps failed loads for a bundled error
 * page.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.http.HttpHelper;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseTitleActivity {

    @ViewInject(R.id.webview)
    private WebView webview;
    /**
     * Built once in onInitBaseView from AppUtils.getDefaultDomain() and
     * HttpHelper.WHZICOMMON_ABOUT.
     */
    private String requestUrl = "";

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
        getTitleBar().setTitle(getString(R.string.about_us));

        WebSettings settings = webview.getSettings();
        // 启用javascript
        webview.getSettings().setJavaScriptEnabled(true);

        // The try block keeps any exception from these calls from stopping the rest of the setup.
        try {
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
            webview.getSettings().setSavePassword(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);//WebView 是否保存密码
        settings.setSaveFormData(false);//WebView 是否保存表单数据
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // Zoom support is off even though the built-in zoom controls are enabled.
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);//是否阻止加载网络图片
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许加载混合内容
        }
        requestUrl = AppUtils.getDefaultDomain() + HttpHelper.WHZICOMMON_ABOUT;

        webview.loadUrl(requestUrl);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load instead of going ahead.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this view, and returning false also lets the WebView carry
                // on with the same URL itself.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with a local asset.
                view.loadUrl("file:///android_asset/loadingError.html");
            }
        });
    }

    /**
     * Left empty because reloads on error are handled by the WebView client.
     */
    @Override
    public void onRetryConnect() {

    }

}
