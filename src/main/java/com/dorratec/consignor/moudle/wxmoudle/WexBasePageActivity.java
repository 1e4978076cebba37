/*
 * Hosts one Weex instance that renders the JS bundle URL given in the OPEN_URL extra. onCreate
 * injects views, reads the extras, lays out the title bar and loading overlay, then calls
 * loadWexModelFromServer, which creates or recreates mWXSDKInstance and posts a renderByUrl call
 * with an options map. The instance reports back through the render listener callbacks:
 * onViewCreated swaps the view into container, and onException retries network-type failures up to
 * a limit before showing the offline state. Pages drive the native chrome through pageUpdate,
 * which obeys only the current instance.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cx.tools.manager.AppActivityManager;
import com.squareup.picasso.Picasso;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXRenderErrorCode;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavEntity;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavItem;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.view.layout.TransparentLoadingViewLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Weex 页面基类，按 OPEN_URL 加载并渲染 weex 页面
 */

public abstract class WexBasePageActivity extends AppCompatActivity implements IWXRenderListener, IPageUpdate
{


    /**
     * 是否显示标题栏
     */
    public static final String DISPLAY_TITLE_BAR_KEY = "DISPLAY_TITLE_BAR";

    @ViewInject(R.id.pageRootFrameLayout)
    private FrameLayout pageRootFrameLayout;

    /**
     * Receives the rendered Weex root view in onViewCreated; its post queue also defers each
     * render call.
     */
    @ViewInject(R.id.container)
    private FrameLayout container;

    /**
     * 顶部标题栏
     */
    @ViewInject(R.id.page_title_layout)
    private FrameLayout page_title_layout;

    /**
     * Loading和提示框布局
     */
    @ViewInject(R.id.statusLayout)
    private TransparentLoadingViewLayout statusLayout;

    @ViewInject(R.id.title_left_bar)
    private RelativeLayout title_left_bar;

    @ViewInject(R.id.title_right_bar)
    private RelativeLayout title_right_bar;

    @ViewInject(R.id.title_left_ico)
    private ImageView title_left_ico;

    @ViewInject(R.id.title_right_ico)
    private ImageView title_right_ico;

    @ViewInject(R.id.title_left_text)
    private TextView title_left_text;

    @ViewInject(R.id.title_right_text)
    private TextView title_right_text;

    @ViewInject(R.id.title_right_tag)
    private ImageView title_right_tag;

    @ViewInject(R.id.title_text)
    private TextView title_text;

    /**
     * Replaced by a new instance on every refresh, so its instance id changes; pageUpdate uses
     * that id to ignore messages from earlier instances.
     */
    protected WXSDKInstance mWXSDKInstance;

    /**
     * After onCreate this is never null, because a missing extra is turned into an empty string.
     */
    protected String openUrl = "";

