/*
 * Shows the registration agreement page in a WebView, loading it from the app's default domain
 * joined with a fixed path from HttpHelper. Page settings are applied before the load, and a
 * WebViewClient keeps link navigation in the same view, cancels loads that hit SSL errors and
 * replaces failed pages with a bundled error page. requestUrl holds the agreement address so
 * onRetryConnect can reload it after such a failure.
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

//注册协议
public class RegistrationAgreementActivity extends BaseTitleActivity {

    @ViewInject(R.id.webview)
    private WebView webview;
    private String requestUrl = "";

    @Override
    protected void init() {
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.registration_agreement));
        webview.getSettings().setJavaScriptEnabled(true);
        try {
            // Removes these named JavaScript bridges from the view; the try block keeps any
            // exception from stopping the rest of setup.
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
            webview.getSettings().setSavePassword(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        String domain = AppUtils.getDefaultDomain();

        // Stored in the field so onRetryConnect reloads the same address.
        requestUrl = domain + HttpHelper.WHZICOMMON_PROTOCOLBOSS;
        //  请求协议地址
        webview.loadUrl(requestUrl);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler aborts the load rather than proceeding past the
                // certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link inside this same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error page comes from the app's assets, so it shows even without a network
                // connection.
                view.loadUrl("file:///android_asset/" + "loadingError.html");
            }
        });

    }


    @Override
    public void onRetryConnect() {
        // Reloads the stored agreement address, not the error page currently shown.
        webview.loadUrl(requestUrl);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_include_webview;
    }
}
