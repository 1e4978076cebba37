/*
 * Shows the details of one task passed as a serialized TaskList under the extra "taskListData",
 * with actions to dial the contact, open the contract page and open the statistics page.
 * onInitBaseView binds the views, registers on the event bus and sets the title. It fills the
 * views through initView only when the extra is present. Click listeners are attached only inside
 * initView, so onClick, which reads taskListData, is reached only when the task was loaded. An
 * event tagged "finishHistoryTaskDetailsActivity" with action 1 closes the screen and posts action
 * 1 under "refreshEnquiryFragment", which FinishFragment handles as a full reload.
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
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp.TaskList;
import com.dorratec.consignor.moudle.orders.DataStatisticsWebActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import java.math.BigDecimal;

/**
 * 已完成 详情页
 */
public class FinishTaskDetailsActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_pca1)
    private TextView tv_pca1;

    @ViewInject(R.id.tv_pca2)
    private TextView tv_pca2;

    @ViewInject(R.id.tv_date)
    private TextView tv_date;

    @ViewInject(R.id.tv_address1)
    private TextView tv_address1;

    @ViewInject(R.id.tv_address2)
    private TextView tv_address2;

    @ViewInject(R.id.tv_goodsName)
    private TextView tv_goodsName;

    @ViewInject(R.id.tv_companyName)
    private TextView tv_companyName;

    @ViewInject(R.id.tv_weight)
    private TextView tv_weight;

    @ViewInject(R.id.tv_contacts)
    private TextView tv_contacts;

    @ViewInject(R.id.iv_call)
    private ImageView iv_call;

    @ViewInject(R.id.my_progress)
    private ProgressBar my_progress;

    @ViewInject(R.id.tv_progress)
    private TextView tv_progress;

    @ViewInject(R.id.ll_entrustContract)
    private LinearLayout ll_entrustContract;

    @ViewInject(R.id.ll_todayData)
    private LinearLayout ll_todayData;

    /**
     * Taken from the launching intent; it stays null when the extra is absent.
     */
    private TaskList taskListData;
    private Callback.Cancelable httpDelTasks;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Binds the @ViewInject fields; it must run before initView touches any view.
        x.view().inject(this);
        EventBus.getDefault().register(this);

        getTitleBar().setTitle("询价任务详情");

        // Returns null when the extra is missing; the cast throws if the extra holds another type.
        taskListData = (TaskList) getIntent().getSerializableExtra("taskListData");
        if (taskListData != null) {
            initView(taskListData);
        }
    }

    private void initView(TaskList taskListData) {
        // Same rules as the list rows but with "·" as separator. For example area "B" and address
        // "A" give "A·B", and no area with province "P" gives "P·A".
        StringBuilder startAddressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(taskListData.getStartAddressArea())) {
            if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                startAddressBuilder.append(taskListData.getStartAddress());
                startAddressBuilder.append("·");
                startAddressBuilder.append(taskListData.getStartAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(taskListData.getStartAddressPro())) {
                startAddressBuilder.append(taskListData.getStartAddressPro());
            }
            if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                startAddressBuilder.append("·");
                startAddressBuilder.append(taskListData.getStartAddress());
            }
        }

        StringBuilder endAddressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(taskListData.getEndAddressArea())) {
            if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                endAddressBuilder.append(taskListData.getEndAddress());
                endAddressBuilder.append("·");
                endAddressBuilder.append(taskListData.getEndAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(taskListData.getEndAddressPro())) {
                endAddressBuilder.append(taskListData.getEndAddressPro());
            }
            if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                endAddressBuilder.append("·");
                endAddressBuilder.append(taskListData.getEndAddress());
            }
        }

        tv_pca1.setText(Utils.checkIsEmpty(taskListData.getDeliveryAddress()));
        tv_pca2.setText(Utils.checkIsEmpty(taskListData.getShippingAddress()));
        tv_address1.setText(startAddressBuilder.toString());
        tv_address2.setText(endAddressBuilder.toString());
        tv_goodsName.setText(Utils.checkIsEmpty(taskListData.getGoodsName()));
        // The unit is always appended, even when the weight is empty.
        tv_weight.setText(Utils.checkIsEmpty(taskListData.getWeight()) + "吨");
        StringBuilder timeBuilder = new StringBuilder();
        // Times are read as seconds. The cast binds before the multiply, so any fraction is
        // dropped before converting to milliseconds ("1.9" becomes 1000 ms). " - " follows only a
        // start time, so an end time alone shows just one date. A non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(taskListData.getStartTime())) {
            timeBuilder.append(TimeFormat.getDateStr4((long) Double.parseDouble(taskListData.getStartTime()) * 1000L));
            timeBuilder.append(" - ");
        }
        if (!TextUtils.isEmpty(taskListData.getEndTime())) {
            timeBuilder.append(TimeFormat.getDateStr4((long) Double.parseDouble(taskListData.getEndTime()) * 1000L));
        }
        tv_date.setText(timeBuilder.toString());
        // The company name comes from the stored user, not from the task.
        tv_companyName.setText(Utils.checkIsEmpty(UserStorage.getUser(this).getCompanyName()));
        tv_contacts.setText(Utils.checkIsEmpty(taskListData.getContacts()) + "   " + Utils.checkIsEmpty(taskListData.getContactPhone()));

        // Progress is a fraction scaled to a truncated percent, shared by the label and the bar.
        // For example, "0.756" gives 75.6 and then 75. An empty one leaves both unset.
        if (!TextUtils.isEmpty(taskListData.getProgress())) {
            int progress = BigDecimal.valueOf(Double.parseDouble(taskListData.getProgress()))
                    .multiply(BigDecimal.valueOf(100)).intValue();
            tv_progress.setText("已完成" + String.valueOf(progress) + "%");
            my_progress.setProgress(progress);
        }

        iv_call.setOnClickListener(this);
        ll_entrustContract.setOnClickListener(this);
        ll_todayData.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.finish_taskdetails_activity;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taskListData.getContactPhone()));
                startActivity(intent);
                break;
            case R.id.ll_entrustContract:
                Intent intent2 = new Intent(FinishTaskDetailsActivity.this, CarriageContractActivity.class);
                // The contract page receives the task's contract value under the "url" extra.
                intent2.putExtra("url", taskListData.getEntrustContract());
                startActivity(intent2);
                break;
            case R.id.ll_todayData:
                Intent intent3 = new Intent(FinishTaskDetailsActivity.this, DataStatisticsWebActivity.class);
                // The statistics page receives the goods id under the "goodsid" extra.
                intent3.putExtra("goodsid", taskListData.getGoodsid());
                startActivity(intent3);
                break;
        }
    }

    /**
     * ASYNC mode delivers this off the main thread, so the closing and the follow-up post run
     * inside runOnUiThread.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "finishHistoryTaskDetailsActivity")
    private void updateMessageAsync(EventBusAction msg) {
        if (msg != null && msg.getAction() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // finish() does not end the runnable, so the refresh event below is still
                    // posted for FinishFragment.
                    finish();
                    EventBusAction mBusAction = new EventBusAction();
                    mBusAction.setAction(1);
                    EventBus.getDefault().post(mBusAction, "refreshEnquiryFragment");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onInitBaseView so the closed activity stops receiving events.
        EventBus.getDefault().unregister(this);
        if (httpDelTasks != null) {
            if (!httpDelTasks.isCancelled()) {
                httpDelTasks.cancel();
            }
        }
    }
}
