/*
 * Shows the privacy policy page, built from AppUtils.getDefaultDomain() plus a fixed path from
 * HttpHelper, in a WebView. Before loading, JavaScript and wide viewport are turned on, several
 * named JavaScript interfaces are removed, and password and form saving are disabled. The
 * WebViewClient switches the base screen between loading, content and offline states as page
 * events arrive. onRetryConnect reloads the same URL that was saved in requestUrl.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.graphics.Bitmap;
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

//隐私政策
public class ProtocolPrivacyActivity extends BaseTitleActivity {

    @ViewInject(value = R.id.webview)
    private WebView webview;

    /**
     * Saved so that onRetryConnect can reload exactly the URL that failed.
     */
    private String requestUrl = "";

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.protocolPrivacy));

        webview.getSettings().setJavaScriptEnabled(true);
        try {
            // Detaches these named JavaScript interfaces from the WebView. Any exception is only
            // printed, so setup carries on.
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
            webview.getSettings().setSavePassword(false);//防止webview中明文保存密码
        } catch (Exception e) {
            e.printStackTrace();
        }


        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);

        webSettings.setSavePassword(false);//防止webview中明文保存密码
        webSettings.setSaveFormData(false);//防止webview中保存表单数据
        webSettings.setBuiltInZoomControls(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets http resources load inside an https page. The
            // setting needs API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        requestUrl = AppUtils.getDefaultDomain() + HttpHelper.WHZICOMMON_PROTOCOLPRIVACY;

        webview.loadUrl(requestUrl);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links are loaded in this same WebView, so navigation stays inside the screen.
                webView.loadUrl(s);
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showContent();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Any load error swaps in the offline view, whose retry action leads to
                // onRetryConnect.
                showOffline();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_include_webview;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {
        webview.loadUrl(requestUrl);

    }
}
