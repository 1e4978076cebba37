/*
 * Shows the details of one history task, which arrives as a serialized TaskList in the intent. It
 * lets the user dial the task's contact or delete the task after a confirmation dialog. A
 * successful delete closes the screen and posts action 1 on "refreshEnquiryFragment", so list
 * screens such as GoingFragment reload. The activity also listens on
 * "finishHistoryTaskDetailsActivity" and, on action 1, closes itself and relays the same refresh
 * event.
 */
package com.dorratec.consignor.moudle.waybill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_DelTasks_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_DelTasks_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp.TaskList;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HistoryTaskDetailsActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * This is the task read from the intent extra. It stays null when the extra is absent, and the
     * delete and call handlers read it.
     */
    private TaskList taskListData;

    @ViewInject(R.id.tv_pca1)
    private TextView tv_pca1;

    @ViewInject(R.id.tv_pca2)
    private TextView tv_pca2;

    @ViewInject(R.id.tv_address1)
    private TextView tv_address1;

    @ViewInject(R.id.tv_address2)
    private TextView tv_address2;

    @ViewInject(R.id.tv_goodsName)
    private TextView tv_goodsName;

    @ViewInject(R.id.tv_weight)
    private TextView tv_weight;

    @ViewInject(R.id.iv_state)
    private ImageView iv_state;

    @ViewInject(R.id.tv_date)
    private TextView tv_date;

    @ViewInject(R.id.tv_companyName)
    private TextView tv_companyName;

    @ViewInject(R.id.tv_contacts)
    private TextView tv_contacts;

    @ViewInject(R.id.iv_call)
    private ImageView iv_call;

    @ViewInject(R.id.tv_editor)
    private TextView tv_editor;

    @ViewInject(R.id.tv_delete)
    private TextView tv_delete;

    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;

    /**
     * Holds the handle of the pending delete request, which onDestroy cancels if it is still
     * running.
     */
    private Cancelable httpDelTasks;

    /**
     * The views are injected before anything else, because initView writes to them. Registering
     * here pairs with the unregister call in onDestroy.
     */
    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        EventBus.getDefault().register(this);
        getTitleBar().setTitle("历史任务详情");
        // The key matches the extra that GoingFragment puts on its row click. Without it, initView
        // is skipped and the views keep their layout defaults.
        taskListData = (TaskList) getIntent().getSerializableExtra("taskListData");
        if (taskListData != null) {
            initView(taskListData);
        }
    }

    /**
     * Fills every detail view from the task and attaches the click listeners, so the call and
     * delete handlers only work when a task was passed.
     */
    private void initView(TaskList item) {
        // This uses the same rules as the list row, but with "·" as the separator. An area of "Z"
        // with address "A" gives "A·Z", and no area with province "P" gives "P·A".
        StringBuilder sb1 = new StringBuilder();
        if (!TextUtils.isEmpty(item.getStartAddressArea())) {
            if (!TextUtils.isEmpty(item.getStartAddress())) {
                sb1.append(item.getStartAddress());
                sb1.append("·");
                sb1.append(item.getStartAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(item.getStartAddressPro())) {
                sb1.append(item.getStartAddressPro());
            }
            if (!TextUtils.isEmpty(item.getStartAddress())) {
                sb1.append("·");
                sb1.append(item.getStartAddress());
            }
        }

        StringBuilder sb2 = new StringBuilder();
        if (!TextUtils.isEmpty(item.getEndAddressArea())) {
            if (!TextUtils.isEmpty(item.getEndAddress())) {
                sb2.append(item.getEndAddress());
                sb2.append("·");
                sb2.append(item.getEndAddressArea());
            }
        } else {
            if (!TextUtils.isEmpty(item.getEndAddressPro())) {
                sb2.append(item.getEndAddressPro());
            }
            if (!TextUtils.isEmpty(item.getEndAddress())) {
                sb2.append("·");
                sb2.append(item.getEndAddress());
            }
        }

        tv_pca1.setText(Utils.checkIsEmpty(item.getDeliveryAddress()));
        tv_pca2.setText(Utils.checkIsEmpty(item.getShippingAddress()));
        tv_address1.setText(sb1.toString());
        tv_address2.setText(sb2.toString());
        tv_goodsName.setText(Utils.checkIsEmpty(item.getGoodsName()));
        // The "吨" unit is appended after whatever Utils.checkIsEmpty returns for the weight.
        tv_weight.setText(Utils.checkIsEmpty(item.getWeight()) + "吨");
        StringBuilder sb3 = new StringBuilder();
        // The date line is "start - end". When only the start time is present, the trailing " - "
        // stays, and when only the end time is present, the line is just the end date.
        if (!TextUtils.isEmpty(item.getStartTime())) {
            // The time is parsed as seconds, truncated to a long, and then scaled to milliseconds.
            // "1500000000.7" becomes 1500000000, then 1500000000000 ms.
            sb3.append(TimeFormat.getDateStr4((long) (Double.parseDouble(item.getStartTime())) * 1000));
            sb3.append(" - ");
        }
        if (!TextUtils.isEmpty(item.getEndTime())) {
            sb3.append(TimeFormat.getDateStr4((long) (Double.parseDouble(item.getEndTime())) * 1000));
        }
        // Type "1" shows the price_first icon, and every other value, including null, shows
        // time_first.
        if ("1".equals(item.getType())) {
            iv_state.setImageResource(R.mipmap.price_first);

        } else {
            iv_state.setImageResource(R.mipmap.time_first);
        }
        tv_date.setText(sb3.toString());
        // The company name comes from the stored user, not from the task.
        tv_companyName.setText(Utils.checkIsEmpty(UserStorage.getUser(this).getCompanyName()));
        tv_contacts.setText(Utils.checkIsEmpty(item.getContacts()) + "   " + Utils.checkIsEmpty(item.getContactPhone()));
        iv_call.setOnClickListener(this);
        tv_editor.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        // IsBid "1" shows the bottom action bar and "2" hides it. Any other value leaves the
        // visibility set by the layout.
        if ("1".equals(item.getIsBid())) {
            ll_bottom.setVisibility(View.VISIBLE);

        } else if ("2".equals(item.getIsBid())) {
            ll_bottom.setVisibility(View.GONE);

        }
    }


    @Override
    protected int getContentView() {
        return R.layout.history_taskdetails_activity;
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
                // The dial intent is built from the task's contact phone. Opening the dialer needs
                // no permission, so it is started directly.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taskListData.getContactPhone()));
                startActivity(intent);

                break;

            case R.id.tv_delete:
                // Deletion needs a confirmation first. Cancel only closes the dialog, and confirm
                // starts the request.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定删除此任务")
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.make_sure))
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The request is started before the dialog animates away, and its
                                // result arrives later through the callback in delTasks.
                                delTasks();
                                sDialog.dismissWithAnimation();

                            }
                        })
                        .show();
                break;
        }
    }
    /**
     * Sends a delete for the shown task's id using the stored user's id and token, then reports
     * the result through toasts.
     */
    private void delTasks() {
        WhzDelegateTasks_DelTasks_Req req = new WhzDelegateTasks_DelTasks_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setTaskid(taskListData.getTaskid());
        httpDelTasks = HttpHelper.WhzDelegateTasksdelTasksReq(
                req,
                new ServerCallBack<WhzDelegateTasks_DelTasks_Resp>(WhzDelegateTasks_DelTasks_Resp.class, this) {
                    @Override
                    public void success(WhzDelegateTasks_DelTasks_Resp response) {
                        Utils.showToast(HistoryTaskDetailsActivity.this, "删除成功");
                        // Calling finish() does not stop this method, so the refresh event below
                        // is still posted after the screen starts closing.
                        finish();
                        EventBusAction eventBusAction = new EventBusAction();
                        eventBusAction.setAction(1);
                        // Action 1 on this tag makes GoingFragment's subscriber reload its list
                        // from page 1.
                        EventBus.getDefault().post(eventBusAction, "refreshEnquiryFragment");
                    }

                    @Override
                    public void failure(Throwable throwable, String errMsg) {
                        // A transport failure shows a fixed failure toast and keeps the screen
                        // open.
                        Utils.showToast(HistoryTaskDetailsActivity.this, "删除失败");
                    }

                    @Override
                    public void svrError(int errCode, String errMsg, String id) {
                        Utils.showToast(HistoryTaskDetailsActivity.this, errMsg);
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }

                });

    }


    /**
     * Runs on a background thread (ASYNC), so finish() and the relayed post are moved to the UI
     * thread. Only action 1 is handled; the screen closes and list screens are told to refresh.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "finishHistoryTaskDetailsActivity")
    private void updateMessageAsync(EventBusAction eventBusAction) {
        if (eventBusAction != null && eventBusAction.getAction() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    EventBusAction action= new EventBusAction();
                    action.setAction(1);
                    EventBus.getDefault().post(action, "refreshEnquiryFragment");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling a pending delete keeps its callback from toasting or posting after this
        // screen is destroyed.
        if (httpDelTasks != null && !httpDelTasks.isCancelled()) {
            httpDelTasks.cancel();
        }
    }


}