    /**
     * Forwarded unchanged as the wxParams render option when present; the cast only checks that
     * the extra is a HashMap, not the types of its entries.
     */
    private HashMap<String, Object> paramHashMap = null;

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
        if (mWXSDKInstance != null)
        {
            mWXSDKInstance.onActivityDestroy();
        }
    }

    /**
     * 调试按钮
     */
    private Button addTipsButton()
    {
        Button button = new Button(this);
        button.setText("刷新");
        button.setTextColor(ContextCompat.getColor(this, R.color.red));
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                WexBasePageActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Forces a brand-new instance, the same path that the retry button and
                        // ACTION_RELOAD_PAGE take.
                        loadWexModelFromServer(true);
                    }
                });
            }
        });
        // Size and margins are raw pixels, not dp, so the button's on-screen size varies with
        // screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(250, 80);
        layoutParams.setMargins(300, 40, 0, 0);
        button.setLayoutParams(layoutParams);
        return button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().pushOneActivity(WexBasePageActivity.this);
        setContentView(R.layout.activity_wxmain);
        // Fills the @ViewInject fields from the layout just set; it must follow setContentView and
        // come before any use of those fields.
        x.view().inject(WexBasePageActivity.this);
        EventBus.getDefault().register(this);


        statusLayout.setBackgroundTran(false);
        statusLayout.showProgress();
        statusLayout.setOnRetryConnect(new TransparentLoadingViewLayout.onRetryConnect()
        {
            @Override
            public void onRetry()
            {
                statusLayout.showProgress();
                loadWexModelFromServer(true);
            }
        });
        // The title bar is shown when there is no intent or the extra is absent.
        boolean displayTitle = true;
        if (getIntent() != null)
        {
            openUrl = getIntent().getStringExtra("OPEN_URL");
            displayTitle = getIntent().getBooleanExtra(DISPLAY_TITLE_BAR_KEY, true);
            paramHashMap = (HashMap<String, Object>) getIntent().getSerializableExtra(Constant.name.WX_PARAMS);
        }
        if (TextUtils.isEmpty(openUrl))
            openUrl = "";

        if (displayTitle)
        {
            page_title_layout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                    .LayoutParams.MATCH_PARENT);
            // Pushes the loading overlay down by the title bar height so the bar stays uncovered
            // while loading or offline.
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.def_title_top_height), 0, 0);
            statusLayout.setLayoutParams(params);
        }
        else
        {
            page_title_layout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                    .LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            statusLayout.setLayoutParams(params);
        }

        // Default back action; updateTitle replaces this listener when the page supplies a
        // left-nav callback.
        title_left_bar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        statusLayout.showProgress();
        statusLayout.setOnRetryConnect(new TransparentLoadingViewLayout.onRetryConnect()
        {
            @Override
            public void onRetry()
            {
                statusLayout.showProgress();
                loadWexModelFromServer(true);
            }
        });

        //需要加载页面
        loadWexModelFromServer(false);
        // mWXSDKInstance is non-null here because loadWexModelFromServer creates it synchronously
        // and defers only the render, so this lifecycle call comes before rendering.
        mWXSDKInstance.onActivityCreate();
    }

    /**
     * With isRefresh, the current instance is destroyed first; without it, an existing instance is
     * reused and only a new render is queued. Each new instance gets a fresh render container and
     * this activity as its render listener, which is how the callbacks below are reached.
     */
    private void loadWexModelFromServer(boolean isRefresh)
    {
        if (isRefresh)
        {
            if (null != mWXSDKInstance)
            {
                mWXSDKInstance.destroy();
                mWXSDKInstance = null;
            }
        }

        if (mWXSDKInstance == null)
        {
            RenderContainer renderContainer = new RenderContainer(WexBasePageActivity.this);
            mWXSDKInstance = new WXSDKInstance(this);
            mWXSDKInstance.setRenderContainer(renderContainer);
            mWXSDKInstance.registerRenderListener(WexBasePageActivity.this);
            // 开启插件统计
            mWXSDKInstance.setTrackComponent(true);
        }
        // The render is posted to the UI thread queue, so it runs after the current call returns,
        // for example after onCreate completes.
        container.post(new Runnable()
        {
            @Override
            public void run()
            {
                User user = UserStorage.getUser(WexBasePageActivity.this);
                // 完成渲染操作
                Map<String, Object> optionsMap = new HashMap<>();

                // User id and token are added only when openUrl is on the default domain; other
                // pages render without them.
                if (isDefaultDomainUrl(openUrl))
                {
                    optionsMap.put(Constant.name.WX_USER_ID, user.getUserid());
                    optionsMap.put(Constant.name.WX_TOKEN, user.getToken());
                }
                optionsMap.put(Constant.name.WX_PLATFORM, Constant.name.WX_ANDROID);
                optionsMap.put(Constant.name.WX_SERVER_URL, AppUtils.getDefaultDomain());
                optionsMap.put(Constant.name.WX_DOMAIN_URL, AppUtils.getDefaultDomain());
                if (paramHashMap != null)
                {
                    optionsMap.put(Constant.name.WX_PARAMS, paramHashMap);
                }

                // 页面名取 openUrl 中最后一个带已知后缀的文件名
                String wxPageName = "WxPageName";
                if (!TextUtils.isEmpty(openUrl))
                {
                    // For ".../huozhu/index/publishStep1.js" the pattern matches
                    // "publishStep1.js". The loop keeps the last match, so a later match such as a
                    // file name in a query string would win, and a URL with no match keeps the
                    // default name.
                    String pattern = "[\\w]+[\\.](" + Constant.name.WX_SUFFIXES + ")";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(openUrl);
                    while (m.find())
                    {
                        wxPageName = m.group();
                    }
                }
                // The page name and options map travel with the URL; render results come back
                // through onViewCreated, onRenderSuccess and onException.
                mWXSDKInstance.renderByUrl(wxPageName, openUrl, optionsMap, null, WXRenderStrategy.APPEND_ONCE);
            }
        });
    }

    private boolean isDefaultDomainUrl(String url)
    {
        if (TextUtils.isEmpty(url))
            return false;
        Uri target = Uri.parse(url);
        Uri domain = Uri.parse(AppUtils.getDefaultDomain());
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(domain.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(domain.getHost())
                && target.getPort() == domain.getPort();
    }

    /**
     * A message from any instance other than the current one is ignored, and unlisted action
     * codes, including 5, do nothing. A null id, a null instance, or data that is not a NavEntity
     * for a title update throws, and the catch below only prints it.
     */
    @Override
    public void pageUpdate(String wxInstanceId, int action, Object data)
    {
        try
        {
            if (wxInstanceId.equals(mWXSDKInstance.getInstanceId()))
            {
                switch (action)
                {
                    case Constant.action.ACTION_UPDATE_TITLE:
                        updateTitle(WexBasePageActivity.this, (NavEntity) data);
                        break;
                    case Constant.action.ACTION_HIDE_LOADING:
                        statusLayout.showContent();
                        break;
                    case Constant.action.ACTION_SHOW_LOADING:
                        statusLayout.setBackgroundTran(true);
                        statusLayout.showProgress();
                        break;
                    case Constant.action.ACTION_RELOAD_PAGE:
                        // Creates a new instance, so later messages carrying this instance's id
                        // are ignored.
                        loadWexModelFromServer(true);
                        break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view)
    {
        // Clears the view from a previous instance so a reload does not stack pages.
        if (null != container)
            container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height)
    {
        // A successful render or refresh resets the failure counter, so only failures since the
        // last success count toward the limit.
        tryConnectTimes = 0;

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height)
    {
        tryConnectTimes = 0;
    }

    /**
     * With the default 0 and maximum 5, network-type failures trigger reloads at counts 0 through
     * 4. The next one finds 5, shows the offline view and resets the count to 0 without reloading.
     */
    private int tryConnectTimes = Constant.config.WX_TRY_CONNECT_DEFAULT_VAL;

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg)
    {
        try
        {
            // These four degrade codes are treated as failure to reach the server or to create the
            // instance; any other error code just reveals whatever content has rendered.
            if (WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED
                    .getDegradErrorCode().equals(errCode)
                    || WXRenderErrorCode.DegradPassivityCode
                    .WX_DEGRAD_ERR_NETWORK_CHECK_CONTENT_LENGTH_FAILED.getDegradErrorCode().equals
                            (errCode)
                    || WXRenderErrorCode.DegradPassivityCode
                    .WX_DEGRAD_ERR_BUNDLE_CONTENTTYPE_ERROR.getDegradErrorCode().equals(errCode)
                    || WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_INSTANCE_CREATE_FAILED
                    .getDegradErrorCode().equals(errCode))
            {
                //当无法连接上服务器的时候
                if (tryConnectTimes >= Constant.config.WX_TRY_CONNECT_MAX_VAL)
                {
                    statusLayout.showOffline();
                    tryConnectTimes = Constant.config.WX_TRY_CONNECT_DEFAULT_VAL;
                    return;
                }
                // Retries immediately with a new instance; there is no delay between attempts.
                loadWexModelFromServer(true);
            }
            else
            {
                statusLayout.showContent();
            }
            // Also runs after a non-network error, so those errors use up the retry budget too;
            // the offline branch returns before this line, which keeps its reset.
            tryConnectTimes++;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs even after the offline branch returns, so every exception message is logged.
            Log.e("jsLog", msg);
        }
    }

    /**
     * 更新标题
     */
    protected void updateTitle(Activity context, final NavEntity entity)
    {
        try
        {
            NavItem leftNav = entity.getLeftNav();
            NavItem rightNav = entity.getRightNav();
            String title = entity.getTitle();
            if (leftNav != null)
            {
                if (!TextUtils.isEmpty(leftNav.getIco()))
                {
                    // Icons load asynchronously through Picasso, showing the default image while
                    // loading and on error.
                    Picasso.with(mWXSDKInstance.getContext())
                            .load(leftNav.getIco())
                            .placeholder(R.mipmap.loading_def_img)
                            .error(R.mipmap.loading_def_img)
                            .into(title_left_ico);
                }
                if (!TextUtils.isEmpty(leftNav.getTitle()))
                {
                    title_left_text.setText(leftNav.getTitle());
                    title_left_text.setVisibility(View.VISIBLE);
                }
                // Replaces the default finish-on-click listener; without a callback, the left bar
                // still closes the activity.
                if (leftNav.getNavCallBack() != null)
                {
                    title_left_bar.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // invokeAndKeepAlive keeps the Weex callback usable, so every click
                            // can invoke it, not just the first.
                            leftNav.getNavCallBack().invokeAndKeepAlive("");
                        }
                    });
                }

            }
            if (rightNav != null)
            {
                if (!TextUtils.isEmpty(rightNav.getIco()))
                {
                    Picasso.with(mWXSDKInstance.getContext())
                            .load(rightNav.getIco())
                            .placeholder(R.mipmap.loading_def_img)
                            .error(R.mipmap.loading_def_img)
                            .into(title_right_ico);
                }
                if (!TextUtils.isEmpty(rightNav.getTitle()))
                {
                    title_right_text.setText(rightNav.getTitle());
                    title_right_text.setVisibility(View.VISIBLE);
                }
                if (rightNav.getNavCallBack() != null)
                {
                    title_right_bar.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            rightNav.getNavCallBack().invokeAndKeepAlive("");
                        }
                    });
                }
                // Unlike the text and icon, the tag's visibility is reset on every update that
                // carries a right nav.
                if (rightNav.isShowTag())
                    title_right_tag.setVisibility(View.VISIBLE);
                else
                    title_right_tag.setVisibility(View.GONE);
            }
            // An empty title leaves the current title text unchanged.
            if (!TextUtils.isEmpty(title))
            {
                title_text.setText(title);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
