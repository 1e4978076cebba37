/*
 * Shows a goods statistics page in a WebView. The goods id from the launching intent is sent to
 * the server along with the stored user's token and id, and the URL in the reply is loaded with
 * JavaScript enabled. Loading, content and offline states come from the base activity. A network
 * failure shows the offline state, and onRetryConnect then repeats the request with the same
 * stored goodsid. A page load error swaps in a bundled error page.
 */
package com.dorratec.consignor.moudle.orders;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetGoodsStatisticsWeb_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetGoodsStatisticsWeb_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DataStatisticsWebActivity extends BaseTitleActivity {

    @ViewInject(R.id.webview)
    private WebView webview;

    /**
     * Goods id read from the intent extra "goodsid" and kept so onRetryConnect can resend the same
     * request. It stays null when the extra is absent, and then no request is made on start.
     */
    private String goodsid;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("数据统计");
        if (getIntent() != null) {
            goodsid = getIntent().getStringExtra("goodsid");
            // A missing or empty id skips the request entirely, so the screen stays in whatever
            // state the base activity starts in.
            if (!TextUtils.isEmpty(goodsid)) {
                getGoodsStatisticsWeb(goodsid);
            }
        }
    }

    private void getGoodsStatisticsWeb(String goodsid) {
        showLoading();
        WhzFreightSource_GetGoodsStatisticsWeb_Req req = new WhzFreightSource_GetGoodsStatisticsWeb_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setGoodsid(goodsid);

        HttpHelper.WhzFreightSourcegetGoodsStatisticsWebReq(req, new ServerCallBack<WhzFreightSource_GetGoodsStatisticsWeb_Resp>(WhzFreightSource_GetGoodsStatisticsWeb_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_GetGoodsStatisticsWeb_Resp baseResp) {
                // The content state is shown before the page starts loading, so the WebView is
                // visible while the page renders.
                showContent();
                initWebView(baseResp.getData().getUrl());
            }

            @Override
            public void failure(Throwable throwable, String s) {
                showOffline();
            }

            @Override
            public void svrError(int resultCode, String desc, String requestUrl) {
                // A server-side error is reported with the server's own description. The content
                // state is shown instead of the offline one, so no retry is offered for it.
                Toast.makeText(DataStatisticsWebActivity.this, desc, Toast.LENGTH_LONG).show();
                showContent();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initWebView(String url) {
        WebSettings webSettings = webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
                // On a load error the failing page is replaced by a local asset page bundled with
                // the app.
                view.loadUrl("file:///android_asset/loadingError.html");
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
        getGoodsStatisticsWeb(goodsid);
    }
}
