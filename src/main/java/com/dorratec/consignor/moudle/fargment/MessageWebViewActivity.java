/*
 * Shows a message page in a WebView with JavaScript on. onInitBaseView injects the views, sets the
 * title, installs a WebViewClient and loads the URL. When a load fails, the client remembers the
 * failing URL and shows the bundled error page, and onRetryConnect loads that URL again rather
 * than reloading the error page.
 */
package com.dorratec.consignor.moudle.fargment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 消息详情：WebView 打开 extra "OPEN_URL_KEY" 的地址，标题为 extra "OPEN_PAGE_TITLE_KEY"。
 */
public class MessageWebViewActivity extends BaseTitleActivity {

    public static final String OPEN_URL_KEY = "OPEN_URL_KEY";

    public static final String OPEN_PAGE_TITLE_KEY = "OPEN_PAGE_TITLE_KEY";

    @ViewInject(R.id.message_webview)
    private WebView webview;

    private String failedUrl;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_webview;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Must run before webview is used below, or the field would still be null.
        x.view().inject(this);
        String title = getIntent().getStringExtra(OPEN_PAGE_TITLE_KEY);
        if (!TextUtils.isEmpty(title)) {
            getTitleBar().setTitle(title);
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Saved before the error page loads, so a retry targets the page that failed
                // rather than the error page now shown.
                failedUrl = failingUrl;
                view.loadUrl("file:///android_asset/loadingError.html");
            }
        });
        String url = getIntent().getStringExtra(OPEN_URL_KEY);
        // With no URL extra nothing loads and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {
        if (!TextUtils.isEmpty(failedUrl)) {
            String retryUrl = failedUrl;
            // Cleared first so that a later retry with no new failure falls back to reloading the
            // current page.
            failedUrl = null;
            webview.loadUrl(retryUrl);
            return;
        }
        webview.reload();
    }
}
