/*
 * Hosts a Weex page inside a fragment, with a native title bar and a loading/offline status
 * overlay. The first time the fragment becomes visible, toGetUrl asks the server for the module
 * URL that matches the "module_type" argument, unless openUrl is already set.
 * loadWexModelFromServer then builds a new WXSDKInstance and renders that URL with user and domain
 * options. The instance's render callbacks place its view in the container, reset or advance a
 * retry counter, and on download or creation failures schedule delayed reloads until a limit shows
 * the offline state. pageUpdate, matched by instance id, and pushes from the event bus let outside
 * code change the title bar, the overlay or the page.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXRenderErrorCode;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzPermission.WhzPermission_GetHuozhuVue_Req;
import com.dorratec.consignor.entity.response.whzPermission.WhzPermission_GetHuozhuVue_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavEntity;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavItem;
import com.dorratec.consignor.push.PushReceiverMessage;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.view.layout.TransparentLoadingViewLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A subclass that assigns openUrl before the fragment first becomes visible skips the server
 * lookup in toGetUrl and renders that URL directly.
 */
public abstract class WexBaseSuperFragment extends SupportFragment implements IWXRenderListener,IPageUpdate{

    /**
     * Bundle URL to render; when empty, toGetUrl fetches it from the server. It is also the source
     * of the page name passed to renderByUrl.
     */
    protected String openUrl;


    /**
     * Null until the first load. Every call site passes isReload true, so each load destroys this
     * instance and replaces it with a new one. That is why the lifecycle relays and pageUpdate all
     * null-check it.
     */
    private WXSDKInstance mWXSDKInstance;

    @ViewInject(R.id.container)
    private FrameLayout container;

    @ViewInject(R.id.pageRootFrameLayout)
    private FrameLayout pageRootFrameLayout;

    @ViewInject(R.id.statusLayout)
    private TransparentLoadingViewLayout statusLayout;

    @ViewInject(R.id.title_left_bar)
    private RelativeLayout title_left_bar;

    @ViewInject(R.id.title_left_ico)
    private ImageView title_left_ico;

    @ViewInject(R.id.title_left_text)
    private TextView title_left_text;

    @ViewInject(R.id.title_text)
    private TextView title_text;

    @ViewInject(R.id.title_right_bar)
    private RelativeLayout title_right_bar;

    @ViewInject(R.id.title_right_ico)
    private ImageView title_right_ico;

    @ViewInject(R.id.title_right_tag)
    private ImageView title_right_tag;

    @ViewInject(R.id.title_right_text)
    private TextView title_right_text;


    /**
     * Read from the "module_type" argument in onCreate and sent as a string as the request type;
     * stays 0 when no arguments are given.
     */
    private int mModuleType = 0;

    /**
     * Set just before the URL request is sent and cleared in success, failure and svrError, so a
     * second toGetUrl call while waiting does not send another request.
     */
    private boolean mRequestFlag = false;

    /**
     * Makes onSupportVisible start loading only on the first visibility; later loads come from the
     * retry listener, pageUpdate or onException.
     */
    private boolean isLoaded = false;

    private View fragmentView;

