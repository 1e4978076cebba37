/*
 * Sends a POST through xUtils whose body is the request object turned into JSON by Gson. Retry
 * count, content type, connect timeout and charset come from Config, and the cache max age comes
 * from the caller. For https URLs a socket factory from a TLS context with the platform's default
 * trust is attached. A second helper builds a TLS context that trusts only one certificate read
 * from the app assets. Any exception while building the request is printed and null is returned.
 */
package com.cx.tools.http;

import android.content.Context;
import android.text.TextUtils;

import com.cx.tools.Config;
import com.cx.tools.utlis.Logger;
import com.google.gson.Gson;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Post取得回调服务器结果.
 */

public class Http {

	private static final String RequetContentType = "Content-Type";

	public static org.xutils.common.Callback.Cancelable post(int maxAge, String url, Object param,
                                                             org.xutils.common.Callback.CacheCallback<String> callback) {
		try {
			if (TextUtils.isEmpty(url) || param == null || callback == null) {
                if(Config.isDebug()) {
                    Logger.e(new StringBuffer()
                            .append("[HTTP请求] [请求的地址不能为空] \n").toString());
                }
			}
			Gson gson = new Gson();
			String content = gson.toJson(param); // 请求的的内容.请求参数转换成json
			RequestParams params = new RequestParams(url); // 初始参数.
			if(url.startsWith("https://")){
				SSLContext sslContext = getSSLContextTwo();
				SSLSocketFactory ssf = sslContext.getSocketFactory();
				params.setSslSocketFactory(ssf);
                if(Config.isDebug()) {
                    Logger.i(param);
                }
			}else {
                if(Config.isDebug()) {
                    Logger.i(param);
                }
			}
			// The cache age governs what xUtils may hand to CacheCallback.onCache, where
			// ServerCallBack.isCache decides whether the cached text is trusted.
			params.setCacheMaxAge(maxAge);

			params.setMaxRetryCount(Config.getHttpRetryCount());												//请求错误时的重试次数
			params.setHeader(RequetContentType, Config.getHttpContentType());	//头部设定
			params.setConnectTimeout(Config.getHttpTimeout());						//连接超时设定
			params.setBodyContent(content); 															//将请求内容带入
			params.setCharset(Config.getHttpCharset()); 														//编码设定
			// Returns at once; the callback's onCache, onSuccess or onError runs later when xUtils
			// delivers the outcome.
			return x.http().post(params, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when building or starting the request threw, so callers must allow for a
		// null Cancelable.
		return null;
	}

	/**
	 *        获取证书的公钥信息（第一种方法）
	 *
	 */
	private static SSLContext getSSLContextOne(Context context) {
		SSLContext sslContext = null;
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			//assets中的crt，crt下存的是baidu的public_key
			InputStream is = context.getAssets().open("baidu.crt");
			Certificate ca;
			try {
				ca = certificateFactory.generateCertificate(is);
				Logger.i(ca.getPublicKey().toString());
			} finally {
				is.close();
			}

			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty key store, which then holds only the single asset
			// certificate under the alias trust.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("trust", ca);

			//创建一个trustStore，这个trustStore主要包含了受信任的证书：这里就是包含了一个证书的trustStore
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keyStore);

			sslContext = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is offered; the one-certificate trust
			// store alone judges the server.
			sslContext.init(null,tmf.getTrustManagers(), new SecureRandom());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if any step above threw.
		return sslContext;
	}

	/**
	 * https SSLContext，使用系统默认的证书校验
	 */
	private static SSLContext getSSLContextTwo() {

		SSLContext sslContext = null;
		try {
	        sslContext = SSLContext.getInstance("TLS");
	        // Null key and trust managers make TLS fall back to the default installed trust
	        // managers.
	        sslContext.init(null, null, new SecureRandom());
	} catch (Exception e) {
	        e.printStackTrace();
	}
		return sslContext;
	}
}
