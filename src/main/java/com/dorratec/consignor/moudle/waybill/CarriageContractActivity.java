/*
 * Shows a transport-contract web page in a WebView with JavaScript enabled. onInitBaseView injects
 * the view, sets the title, loads the address passed in the launching intent's "url" extra and
 * installs a client that keeps navigation inside this WebView. On a load error the client swaps in
 * a page bundled in the app's assets.
 */
package com.dorratec.consignor.moudle.waybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CarriageContractActivity extends BaseTitleActivity {

    @ViewInject(R.id.webview)private WebView webview;
    @Override
    protected int getContentView() {
        return R.layout.activity_include_webview;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("运输合同");
        // When the "url" extra is missing or empty, nothing is loaded and the WebView stays blank.
        String url = getIntent().getStringExtra("url");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        if (!TextUtils.isEmpty(url)) {
            // webview加载的的页面
            webview.loadUrl(url);
        }
        // Links opened from the page load in this same WebView instead of being handed to another
        // app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl("file:///android_asset/loadingError.html");
            }
        });

    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }
}
