/*
 * The activity hosts four tab pages in one container and swaps which one is visible when a
 * bottom-bar item is tapped. It keeps the shown index across re-creation. The stored user status
 * decides what fills the first three slots: status "2" gets WxOneFragment, WxTwoFragment and
 * InquiryHomeFragment, and any other status gets three NoPermissionsFragment instances. Slot four
 * is always WxFourFragment. Push messages from pushDispatcher and EventBus events rewrite the
 * stored user, refresh the placeholder pages, queue notice dialogs or send the user to a login
 * screen. Per-tab red dots are kept in a per-user TabHostBarCache and redrawn by
 * showBarItemStatus. SWEET_TAB_FLAG carries a pending tab switch into the next onResume.
 */
package com.dorratec.consignor.moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.badoo.mobile.util.WeakHandler;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnEntityListener;
import com.baidu.trace.TraceLocation;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.cx.tools.utlis.Logger;
import com.google.gson.Gson;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseMainSupportActivity;
import com.dorratec.consignor.db.Message;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LoginWithToken_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LoginWithToken_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.AllPushMessage;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.fargment.NoPermissionsFragment;
import com.dorratec.consignor.moudle.inquiry.InquiryHomeFragment;
import com.dorratec.consignor.moudle.userCenter.AutoLoginActivity;
import com.dorratec.consignor.moudle.userCenter.LoginActivity;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.moudle.utils.DialogUtils;
import com.dorratec.consignor.moudle.utils.PushDispatcher;
import com.dorratec.consignor.moudle.wxmoudle.IPageUpdate;
import com.dorratec.consignor.moudle.wxmoudle.WexPageActivity;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxFourFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxOneFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxTwoFragment;
import com.dorratec.consignor.push.PushReceiverMessage;
import com.dorratec.consignor.service.entity.AuditNotice;
import com.dorratec.consignor.service.entity.ConfirmReceipt;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.CacheStorage;
import com.dorratec.consignor.storage.CacheStorageOld;
import com.dorratec.consignor.storage.CacheStorageType;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.RefuseUser;
import com.dorratec.consignor.storage.entity.TabHostBarCache;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TabHostFragment extends BaseMainSupportActivity implements View.OnClickListener, IPageUpdate {
    /**
     * Holds the view id of a tab to switch to, not a slot index. Resource ids are positive, so 0
     * and -1 both mean nothing is pending, because onResume only acts on values above zero.
     */
    private int SWEET_TAB_FLAG = 0;

    /**
     * Passes the update on to each slot that implements IPageUpdate. A null slot is skipped,
     * because instanceof is false for null. An exception from one fragment ends the loop, so the
     * later slots miss that update.
     */
    @Override
    public void pageUpdate(String url, int opento, Object prams) {

        try {
            for (SupportFragment p : mFragments) {
                if (p instanceof IPageUpdate) {
                    ((IPageUpdate) p).pageUpdate(url, opento, prams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to the launching intent in onCreate. onStart and onNewIntent both set it back to null,
     * so it is non-null only between onCreate and the first onStart.
     */
    private Intent onHomeIntent = null;
    /**
     * These views are filled in by x.view().inject(this) in onCreate. They stay null until then,
     * so nothing may touch them before that call.
     */
    @ViewInject(R.id.root_layout)
    private RelativeLayout root_layout;
    @ViewInject(R.id.fl_container)
    private FrameLayout fl_container;
    @ViewInject(R.id.tab_hostbar)
    private LinearLayout tab_hostbar;
    @ViewInject(R.id.menu1_find_car)
    private RelativeLayout menu1_find_car;
    @ViewInject(R.id.menu2_send_line)
    private RelativeLayout menu2_send_line;
    @ViewInject(R.id.menu3_route_manager)
    private RelativeLayout menu3_route_manager;
    @ViewInject(R.id.menu4_usercenter)
    private RelativeLayout menu4_usercenter;


    @ViewInject(R.id.menuImg1_find_car)
    private ImageView menuImg1_find_car;
    @ViewInject(R.id.menuText1_find_car)
    private TextView menuText1_find_car;
    /**
     * ponit_1 to ponit_4 are the red-dot badges of tabs one to four. Only showBarItemStatus
     * changes their visibility.
     */
    @ViewInject(R.id.ponit_1)
    private ImageView ponit_1;
    @ViewInject(R.id.menuImg2_send_line)
    private ImageView menuImg2_send_line;
    @ViewInject(R.id.menuText2_send_line)
    private TextView menuText2_send_line;
    @ViewInject(R.id.ponit_2)
    private ImageView ponit_2;
    @ViewInject(R.id.menuImg3_route_manager)
    private ImageView menuImg3_route_manager;
    @ViewInject(R.id.menuText3_route_manager)
    private TextView menuText3_route_manager;
    @ViewInject(R.id.ponit_3)
    private ImageView ponit_3;
    @ViewInject(R.id.menuImg4_usercenter)
    private ImageView menuImg4_usercenter;
    @ViewInject(R.id.menuText4_usercenter)
    private TextView menuText4_usercenter;

    @ViewInject(R.id.ponit_4)
    private ImageView ponit_4;

    //四个主页Fragment
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Slot indexes into mFragments. switchTab maps each menu view id to one of them.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    /**
     * Written to the saved state in onSaveInstanceState and read back in onCreate. After
     * re-creation, switchTab therefore hides the fragment that was really showing.
     */
    private int currentDisplayIndex = FIRST;

    /**
     * The field is static, so it is shared by every instance of this activity. It is true only
     * during the 2000 ms window that exitBy2Click opens.
     */
    private static Boolean isExit = false;

    /**
     * Created on the main thread in onCreate. Its posts run there, which lets the push and
     * EventBus callbacks do UI work.
     */
    private WeakHandler weakHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyDbUtils.copyDb(this, "areav2.db");
        weakHandler = new WeakHandler();
        CacheStorageOld.clearCache(this);
        // With pan mode, the soft keyboard shifts the window instead of resizing it, so the bottom
        // tab bar is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This pairs with the unregister in onDestroy. The @Subscriber methods below only receive
        // their tagged events while this instance is registered.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_tabhost);
        // Both are public static fields, built fresh each time onCreate runs. The tracking client
        // is given the application context, not the activity.
        initGuijiClient();
        initOnEntityListener();
        onHomeIntent = getIntent();
        // Injection has to follow setContentView, because it looks the views up in the layout just
        // set. The setOnClickListener calls below would throw on null fields if it ran later.
        x.view().inject(this);
        // The activity registers with AppActivityManager so that finishAllActivity calls elsewhere
        // in this class include it. It is popped again in onDestroy.
        AppActivityManager.getInstance().pushOneActivity(this);
        menu1_find_car.setOnClickListener(this);
        menu2_send_line.setOnClickListener(this);
        menu3_route_manager.setOnClickListener(this);
        menu4_usercenter.setOnClickListener(this);

        // On a fresh start the fragments are created and loaded, with index 0 shown first. On
        // re-creation the framework has already restored them, so they are only looked up (by
        // class, the three NoPermissionsFragments by their order) to avoid adding a second set,
        // and the shown index is restored.
        if (savedInstanceState == null) {
            initFragmentByStatus();

            currentDisplayIndex = FIRST;
            // With index 0, the library shows mFragments[FIRST] and adds the other three hidden,
            // which matches currentDisplayIndex.
            loadMultipleRootFragment(R.id.fl_container,
                    0,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR]);
            // changeTabStyle is not called here, so only tab one is set to the highlighted style.
            // The other three keep their layout defaults.
            menuText1_find_car.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            menuImg1_find_car.setImageResource(R.mipmap.release_blue_tab);
        } else {
            findFragmentByStatus();
            // FIRST is the fallback when the key is absent from the saved bundle.
            currentDisplayIndex = savedInstanceState.getInt("currentDisplayIndex", FIRST);
        }


        // Messages are routed by msgType, then by msgId. For type "1", msgId "2" carries a receipt
        // status, and "4" or "5" shows a plain notice. Type "2" with msgId "3" shows a notice that
        // can open a web page. Type "3" is only marked read. Any other msgType matches no case and
        // is not marked read. Dialogs are added to the dispatcher's dialog queue rather than shown
        // here.
        pushDispatcher.setAdvCallbackListener(new PushDispatcher.DispatcherListener() {
            @Override
            public void dispatcher(String msgId, String msgType, final PushReceiverMessage data) {
                switch (msgType) {
                    case "1":
                        switch (msgId) {
                            case "2":
                                final String param = data.getActionParam();
                                final Gson gson = new Gson();
                                // Gson returns null for a null or empty string. The returns below
                                // then leave the message without the updateRead call that follows
                                // the inner switch.
                                final ConfirmReceipt confirmReceipt = gson.fromJson(param, ConfirmReceipt.class);
                                if (null == confirmReceipt) {
                                    return;
                                }
                                if (TextUtils.isEmpty(confirmReceipt.getStatus())) {
                                    return;
                                }
                                // For status "1", the stored user gets status "1". The same param
                                // is then parsed again as RefuseUser, and its code becomes the
                                // status note while its status replaces the "1" just set. The
                                // placeholder pages are then refreshed through ChangeState, and a
                                // notice is queued whose button closes every tracked activity and
                                // opens AutoLoginActivity.
                                if (confirmReceipt.getStatus().equals("1")) {
                                    weakHandler.post(new Runnable() {
                                        public void run() {
                                            User user = UserStorage.getUser(TabHostFragment.this);
                                            user.setStatus("1");
                                            RefuseUser refuseUser = gson.fromJson(param, RefuseUser.class);
                                            if (refuseUser != null) {
                                                user.setStatusNote(refuseUser.getCode());
                                                user.setStatus(refuseUser.getStatus());
                                            }
                                            UserStorage.setUser(TabHostFragment.this, user);

                                            for (SupportFragment supportFragment : mFragments) {
                                                if (supportFragment instanceof NoPermissionsFragment) {
                                                    ((NoPermissionsFragment) supportFragment).ChangeState();
                                                }
                                            }
                                            pushDispatcher.getDialogQueue().add(DialogUtils.displayNoticeDialog(TabHostFragment.this, data.getTitle(), data.getSummary(), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    AppActivityManager.getInstance().finishAllActivity();
                                                    Intent intent = new Intent(TabHostFragment.this, AutoLoginActivity.class);
                                                    startActivity(intent);
                                                }
                                            }));
                                        }
                                    });
                                } else {
                                    // Any other non-empty status stores "2". The notice is made
                                    // non-cancelable, so only its button, which restarts through
                                    // AutoLoginActivity, closes it.
                                    User user = UserStorage.getUser(TabHostFragment.this);
                                    user.setStatus("2");
                                    UserStorage.setUser(TabHostFragment.this, user);
                                    SweetAlertDialog sweetAlertDialog = DialogUtils.displayNoticeDialog(TabHostFragment.this, data.getTitle(), data.getSummary(), new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            AppActivityManager.getInstance().finishAllActivity();
                                            Intent intent = new Intent(TabHostFragment.this, AutoLoginActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    sweetAlertDialog.setCancelable(false);
                                    pushDispatcher.getDialogQueue().add(sweetAlertDialog);
                                }
                                break;
                            case "5":
                            case "4":
                                // Both the action param and the summary must be non-empty. The
                                // title may be empty.
                                if (!TextUtils.isEmpty(data.getActionParam()) && !TextUtils.isEmpty(data.getSummary())) {
                                    pushDispatcher.getDialogQueue().add(DialogUtils.displayNoticeDialog(TabHostFragment.this, data.getTitle(), data.getSummary()));
                                }
                                break;
                        }
                        // This runs for every msgId under type "1", including ids that match no
                        // case, but not after the early returns above.
                        PushReceiverMessage.updateRead(data, true);
                        break;
                    case "2":
                        if (msgId.equals("3")) {
                            try {
                                PushReceiverMessage.updateRead(data, true);
                                pushDispatcher.getDialogQueue().add(DialogUtils.displayNoticeDialog(TabHostFragment.this, data.getTitle(), data.getSummary(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Without a link URL, the button only dismisses the
                                        // dialog. With one, the optional goodsid from the action
                                        // param goes to WexPageActivity in a map under "wxParams",
                                        // next to the URL under "OPEN_URL". A null or empty action
                                        // param gives an empty map.
                                        if (!TextUtils.isEmpty(data.getLinkUrl())) {
                                            String actionParam = data.getActionParam();
                                            AuditNotice auditNotice = new Gson().fromJson(actionParam, AuditNotice.class);
                                            HashMap<String, String> prams = new HashMap<>();
                                            if (auditNotice != null) {
                                                prams.put("goodsid", auditNotice.getGoodsid());
                                            }
                                            Intent intent = new Intent();
                                            intent.putExtra("OPEN_URL", data.getLinkUrl());
                                            intent.putExtra("wxParams", prams);
                                            intent.setClass(TabHostFragment.this, WexPageActivity.class);
                                            startActivity(intent);
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        // This runs for every type "2" message, whatever its msgId.
                        PushReceiverMessage.updateRead(data, true);
                        break;
                    case "3":
                        PushReceiverMessage.updateRead(data, true);
                        break;
                }
            }
        });

    }

    /**
     * 初始化Fragment
     */
    private void initFragmentByStatus() {

        // Example: status "1" or a null status gives three NoPermissionsFragment instances plus
        // WxFourFragment. Only the exact string "2" gives the full pages.
        if ("2".equals(UserStorage.getUser(this).getStatus())) {
            mFragments[FIRST] = WxOneFragment.newInstance();
            mFragments[SECOND] = WxTwoFragment.newInstance();
            mFragments[THIRD] = InquiryHomeFragment.newInstance();
        } else {
            mFragments[FIRST] = NoPermissionsFragment.newInstance();
            mFragments[SECOND] = NoPermissionsFragment.newInstance();
            mFragments[THIRD] = NoPermissionsFragment.newInstance();
        }
        mFragments[FOUR] = WxFourFragment.newInstance();
    }

    /**
     * 找回Fragment
     */
    private void findFragmentByStatus() {
        // Must pick the same classes initFragmentByStatus would pick for the stored status. The
        // lookup is by class (by order for the three NoPermissionsFragments), so a status change
        // between save and restore looks for fragments that were never added.
        if ("2".equals(UserStorage.getUser(this).getStatus())) {
            mFragments[FIRST] = findFragment(WxOneFragment.class);
            mFragments[SECOND] = findFragment(WxTwoFragment.class);
            mFragments[THIRD] = findFragment(InquiryHomeFragment.class);
        } else {
            mFragments[FIRST] = findNoPermissionsFragment(FIRST);
            mFragments[SECOND] = findNoPermissionsFragment(SECOND);
            mFragments[THIRD] = findNoPermissionsFragment(THIRD);
        }
        mFragments[FOUR] = findFragment(WxFourFragment.class);
    }

    /**
     * Returns the position-th NoPermissionsFragment, counting from 0, in the fragment manager's
     * list. count only rises on a match, because && short-circuits. Post-increment compares the
     * count before raising it. Example: for position 2, the third match is returned. With fewer
     * matches the result is null and that slot stays null. This relies on the manager listing the
     * three in the order loadMultipleRootFragment added them.
     */
    private SupportFragment findNoPermissionsFragment(int position) {
        int count = 0;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoPermissionsFragment && count++ == position) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The order is: swap the page, restyle the bar, clear the tapped tab's badge in the current
     * user's cache, save the cache, then redraw. The cache must be saved before showBarItemStatus
     * runs, because that method reads it again instead of using this object.
     */
    @Override
    public void onClick(View v) {
        switchTab(v.getId());
        changeTabStyle(v.getId());
        TabHostBarCache tabHostBarCache = (TabHostBarCache) CacheStorage.getCache(this,
                UserStorage.getUser(this).getUserid(),
                CacheStorageType.TAB_HOST_BAR_CACHE);
        if (v.getId() == R.id.menu1_find_car) {
            tabHostBarCache.setFirstBarShowRed(false);
        } else if (v.getId() == R.id.menu2_send_line) {
            tabHostBarCache.setTwoBarShowRed(false);
        } else if (v.getId() == R.id.menu3_route_manager) {
            tabHostBarCache.setThreeBarShowRed(false);
        } else if (v.getId() == R.id.menu4_usercenter) {
            tabHostBarCache.setFourBarShowRed(false);
        }
        CacheStorage.setCache(this, UserStorage.getUser(this).getUserid(), tabHostBarCache);
        showBarItemStatus();
    }

    /**
     * Every tab is first reset to white text and its plain icon, then only the matching tab is
     * highlighted. An id that matches no tab leaves all four reset. The method is also called with
     * SWEET_TAB_FLAG, which holds a view id.
     */
    public void changeTabStyle(int id) {
        resetTabStyle();
        if (id == R.id.menu1_find_car) {
            menuText1_find_car.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            menuImg1_find_car.setImageResource(R.mipmap.release_blue_tab);
        } else if (id == R.id.menu2_send_line) {
            menuText2_send_line.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            menuImg2_send_line.setImageResource(R.mipmap.myline_blue);
        } else if (id == R.id.menu3_route_manager) {
            menuText3_route_manager.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            menuImg3_route_manager.setImageResource(R.mipmap.searchcar_blue);
        } else if (id == R.id.menu4_usercenter) {
            menuText4_usercenter.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            menuImg4_usercenter.setImageResource(R.mipmap.my_blue);
        }
    }

    private void resetTabStyle() {
        menuText1_find_car.setTextColor(ContextCompat.getColor(this, R.color.white));
        menuText2_send_line.setTextColor(ContextCompat.getColor(this, R.color.white));
        menuText3_route_manager.setTextColor(ContextCompat.getColor(this, R.color.white));
        menuText4_usercenter.setTextColor(ContextCompat.getColor(this, R.color.white));

        menuImg1_find_car.setImageResource(R.mipmap.release_tab);
        menuImg2_send_line.setImageResource(R.mipmap.myline_white);
        menuImg3_route_manager.setImageResource(R.mipmap.searchcar);
        menuImg4_usercenter.setImageResource(R.mipmap.my);
    }

    /**
     * 切换管理
     *
     * @param id
     */
    public void switchTab(int id) {

        if (id == R.id.menu1_find_car && currentDisplayIndex != FIRST) {
            showHideFragment(mFragments[FIRST], mFragments[currentDisplayIndex]);
            currentDisplayIndex = FIRST;
            return;
        }

        if (id == R.id.menu2_send_line && currentDisplayIndex != SECOND) {
            showHideFragment(mFragments[SECOND], mFragments[currentDisplayIndex]);
            currentDisplayIndex = SECOND;
            return;
        }
        if (id == R.id.menu3_route_manager && currentDisplayIndex != THIRD) {
            showHideFragment(mFragments[THIRD], mFragments[currentDisplayIndex]);
            currentDisplayIndex = THIRD;
            return;
        }


        if (id == R.id.menu4_usercenter && currentDisplayIndex != FOUR) {
            showHideFragment(mFragments[FOUR], mFragments[currentDisplayIndex]);
            currentDisplayIndex = FOUR;
        }

    }

    @Override
    public void onBackPressedSupport() {
        exitBy2Click();
    }

    /**
     * The first press sets the static flag and shows a toast, and a Timer clears the flag 2000 ms
     * later on its own thread. A press while the flag is set finishes the activity. Example:
     * presses at 0 ms and 1500 ms finish it. Presses at 0 ms and 2500 ms only show the toast
     * twice.
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            finish();
        }
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        super.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * The new intent is stored and then cleared at once. setIntent is never called, so getIntent
     * still returns the launching intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        onHomeIntent = intent;
        if (null != onHomeIntent) {
            onHomeIntent = null;
        }

    }

    private class ViewHolder {
        @ViewInject(R.id.title)
        private TextView title;

        @ViewInject(R.id.cancelCenter)
        private TextView cancelCenter;

        @ViewInject(R.id.cancelTitle)
        private TextView cancelTitle;

        @ViewInject(R.id.yes)
        private TextView yes;

        @ViewInject(R.id.no)
        private TextView no;


    }


    //客户端
    public static LBSTraceClient client = null;

    /**
     * Replaced on each onCreate by initOnEntityListener. Its callbacks only post EventBus events,
     * so it holds no reference to this activity.
     */
    public static OnEntityListener entityListener = null;

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The activity stops receiving events here, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        AppActivityManager.getInstance().popOneActivity(this);
        if (noCloseDialog != null) {
            noCloseDialog.dismissWithAnimation();
        }

        // The field is set back to null so that a later showErrorTipsDialog check does not see a
        // dialog that is already gone.
        if (errorTipsDialog != null) {
            errorTipsDialog.dismiss();
            errorTipsDialog = null;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back when it rebuilds the slots from the saved state.
        outState.putInt("currentDisplayIndex", currentDisplayIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The route-check dialog is offered again on every resume while unread type "5" messages
        // remain. A pending tab switch is then applied. Example: SWEET_TAB_FLAG equals
        // R.id.menu2_send_line, so slot SECOND is shown, tab two is highlighted, and the flag
        // becomes -1, so the next resume does not switch again.
        showRoteCheckDialog();
        if (SWEET_TAB_FLAG > 0) {
            switchTab(SWEET_TAB_FLAG);
            changeTabStyle(SWEET_TAB_FLAG);
            SWEET_TAB_FLAG = -1;
        }
    }

    /**
     * Returns true only when the list is non-null and has at least one entry. Null and empty both
     * give false.
     */
    private boolean hasNeedToShowDialog() {
        List<AllPushMessage> allArr = AllPushMessage.getAllList();
        if (allArr == null) {
            return false;
        }
        if (allArr.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private static final int DEFAUL_TIPS_SHOW_SPLIT_TIME = 5000;
    private Runnable tipsDialogRunable;
    private boolean tipsDialogIsShowing = false;
    private boolean tipsIsRuning = false;

    private void runTipsDialogCheck() {
        Logger.i("检查----------");
        // tipsIsRuning keeps the check from being scheduled twice. Once it is set, later calls
        // return at once.
        if (tipsIsRuning) {
            return;
        }
        tipsIsRuning = true;
        weakHandler.postDelayed(tipsDialogRunable, 1500);

    }

    SweetAlertDialog noCloseDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the launching intent at the first start, just as onNewIntent does.
        if (onHomeIntent != null) {
            onHomeIntent = null;
        }
    }

    /**
     * 更新信息
     *
     * @param params
     */
    @Subscriber(tag = "udpateMessage", mode = ThreadMode.ASYNC)
    private void updateMessageAsync(EventBusAction params) {
        // The method runs on an EventBus worker thread (ASYNC), so UI work goes through
        // weakHandler or runOnUiThread. Action 1 has an empty branch. Only action 2 is processed,
        // by parsing the param as a ConfirmReceipt.
        if (params != null && params.getAction() == 1) {

        } else if (params != null && params.getAction() == 2) {
            String param = params.getParam();
            Gson gson = new Gson();
            final ConfirmReceipt confirmReceipt = gson.fromJson(param, ConfirmReceipt.class);
            if (null == confirmReceipt) {
                return;
            }
            if (TextUtils.isEmpty(confirmReceipt.getStatus())) {
                return;
            }
            // Status "1" is handled on the main thread in this order: store status "1", refresh
            // the placeholder pages, post action 1 under "update_permission", then log in again
            // with the token.
            if (confirmReceipt.getStatus().equals("1")) {
                weakHandler.post(new Runnable() {
                    public void run() {
                        User user = UserStorage.getUser(TabHostFragment.this);
                        user.setStatus("1");
                        UserStorage.setUser(TabHostFragment.this, user);
                        for (SupportFragment supportFragment : mFragments) {
                            if (supportFragment instanceof NoPermissionsFragment) {
                                ((NoPermissionsFragment) supportFragment).ChangeState();
                            }
                        }
                        EventBusAction eventBusAction = new EventBusAction();
                        eventBusAction.setAction(1);
                        EventBus.getDefault().post(eventBusAction, "update_permission");
                        loginWhitToken();

                    }
                });

            } else {
                // Any other non-empty status stores "2" on this worker thread. Only the toast
                // moves to the UI thread. Every tracked activity is then closed, and LoginActivity
                // is opened with "isHavePhone" set to true.
                User user = UserStorage.getUser(this);
                user.setStatus("2");
                UserStorage.setUser(this, user);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TabHostFragment.this, "你的账号已经审核通过，下一步、请您再次登录应用，谢谢！", Toast.LENGTH_LONG).show();
                    }
                });
                AppActivityManager.getInstance().finishAllActivity();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isHavePhone", true);
                startActivity(intent);

            }

        }
    }

    /**
     * 登录
     */
    public void loginWhitToken() {
        // The stored user's token and userid are sent. On success, the stored user is replaced by
        // a new User filled from the response data through BeanUtils.copyProperties. Any open
        // PerfectCarrierInfoActivity is popped and a new one is started with
        // FLAG_ACTIVITY_NEW_TASK. Exceptions in that block, failures and server errors all end
        // silently. isCache returning false keeps this request out of the cache.
        WhzUser_LoginWithToken_Req req = new WhzUser_LoginWithToken_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        HttpHelper.WhzUserloginWithTokenReq(req, new ServerCallBack<WhzUser_LoginWithToken_Resp>(WhzUser_LoginWithToken_Resp.class, this) {
            @Override
            public void success(WhzUser_LoginWithToken_Resp data) {
                try {
                    User user = new User();
                    BeanUtils.copyProperties(data.getData(), user);
                    UserStorage.setUser(TabHostFragment.this, user);
                    AppActivityManager.getInstance().popActivityByName(PerfectCarrierInfoActivity.class);
                    Intent intent = new Intent(TabHostFragment.this, PerfectCarrierInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(Throwable ex, String isOnCallback) {

            }

            @Override
            public void svrError(int httpCode, String detailMessage, String description) {

            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initGuijiClient() {
        client = new LBSTraceClient(getApplication());
    }

    /**
     * 轨迹查询回调，结果通过 EventBus 转发
     */
    private static void initOnEntityListener() {
        // Request failures are posted as action 1 and entity-list results as action 2. Both carry
        // the raw string under the tag "udpateHistory". Location callbacks are ignored.
        entityListener = new OnEntityListener() {
            @Override
            public void onRequestFailedCallback(String arg0) {
                EventBusAction eventBusAction = new EventBusAction();
                eventBusAction.setAction(1);
                eventBusAction.setParam(arg0);
                EventBus.getDefault().post(eventBusAction, "udpateHistory");
            }

            @Override
            public void onQueryEntityListCallback(String arg0) {
                EventBusAction eventBusAction = new EventBusAction();
                eventBusAction.setAction(2);
                eventBusAction.setParam(arg0);
                EventBus.getDefault().post(eventBusAction, "udpateHistory");
            }

            @Override
            public void onReceiveLocation(TraceLocation location) {
            }
        };
    }


    /**
     * 切换页面
     *
     * @param params
     */
    @Subscriber(tag = "EVENT_BUS_ACTION_SWITCH_FRAGMENT", mode = ThreadMode.ASYNC)
    private void swith_fragment(EventBusAction params) {

        // Action 1 posts an empty runnable, so it has no visible effect. Action 3 only records tab
        // two as pending. This runs off the UI thread, so the switch happens at the next onResume.
        if (params != null && params.getAction() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else if (params != null && params.getAction() == 3) {
            SWEET_TAB_FLAG=R.id.menu2_send_line;
        }
    }


    private void showBarItemStatus() {

        // The cache is read fresh on each call, so the badges match whatever was saved last. GONE
        // removes a dot from the layout, while VISIBLE shows it.
        TabHostBarCache tabHostBarCache = (TabHostBarCache) CacheStorage.getCache(this,
                UserStorage.getUser(this).getUserid(),
                CacheStorageType.TAB_HOST_BAR_CACHE);

        if (tabHostBarCache.isFirstBarShowRed()) {
            ponit_1.setVisibility(View.VISIBLE);
        } else {
            ponit_1.setVisibility(View.GONE);
        }
        if (tabHostBarCache.isTwoBarShowRed()) {
            ponit_2.setVisibility(View.VISIBLE);
        } else {
            ponit_2.setVisibility(View.GONE);
        }
        if (tabHostBarCache.isThreeBarShowRed()) {
            ponit_3.setVisibility(View.VISIBLE);
        } else {
            ponit_3.setVisibility(View.GONE);
        }

        if (tabHostBarCache.isFourBarShowRed()) {
            ponit_4.setVisibility(View.VISIBLE);
        } else {
            ponit_4.setVisibility(View.GONE);
        }

    }

    @Subscriber(tag = "EVENT_BUS_ACTION_ROUTE_CHECK_NOTICE", mode = ThreadMode.ASYNC)
    private void updateLineStatus(EventBusAction params) {
        // The event payload is ignored. Any event on this tag turns on tab two's badge. The read,
        // write and redraw all run on the UI thread, so they cannot interleave with onClick's
        // update of the same cache.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                TabHostBarCache tabHostBarCache = (TabHostBarCache) CacheStorage.getCache(TabHostFragment.this,
                        UserStorage.getUser(TabHostFragment.this).getUserid(),
                        CacheStorageType.TAB_HOST_BAR_CACHE);
                tabHostBarCache.setTwoBarShowRed(true);
                CacheStorage.setCache(TabHostFragment.this,
                        UserStorage.getUser(TabHostFragment.this).getUserid(), tabHostBarCache);
                showBarItemStatus();
            }
        });
    }


    /**
     * Non-null while an error-tips dialog is showing. showErrorTipsDialog uses it to show at most
     * one at a time.
     */
    private AlertDialog errorTipsDialog = null;
    private ViewHolder ViewHolder = new ViewHolder();


    private SweetAlertDialog routeCheckDialog;


    /**
     * A dialog is built only when none is showing. The message becomes the title and the stored
     * status note for the given type becomes the body. The dialog cannot be cancelled, so its yes
     * button is the only way out: it dismisses the dialog, clears the field and opens
     * PerfectCarrierInfoActivity.
     */
    private void showErrorTipsDialog(String message, String type) {
        try {
            if (errorTipsDialog == null) {
                String msg = UserStorage.getStatusNote(this, type);
                errorTipsDialog = new AlertDialog.Builder(this).create();
                View v = View.inflate(this, R.layout.dialog_per_activity_callforbids, null);
                errorTipsDialog.setView(v);
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView cancelTitle = (TextView) v.findViewById(R.id.cancelTitle);
                TextView yes = (TextView) v.findViewById(R.id.yes);
                errorTipsDialog.setCancelable(false);
                errorTipsDialog.show();
                title.setText(message);
                cancelTitle.setText(msg);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorTipsDialog.dismiss();
                        errorTipsDialog = null;
                        Intent intent = new Intent();
                        intent.setClass(TabHostFragment.this, PerfectCarrierInfoActivity.class);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every slot receives the result. A null slot, for example from a restore lookup that
            // found nothing, throws, and the catch then skips the slots after it.
            for (SupportFragment p : mFragments) {
                p.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showRoteCheckDialog() {
        // Only the first unread type "5" message for the current user is shown and marked read,
        // whichever button is pressed. Example: with three unread messages, the dialog comes back
        // on the next two resumes, once for each message still unread.
        final List userNoReadMessage = Message.getUserNoReadMessage(UserStorage.getUser(this).getUserid(),
                "5");
        if (userNoReadMessage != null && userNoReadMessage.size() > 0) {
            routeCheckDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            routeCheckDialog.setTitleText(((Message) userNoReadMessage.get(0)).getTitle())
                    .setConfirmText("去看看")
                    .setCancelText("忽略")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            routeCheckDialog = null;
                            Message.updateRead((Message) userNoReadMessage.get(0), true);
                        }
                    });
            routeCheckDialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.btn_blue));
            routeCheckDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    routeCheckDialog = null;
                    // The tab switch is applied right away. The flag is then reset to -1, so the
                    // following onResume does not switch a second time.
                    SWEET_TAB_FLAG=R.id.menu2_send_line;

                    Message.updateRead((Message) userNoReadMessage.get(0), true);

                    if (SWEET_TAB_FLAG > 0) {
                        switchTab(SWEET_TAB_FLAG);
                        changeTabStyle(SWEET_TAB_FLAG);
                        SWEET_TAB_FLAG = -1;
                    }

                }
            }).show();
        }
    }
}
