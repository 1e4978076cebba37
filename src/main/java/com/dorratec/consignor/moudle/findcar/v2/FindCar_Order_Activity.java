/*
 * Shows the user's waybills as three swipeable pages (enquiry, in progress, finished) under a tab
 * row with a sliding underline and a count label per tab. onCreate binds the views, registers for
 * EventBus events, maps each tab click to a page index, builds the pager and then asks the server
 * for the three counts. Tab indices 0, 1 and 2 only line up because initViewPager adds the
 * fragments in that same order. A tagged event with action 1 triggers a new count request, and the
 * registration made in onCreate is removed in onDestroy.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetTasksNum_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksNum_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.waybill.EnquiryFragment;
import com.dorratec.consignor.moudle.waybill.FinishFragment;
import com.dorratec.consignor.moudle.waybill.GoingFragment;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.MainPagerAdapter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FindCar_Order_Activity extends BaseSupportActivity {


    @ViewInject(R.id.tv_accept)
    private TextView tv_accept;
    @ViewInject(R.id.tv_going)
    private TextView tv_going;
    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;
    @ViewInject(R.id.tv_blue_line)
    private TextView tv_blue_line;
    @ViewInject(R.id.tv_accept_count)
    private TextView tv_accept_count;
    @ViewInject(R.id.tv_going_count)
    private TextView tv_going_count;
    @ViewInject(R.id.tv_finish_count)
    private TextView tv_finish_count;

    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;

    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_waybill);

        // Injection has to follow setContentView, because the annotated fields are looked up by id
        // in that layout, and it has to come before any listener below touches them.
        x.view().inject(this);

        // Registration lets updateCount receive tagged events; it stays active until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        tv_accept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Index 0 is the EnquiryFragment, the first page added in initViewPager.
                viewPager.setCurrentItem(0);
            }
        });
        tv_going.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //装载Fragement
        initViewPager();

        // First fill of the count labels; later refreshes come only through updateCount.
        changeOrderCount();
    }

    /**
     * The add order of the fragments fixes the page indices that the tab clicks and textColor
     * depend on.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(EnquiryFragment.newInstance());
        fragments.add(GoingFragment.newInstance());
        fragments.add(FinishFragment.newInstance());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The line is one page count's share of the screen wide, so the pager's pixel
                // offset is scaled down by the same factor. With a 1080 px screen the line is 360
                // px; halfway from page 0 the offset is 540, so w = 180 and the line moves to 180
                // + 0 * 360 = 180, half a tab.
                int w = positionOffsetPixels / fragments.size();
                // A zero duration makes the line follow the finger with no lag.
                ViewPropertyAnimator.animate(tv_blue_line).translationX(w + position * tv_blue_line.getWidth()).setDuration(0);
            }

            @Override
            public void onPageSelected(int position) {
                textColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // There are only three pages, so a limit of 3 keeps every fragment alive while swiping.
        viewPager.setOffscreenPageLimit(3);

        // The initial page never fires onPageSelected, so the colours are set once by hand here.
        textColor();
        computeIndicateLineWidth();
    }

    private void computeIndicateLineWidth() {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // This sets the layout params directly during onCreate, so the width applies when the
        // first layout pass runs.
        tv_blue_line.getLayoutParams().width = width / fragments.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Colours the title and the count of the current page btn_blue and those of the other two
     * pages text_black.
     */
    private void textColor() {
        int index = viewPager.getCurrentItem();

        tv_accept.setTextColor(index == 0 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));
        tv_going.setTextColor(index == 1 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));
        tv_finish.setTextColor(index == 2 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));

        tv_accept_count.setTextColor(index == 0 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));
        tv_going_count.setTextColor(index == 1 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));
        tv_finish_count.setTextColor(index == 2 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.text_black));
    }

    /**
     * Sends the user's token and user id from UserStorage and, on success, writes each count into
     * its label as "(n)".
     */
    private void changeOrderCount() {
        WhzDelegateTasks_GetTasksNum_Req request = new WhzDelegateTasks_GetTasksNum_Req();

        request.setToken(UserStorage.getUser(this).getToken());
        request.setUserid(UserStorage.getUser(this).getUserid());

        HttpHelper.WhzDelegateTasksgetTasksNumReq(request, new ServerCallBack<WhzDelegateTasks_GetTasksNum_Resp>(WhzDelegateTasks_GetTasksNum_Resp.class, this) {
            public void success(WhzDelegateTasks_GetTasksNum_Resp response) {
                if (response != null) {
                    // Any exception while reading the reply, such as a null data object, is only
                    // printed, and labels not yet written keep their old text. For example,
                    // consulting "5", ongoing "0" and finished "" show "(5)", nothing and nothing.
                    try {
                        // Counts arrive as strings. An empty or "0" value clears the label.
                        if (!TextUtils.isEmpty(response.getData().getConsultingNum()) && !"0".equals(response.getData().getConsultingNum())) {
                            tv_accept_count.setText("(" + response.getData().getConsultingNum() + ")");
                        } else {
                            tv_accept_count.setText("");
                        }

                        if (!TextUtils.isEmpty(response.getData().getOngoingNum()) && !"0".equals(response.getData().getOngoingNum())) {
                            tv_going_count.setText("(" + response.getData().getOngoingNum() + ")");
                        } else {
                            tv_going_count.setText("");
                        }

                        if (!TextUtils.isEmpty(response.getData().getFinishedNum()) && !"0".equals(response.getData().getFinishedNum())) {
                            tv_finish_count.setText("(" + response.getData().getFinishedNum() + ")");
                        } else {
                            tv_finish_count.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public boolean isCache() {
                return false;
            }

            // Both error callbacks are empty, so a failed request leaves the labels unchanged.
            @Override
            public void failure(Throwable ex, String errorinfo) {

            }

            @Override
            public void svrError(int errNo, String errmsg, String token) {

            }
        });
    }

    /**
     * In ASYNC mode the handler runs off the main thread, which is why the refresh goes through
     * runOnUiThread. Only actions equal to 1 cause a refresh; any other action is ignored.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_ACTION_UPDATE_WABIL_ORDER_COUNT")
    private void updateCount(EventBusAction action) {
        if (action != null && action.getAction() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeOrderCount();
                }
            });
        }
    }
}
