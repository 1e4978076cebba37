/*
 * Shows one task received as the serializable extra taskListData: route addresses, goods, weight,
 * date range, company, contact, today's shipped amount and completion percentage. If the extra is
 * missing, the views keep their layout defaults and no click listeners are attached. Clicks open
 * the phone dialer, a contract screen with the task's contract URL, or TaskProgressActivity for
 * the task's goods id. An EventBus subscriber tagged finishHistoryTaskDetailsActivity closes the
 * screen and asks the enquiry list to refresh; registration happens in onInitBaseView and is
 * undone in onDestroy.
 */
package com.dorratec.consignor.moudle.waybill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import java.math.BigDecimal;

public class TaskDetailsActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_goodsName)
    private TextView tv_goodsName;
    @ViewInject(R.id.tv_weight)
    private TextView tv_weight;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_companyName)
    private TextView tv_companyName;
    @ViewInject(R.id.tv_contacts)
    private TextView tv_contacts;
    @ViewInject(R.id.tv_todayData)
    private TextView tv_todayData;
    @ViewInject(R.id.tv_pca1)
    private TextView tv_pca1;
    @ViewInject(R.id.tv_address1)
    private TextView tv_address1;
    @ViewInject(R.id.tv_pca2)
    private TextView tv_pca2;
    @ViewInject(R.id.tv_address2)
    private TextView tv_address2;
    @ViewInject(R.id.my_progress)
    private ProgressBar my_progress;
    @ViewInject(R.id.tv_progress)
    private TextView tv_progress;
    @ViewInject(R.id.iv_call)
    private ImageView iv_call;
    @ViewInject(R.id.ll_entrustContract)
    private LinearLayout ll_entrustContract;
    @ViewInject(R.id.ll_todayData)
    private LinearLayout ll_todayData;
    /**
     * Task being shown; it is read once from the intent and reused by onClick for the phone
     * number, contract URL and goods id.
     */
    private WhzDelegateTasks_GetTasksList_Resp.TaskList taskListData;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        EventBus.getDefault().register(this);
        getTitleBar().setTitle("询价任务详情");
        // Null when the extra is absent; then initView is skipped, which also means no click
        // listener is set.
        taskListData = (WhzDelegateTasks_GetTasksList_Resp.TaskList) getIntent().getSerializableExtra("taskListData");
        if (null != taskListData) {
            initView(taskListData);
        }
    }

    private void initView(WhzDelegateTasks_GetTasksList_Resp.TaskList taskListData) {

        // Start address: when an area is present the text is address.area, and it stays empty if
        // the address is empty; otherwise it is the province followed by .address. Example: area
        // empty, province P, address A gives P.A; with the province empty too it gives .A.
        StringBuilder address1 = new StringBuilder();
        if (!TextUtils.isEmpty(taskListData.getStartAddressArea())) {
            if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                address1.append(taskListData.getStartAddress());
                address1.append(".");
                address1.append(taskListData.getStartAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(taskListData.getStartAddressPro())) {
                address1.append(taskListData.getStartAddressPro());
            }
            if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                address1.append(".");
                address1.append(taskListData.getStartAddress());
            }
        }

        // The end address follows the same rules as the start address, using the end fields.
        StringBuilder address2 = new StringBuilder();
        if (!TextUtils.isEmpty(taskListData.getEndAddressArea())) {
            if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                address2.append(taskListData.getEndAddress());
                address2.append(".");
                address2.append(taskListData.getEndAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(taskListData.getEndAddressPro())) {
                address2.append(taskListData.getEndAddressPro());
            }
            if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                address2.append(".");
                address2.append(taskListData.getEndAddress());
            }
        }


        tv_pca1.setText(Utils.checkIsEmpty(taskListData.getDeliveryAddress()));
        tv_pca2.setText(Utils.checkIsEmpty(taskListData.getShippingAddress()));
        tv_address1.setText(address1.toString());
        tv_address2.setText(address2.toString());
        tv_goodsName.setText(Utils.checkIsEmpty(taskListData.getGoodsName()));
        tv_weight.setText(Utils.checkIsEmpty(taskListData.getWeight()) + "吨");
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(taskListData.getStartTime())) {
            // The cast binds to the parsed double before the multiply, so fractional seconds are
            // dropped: 12.7 becomes 12, then 12000 ms. A non-numeric value throws
            // NumberFormatException.
            String startDate = TimeFormat.getDateStr4((long) Double.parseDouble(taskListData.getStartTime()) * 1000L);
            sb.append(startDate);
            // The separator is appended only with a start time, so an end-only range shows just
            // the end date and a start-only range ends with the separator.
            sb.append(" - ");
        }
        if (!TextUtils.isEmpty(taskListData.getEndTime())) {
            String endDate = TimeFormat.getDateStr4((long) Double.parseDouble(taskListData.getEndTime()) * 1000L);
            sb.append(endDate);
        }
        tv_date.setText(sb.toString());
        tv_companyName.setText(Utils.checkIsEmpty(UserStorage.getUser(this).getCompanyName()));
        tv_contacts.setText(Utils.checkIsEmpty(taskListData.getContacts()) + "   " + Utils.checkIsEmpty(taskListData.getContactPhone()));
        // Only an empty value or the exact string 0 counts as nothing shipped today; 0.0 would
        // take the shipped branch.
        if (!TextUtils.isEmpty(taskListData.getTodayData()) && !"0".equals(taskListData.getTodayData())) {
            tv_todayData.setText("已发" + Utils.towAmount(Double.parseDouble(taskListData.getTodayData())) + "吨");
        } else {
            tv_todayData.setText("今日未发");
        }
        // BigDecimal.valueOf goes through the double's decimal string, so 0.29 becomes exactly 29,
        // whereas 0.29 * 100 in double arithmetic is 28.999999999999996 and would truncate to 28.
        // intValue still truncates real fractions, so 0.456 gives 45. A null progress makes
        // parseDouble throw NullPointerException.
        int progress = BigDecimal.valueOf(Double.parseDouble(taskListData.getProgress()))
                .multiply(BigDecimal.valueOf(100)).intValue();
        tv_progress.setText("已完成" + String.valueOf(progress) + "%");
        my_progress.setProgress(progress);

        // Listeners are attached only here, after the data is bound, so onClick always has a
        // non-null taskListData.
        iv_call.setOnClickListener(this);
        ll_entrustContract.setOnClickListener(this);
        ll_todayData.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected int getContentView() {
        return R.layout.taskdetails_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taskListData.getContactPhone()));
                startActivity(intent);
                break;
            case R.id.ll_entrustContract:// 委托合同
                Intent intent1 = new Intent(TaskDetailsActivity.this, CarriageContractActivity.class);
                intent1.putExtra("url", taskListData.getEntrustContract());
                startActivity(intent1);
                break;
            case R.id.ll_todayData:// 今日数据
                // The extra key goodId matches the one TaskProgressActivity reads in
                // onInitBaseView.
                Intent intent2 = new Intent(TaskDetailsActivity.this, TaskProgressActivity.class);
                intent2.putExtra("goodId", taskListData.getGoodsid());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Delivered on a background thread, so the work is posted to the UI thread; only action 1 is
     * acted on.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "finishHistoryTaskDetailsActivity")
    private void updateMessageAsync(EventBusAction event) {
        if (null != event && event.getAction() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    // After closing, a new action 1 event is posted with the tag
                    // refreshEnquiryFragment for any subscriber to that tag.
                    EventBusAction eventBusAction = new EventBusAction();
                    eventBusAction.setAction(1);
                    EventBus.getDefault().post(eventBusAction, "refreshEnquiryFragment");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
