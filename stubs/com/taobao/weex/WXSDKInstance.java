/*
 * Stand-in for the weex engine's page instance (not served by any registry). It renders no JS:
 * renderByUrl downloads the bundle, then calls the render listener back on the main thread as the
 * engine would, onViewCreated with the empty render container and onRenderSuccess, or
 * onException with the bundle download code when the url is empty or the download fails. It keeps
 * the url and options of the last render, binds the modules the JS calls to itself and hands them
 * the activity's results and destroy, as the engine does.
 */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final Context mContext;

    private final String mInstanceId = String.valueOf(sNextId.getAndIncrement());

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private FrameLayout mRenderContainer;

    private IWXRenderListener mRenderListener;

    private volatile boolean mDestroyed;

    private String mBundleUrl;

    private Map<String, Object> mOptions;

    private final Map<String, WXModule> mModules = new LinkedHashMap<>();

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public void setRenderContainer(RenderContainer container) {
        mRenderContainer = container;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void setTrackComponent(boolean trackComponent) {
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        mBundleUrl = url;
        mOptions = options;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                if (TextUtils.isEmpty(url)) {
                    error = "empty bundle url";
                } else {
                    try {
                        InputStream in = new URL(url).openStream();
                        byte[] buffer = new byte[8192];
                        while (in.read(buffer) != -1) {
                        }
                        in.close();
                    } catch (Exception e) {
                        error = String.valueOf(e);
                    }
                }
                final String msg = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed || mRenderListener == null) {
                            return;
                        }
                        if (msg != null) {
                            mRenderListener.onException(WXSDKInstance.this,
                                    WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED
                                            .getDegradErrorCode(), msg);
                            return;
                        }
                        FrameLayout view = mRenderContainer != null ? mRenderContainer : new FrameLayout(mContext);
                        mRenderListener.onViewCreated(WXSDKInstance.this, view);
                        mRenderListener.onRenderSuccess(WXSDKInstance.this, view.getWidth(), view.getHeight());
                    }
                });
            }
        }).start();
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    /**
     * The options of the last render, as the page's JS reads them.
     */
    public Map<String, Object> getOptions() {
        return mOptions;
    }

    /**
     * The module the page's JS calls by its registered name, made and bound to this instance on
     * the first call.
     */
    public WXModule getModule(String name) {
        WXModule module = mModules.get(name);
        if (module == null) {
            try {
                module = WXSDKEngine.getModuleClass(name).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no module " + name, e);
            }
            module.mWXSDKInstance = this;
            mModules.put(name, module);
        }
        return module;
    }

    /**
     * No JS runs, so no script listens for global events.
     */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        for (WXModule module : mModules.values()) {
            module.onActivityDestroy();
        }
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : mModules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void destroy() {
        mDestroyed = true;
    }
}
