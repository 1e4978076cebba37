/*
 * Shows a goods item's vehicles in two swipeable pages, one per tab, and fills in the tab counts
 * from a server request. onCreate injects the views, registers the screen with AppActivityManager,
 * wires the click listeners and builds the pager. When the intent carries a non-empty goodsid, it
 * also reads consigedTask and calls getDriverNum. Swiping slides an indicator line under the tabs,
 * and selecting a page recolors the two tab labels. The search and data buttons open other screens
 * and pass goodsid along.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetDriverNum_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetDriverNum_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.orders.DataStatisticsWebActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.MainPagerAdapter;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TransportVehicleActivity2 extends BaseSupportActivity implements View.OnClickListener {

    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.tv_goning)
    private TextView tv_goning;
    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;
    @ViewInject(R.id.tv_search)
    private TextView tv_search;
    @ViewInject(R.id.tv_data)
    private TextView tv_data;
    @ViewInject(R.id.tv_blue_line)
    private TextView tv_blue_line;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    /**
     * Index 0 is the going page and index 1 the finish page; the tab clicks, textColor and the
     * search switch all rely on this order.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Stays null unless the intent has a non-empty goodsid. In that case no counts are requested,
     * and null is what gets passed to the search and data screens.
     */
    public String goodsid;

    /**
     * Read from the intent only together with goodsid, and passed on only to the finished-vehicle
     * search screen.
     */
    private boolean consigedTask = false;

    public boolean isConsigedTask() {
        return consigedTask;
    }

    public void setConsigedTask(boolean consigedTask) {
        this.consigedTask = consigedTask;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_vehicle3);
        // The @ViewInject fields are null until this runs, so it has to come before the listeners
        // are set.
        x.view().inject(this);
        // Registered here and popped again in onDestroy.
        AppActivityManager.getInstance().pushOneActivity(this);
        fl_back.setOnClickListener(this);
        tv_goning.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_data.setOnClickListener(this);
        initViewPager();
        if (getIntent() != null) {
            // Only a non-empty goodsid leads to reading consigedTask and fetching counts;
            // otherwise the tab labels keep their layout text.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsid"))) {
                goodsid = getIntent().getStringExtra("goodsid");
                consigedTask = getIntent().getBooleanExtra("consigedTask",false);
                getDriverNum();
            }
        }

    }

    private void getDriverNum() {
        WhzFreightSource_GetDriverNum_Req req = new WhzFreightSource_GetDriverNum_Req();
        // The request is built from the stored user's token and userid plus this screen's goodsid.
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setGoodsid(goodsid);
        HttpHelper.WhzFreightSourcegetDriverNumReq(req, new ServerCallBack<WhzFreightSource_GetDriverNum_Resp>(WhzFreightSource_GetDriverNum_Resp.class, this) {

            @Override
            public void success(WhzFreightSource_GetDriverNum_Resp resp) {
                // The count goes in parentheses only when the field is non-empty and parses above
                // zero. For example, "3" gives the label followed by (3), while "0" or an empty
                // value gives the plain label.
                if (!TextUtils.isEmpty(resp.getData().getRunNum()) && Integer.parseInt(resp.getData().getRunNum()) > 0)
                    tv_goning.setText("进行中" + "(" + resp.getData().getRunNum() + ")");
                else
                    tv_goning.setText("进行中");
                if (!TextUtils.isEmpty(resp.getData().getCompleteNum()) && Integer.parseInt(resp.getData().getCompleteNum()) > 0)
                    tv_finish.setText("已完成" + "(" + resp.getData().getCompleteNum() + ")");
                else
                    tv_finish.setText("已完成");

            }

            // A failure or server error leaves the tab labels as they were.
            @Override
            public void failure(Throwable arg0, String arg1) {

            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int code, String message, String errmsg) {

            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(TransportVehicleGoingFragment.newInstance());
        fragments.add(TransportVehicleFinishFragment.newInstance());
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pixel offset is divided by the page count because the line is 1/pages of the
                // screen wide. On a 1080-pixel screen with 2 pages, dragging halfway from page 0
                // gives 540 / 2 = 270, so the 540-wide line sits halfway between the tabs. Adding
                // position times the width puts it under the current tab.
                int num = positionOffsetPixels / fragments.size();
                ViewPropertyAnimator.animate(tv_blue_line).translationX(num + position * tv_blue_line.getWidth()).setDuration(0);

            }

            @Override
            public void onPageSelected(int position) {
                // Recolors the tab labels whenever the page changes, whether by swipe or by tab
                // click.
                textColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a limit of 2, both fragments stay in memory and are not rebuilt when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // Sets the colors for the starting page, since onPageSelected does not fire for it.
        textColor();
        computeIndicateLineWidth();
    }

    /**
     * 计算indicateLine的宽度
     */
    private void computeIndicateLineWidth() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams para = tv_blue_line.getLayoutParams();
        // Sets the line width to the screen width divided by the page count, for example 1080 / 2
        // = 540, which matches the translation in onPageScrolled.
        para.width = screenWidth / fragments.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_goning:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_finish:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_search:
                // The search screen opened depends on the page currently shown; only the finished
                // page also passes consigedTask.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        Intent intent = new Intent(TransportVehicleActivity2.this, SeachCarGoingActivity.class);
                        intent.putExtra("goodsid", goodsid);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(TransportVehicleActivity2.this, SeachCarFinishActivity.class);
                        intent1.putExtra("goodsid", goodsid);
                        intent1.putExtra("consigedTask", consigedTask);
                        startActivity(intent1);
                        break;
                }
                break;
            case R.id.tv_data:
                Intent intent1 = new Intent(this, DataStatisticsWebActivity.class);
                intent1.putExtra("goodsid", goodsid);
                startActivity(intent1);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().popOneActivity(this);
        // Cancels a request only if one is held and has not already been cancelled.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    private Callback.Cancelable cancelable;

    /**
     * Returns a non-empty string with two spaces appended, and an empty string for null or empty
     * input.
     */
    protected String replaceStr4(String str) {
        String jin = "";
        if (!TextUtils.isEmpty(str)) {
            jin = str + "  ";
        }
        return jin;
    }

    /**
     * Returns content when str is null or empty, and str otherwise.
     */
    protected String getStr(String str, String content) {
        if (TextUtils.isEmpty(str)) {
            return content;
        }
        return str;
    }

    protected String getStr(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    /**
     * Treats "0" like an empty value: "0" returns content, while "5" returns "5".
     */
    protected String getStr2(String str, String content) {
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            return content;
        }
        return str;
    }

    /**
     * 设置文字颜色
     */
    private void textColor() {
        // Colors the current tab btn_blue and the other text_black; any item other than 0 or 1
        // leaves the colors unchanged.
        switch (viewPager.getCurrentItem()) {
            case 0:
                tv_goning.setTextColor(getResources().getColor(R.color.btn_blue));
                tv_finish.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                tv_goning.setTextColor(getResources().getColor(R.color.text_black));
                tv_finish.setTextColor(getResources().getColor(R.color.btn_blue));
                break;
        }
    }
}