    /**
     * When non-null, loadWexModelFromServer passes it to the page under the "wxParams" option.
     */
    private HashMap<String,Object> paramHashMap = null;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loading waits until the fragment is first shown, not until it is created, so fragments
        // kept hidden in a container make no request.
        if(!isLoaded){
            isLoaded = true;
            toGetUrl();
        }
    }

    /**
     * Builds a red "刷新" button of fixed pixel size (100×100, 300 px left margin) whose click
     * rebuilds and re-renders the instance on the UI thread.
     */
    private Button addTipsButton(){
        Button btn = new Button(getActivity());
        btn.setText("刷新");
        btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadWexModelFromServer(true);
                    }
                });
            }
        });

        // 参数一代表宽(px) 参数二代表高(px)
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);
        layoutParams.setMargins(300, 0, 0, 0);
        btn.setLayoutParams(layoutParams);
        return btn;
    }

    @Override
    public void pageUpdate(String wxInsntance, int action, Object obj) {
        try {
            // A call that arrives before any instance exists is ignored.
            if (mWXSDKInstance==null){
                return;
            }
            // Only calls tagged with the current instance's id are acted on, so an instance
            // already destroyed by a reload cannot change this fragment's UI. Any failure, such as
            // obj not being a NavEntity for action 1, is caught below and only printed.
            if (wxInsntance.equals(mWXSDKInstance.getInstanceId())){
                switch(action){
                    // 更新导航栏信息
                    case 1:
                        updateTitle(getActivity(),(NavEntity) obj);
                        break;
                    // 开始加载
                    case 2:
                        // Loading started from the page uses a transparent overlay, unlike the
                        // opaque one shown in onCreateView.
                        statusLayout.setBackgroundTran(true);
                        statusLayout.showProgress();
                        break;
                    // 加载完成
                    case 3:
                        statusLayout.showContent();
                        break;
                    // 重新加载
                    case 4:
                        loadWexModelFromServer(true);
                        break;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadWexModelFromServer(boolean isReload){
        // With isReload true, the old instance is destroyed first, so only one instance at a time
        // registers this fragment as its render listener.
        if (isReload){
            if(mWXSDKInstance!=null){
                mWXSDKInstance.destroy();
                mWXSDKInstance=null;
            }
        }
        if (null == mWXSDKInstance){
            //生成RenderContainer并注入mWXSDKInstance
            RenderContainer mRenderContainer = new RenderContainer(getActivity());
            //生成WXSDK示例，Activity推荐使用com.taobao.weex.WXBaseActivity，Fragment建议将WXSDKInstance作为成员变量
            mWXSDKInstance = new WXSDKInstance(getActivity());
            //设置renderContainer
            mWXSDKInstance.setRenderContainer(mRenderContainer);
            //设置渲染监听器
            mWXSDKInstance.registerRenderListener(this);
            mWXSDKInstance.setTrackComponent(true);
            // Starts the new instance's lifecycle; the later onActivityStart/Resume/Pause relays
            // only reach it once this has run.
            mWXSDKInstance.onActivityCreate();
        }

        // Rendering is posted to the container's message queue, so it runs on the main thread
        // after the current work finishes. User and domain values are therefore read when the
        // runnable runs, not when the load was requested.
        container.post(new Runnable(){
            @Override
            public void run() {

                User user = UserStorage.getUser(getActivity());


                Map<String,Object> options = new HashMap<>();
                options.put("userid",user.getUserid());
                options.put("token",user.getToken());
                options.put("platform","ANDROID");
                options.put("weexServerUrl",AppUtils.getDefaultDomain());

                options.put("domainURL",AppUtils.getDefaultDomain());
                options.put("status", user.getStatus());

                if (paramHashMap!=null){
                    options.put("wxParams",paramHashMap);
                }

                // Fallback page name used when openUrl is empty or contains no matching file name.
                String pagrName = "WxPageName";

                // 取地址中最后一个带扩展名的文件名作为页面名
                if (!TextUtils.isEmpty(openUrl)){
                    String pattern = "[\\w]+[\\.]("+"avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc|js|html" + ")";
                    Matcher m = Pattern.compile(pattern).matcher(openUrl);
                    while (m.find()){
                        pagrName = m.group();
                    }
                }

                //调用renderByUrl加载bundle
                mWXSDKInstance.renderByUrl(pagrName, openUrl, options, null, WXRenderStrategy.APPEND_ONCE);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Bundle.getInt returns 0 for a missing key, so a missing "module_type" keeps the
            // default.
            mModuleType = getArguments().getInt("module_type");
        }
    }

    private void toGetUrl(){
        // 都要到服务器获取数据模块
        if (TextUtils.isEmpty(openUrl) && !mRequestFlag) {
            mRequestFlag = true;
            WhzPermission_GetHuozhuVue_Req req = new WhzPermission_GetHuozhuVue_Req();
            req.setType(String.valueOf(mModuleType));
            // Both session fields are read from storage separately, once each, on the calling
            // thread.
            req.setUserid(UserStorage.getUser(getActivity()).getUserid());
            req.setToken(UserStorage.getUser(getActivity()).getToken());
            HttpHelper.WHZPermission_GetHuozhuVue_Req(req, new ServerCallBack<WhzPermission_GetHuozhuVue_Resp>(WhzPermission_GetHuozhuVue_Resp.class, getActivity()) {
                @Override
                public void success(WhzPermission_GetHuozhuVue_Resp result) {
                    mRequestFlag = false;
                    // openUrl is stored before the activity check, so a later retry reuses this
                    // URL even when the fragment was detached when the response arrived.
                    openUrl = result.getData().getModuleUrl();
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The response callback may not be on the UI thread, so the reload is posted
                    // to it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                loadWexModelFromServer(true);
                        }
                    });
                }

                @Override
                public void failure(Throwable ex, String errorMsg) {
                    // Clearing the flag lets the offline view's retry, which calls toGetUrl, send
                    // a new request; the toast shows the library's error text.
                    mRequestFlag = false;
                    statusLayout.showOffline();
                    com.dorratec.consignor.utils.Utils.showToast(getActivity(), errorMsg);
                }

                @Override
                public void svrError(int errCode, String errMsg, String data) {
                    // A server-side error is handled the same way as a transport failure, but the
                    // toast shows the server's message.
                    mRequestFlag = false;
                    statusLayout.showOffline();
                    com.dorratec.consignor.utils.Utils.showToast(getActivity(), errMsg);
                }

                @Override
                public boolean isCache() {
                    return false;
                }
            });


        }else{
            loadWexModelFromServer(true);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. The fields marked @ViewInject are only usable
        // after the xUtils injection two lines below, so nothing may touch them before it.
        fragmentView = View.inflate(getActivity(), R.layout.fragment_weex,null);
        // Registering here makes weexPushEvent receive "TAG_PUSH_WX_ACTION" events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        x.view().inject(this,fragmentView);
        // Retry from the offline view shows progress again and restarts the URL lookup or render
        // through toGetUrl.
        statusLayout.setOnRetryConnect(new TransparentLoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                statusLayout.showProgress();
                toGetUrl();
            }
        });
        // The left bar stays invisible; updateTitle sets its contents and click handler but never
        // changes its visibility.
        title_left_bar.setVisibility(View.INVISIBLE);

        // The first load shows an opaque overlay with progress, which stays until a render
        // exception or pageUpdate action 3 shows the content.
        statusLayout.setBackgroundTran(false);
        statusLayout.showProgress();

        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle relay is skipped while no instance exists, for example before the first
        // visibility.
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityDestroy();
        }
        // Unregisters the subscriber that onCreateView registered.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on a background thread, so the work is moved to the UI thread. If the fragment has
     * no activity, the resulting exception is caught by the outer catch.
     */
    @Subscriber(mode=ThreadMode.ASYNC,tag="TAG_PUSH_WX_ACTION")
    public void weexPushEvent(final EventBusAction eventBusAction){
        try{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(mWXSDKInstance != null){

                            // A null event still fires "notificationCome", with an empty map.
                            HashMap<String,Object> params = new HashMap<>();
                            if (eventBusAction!=null){
                                // The event's param string is parsed as JSON into a
                                // PushReceiverMessage, and its fields are copied into the map the
                                // page receives.
                                PushReceiverMessage pushReceiverMessage = new Gson().fromJson(eventBusAction.getParam(), PushReceiverMessage.class);
                                params.put("action",pushReceiverMessage.getAction());
                                params.put("pushType",pushReceiverMessage.getPushType());
                                params.put("linkUrl",pushReceiverMessage.getLinkUrl());
                                params.put("title",pushReceiverMessage.getTitle());
                                params.put("action",pushReceiverMessage.getAction());
                                params.put("actionParam",pushReceiverMessage.getActionParam());
                                params.put("nowTime",pushReceiverMessage.getNowTime());
                                params.put("userid",pushReceiverMessage.getUserid());
                                params.put("summary",pushReceiverMessage.getSummary());
                            }

                            mWXSDKInstance.fireGlobalEventCallback("notificationCome",params);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        // The rendered root view of each instance replaces any earlier view in the container.
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * Counts failed render attempts. onRenderSuccess and onRefreshSuccess reset it to 0, and
     * onException raises it after each callback.
     */
    private int tryConnectTimes = Constant.config.WX_TRY_CONNECT_DEFAULT_VAL;

    @Override
    public void onRenderSuccess(final WXSDKInstance wxsdkInstance, int i, int i1) {
        // A successful render resets the counter, so a later failure starts a new series of
        // retries.
        tryConnectTimes = 0;
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        tryConnectTimes = 0;
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        try{

            // Only these three degrade codes (bundle download failed, content-length check failed,
            // instance creation failed) lead to a retry or the offline state. Any other code just
            // removes the overlay so the page content stays visible.
            if(WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED.getDegradErrorCode().equals(errCode)||WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_NETWORK_CHECK_CONTENT_LENGTH_FAILED.getDegradErrorCode().equals(errCode)
                    || WXRenderErrorCode.DegradPassivityCode.WX_DEGRAD_ERR_INSTANCE_CREATE_FAILED.getDegradErrorCode().equals(errCode)){
                // Once the counter reaches the maximum, retries stop and the offline view with its
                // retry control is shown.
                if (tryConnectTimes>=Constant.config.WX_TRY_CONNECT_MAX_VAL) {
                    statusLayout.showOffline();
                    com.dorratec.consignor.utils.Utils.showToast(getActivity(), "网络异常，请重试");
                    // The counter goes back to its default here, but the increment below still
                    // runs, so the next series starts one above the default.
                    tryConnectTimes = Constant.config.WX_TRY_CONNECT_DEFAULT_VAL;
                }else{
                    // This schedules, 3 s later on the main thread, destroying and recreating the
                    // instance. The count goes 0 to 4 across five retries, and the
                    // sixth matching failure shows the offline state.
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed reload can fire after the fragment was removed; without
                            // this check it would create an instance for a missing activity.
                            if (isAdded()) {
                                loadWexModelFromServer(true);
                            }
                        }
                    }, 3000);
                }

            }else {
                statusLayout.showContent();
            }
            // This runs for every exception code, including those handled by showing content, so
            // unrelated errors also move the count toward the maximum.
            tryConnectTimes++;

        }catch (Exception e){
            // An exception thrown while handling the callback is shown as a long toast when it has
            // a message; the callback's own msg is still logged in finally.
            if (!TextUtils.isEmpty(e.getMessage())){
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            e.printStackTrace();
        }
        finally {
            // This is logged for every exception callback, including when the code above
            // throws.
            Log.e("jsLog",msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (mWXSDKInstance != null) {
            // Forwarding lets modules inside the Weex page receive results of activities they
            // started.
            mWXSDKInstance.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * 刷新主页面的导航
     */
    protected void updateTitle(final Activity activity,final NavEntity navEntity){
        // Each item is applied only where a value is present, so a missing icon, title or callback
        // leaves what an earlier update set. Icons load through Picasso with the instance's
        // context; if no instance exists, the exception is caught and printed.
        try{
            final NavItem left = navEntity.getLeftNav();
            final NavItem right = navEntity.getRightNav();
            String centerTitle = navEntity.getTitle();

            // 导航栏更新
            if (null!=left){
                if (!TextUtils.isEmpty(left.getIco())) {
                    Picasso.with(mWXSDKInstance.getContext()).load(left.getIco()).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_def_img).into(title_left_ico);
                }
                if (!TextUtils.isEmpty(left.getTitle())){
                    title_left_text.setText(left.getTitle());
                    title_left_text.setVisibility(View.VISIBLE);
                }
                if (null!=left.getNavCallBack()){
                    title_left_bar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // invokeAndKeepAlive keeps the JavaScript callback alive, so it can
                            // fire on every click rather than only once.
                            left.getNavCallBack().invokeAndKeepAlive("");
                        }
                    });
                }

            }

            if (null!=right){
                if (!TextUtils.isEmpty(right.getIco())){
                    Picasso.with(mWXSDKInstance.getContext()).load(right.getIco()).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_def_img).into(title_right_ico);
                }

                if (!TextUtils.isEmpty(right.getTitle())){
                    title_right_text.setText(right.getTitle());
                    title_right_text.setVisibility(View.VISIBLE);
                }

                if (null!=right.getNavCallBack()){
                    title_right_bar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            right.getNavCallBack().invokeAndKeepAlive("");
                        }
                    });
                }
                // Unlike text and icon, the tag's visibility is set on every update that includes
                // a right item, so it can be hidden again.
                if (right.isShowTag()){
                    title_right_tag.setVisibility(View.VISIBLE);
                }else {
                    title_right_tag.setVisibility(View.GONE);
                }

            }

            // An empty title keeps the text already shown.
            if(!TextUtils.isEmpty(centerTitle)){
                this.title_text.setText(centerTitle);
            }


        }catch(Exception e){
            e.printStackTrace();
        }
    }


}
