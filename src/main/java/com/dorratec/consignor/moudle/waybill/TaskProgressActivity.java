/*
 * Loads and shows the progress of one goods item whose id arrives as the goodId extra.
 * initListView builds the row adapter and attaches a header and a footer before setAdapter.
 * getProgress then requests the data and fills the header with the start side, the footer with the
 * end side, and the list with intermediate records. mViewHolder and mViewHolder2 are filled from
 * the header and footer layouts and become usable only after initListView. The goodsid field is
 * set from the response and is used when the header is tapped.
 */
package com.dorratec.consignor.moudle.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetProgress_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetProgress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.orders.DataStatisticsWebActivity;
import com.dorratec.consignor.storage.UserStorage;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TaskProgressActivity extends BaseTitleActivity {

    @ViewInject(R.id.listView)
    private ListView listView;
    /**
     * Views of the header layout; mViewHolder2 below holds the footer's views, which use the same
     * ids.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    private ViewHolder mViewHolder2 = new ViewHolder();
    private QuickAdapter<WhzDelegateTasks_GetProgress_Resp.AddList> quickAdapter;
    /**
     * Set only in getProgress's success callback, so it is null before a response arrives and a
     * header tap at that point sends a null extra.
     */
    private String goodsid;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("任务进度");
        initListView();
        // This local shadows the field of the same name; the field is filled later from the
        // response instead.
        String goodsid = getIntent().getStringExtra("goodId");
        // With no id nothing is requested and no loading state is shown, so the list keeps only
        // its header and footer.
        if (!TextUtils.isEmpty(goodsid)) {
            showLoading();
            getProgress(goodsid);
        }
    }

    private void initHeadView() {
        View headLayout = View.inflate(this, R.layout
                .list_item_task_progress2, null);
        // As the first header, this view takes list position 0, which the item click listener
        // relies on.
        listView.addHeaderView(headLayout);
        x.view().inject(mViewHolder, headLayout);
    }

    private void initFootView() {
        View footerLayout = View.inflate(this,
                R.layout.list_item_task_progress3, null);
        listView.addFooterView(footerLayout);
        x.view().inject(mViewHolder2, footerLayout);
    }

    private void initListView() {
        // Each record becomes one row: [city]line, receiver name/mobile, stacked tons and
        // delivered tons. StringBuilder appends a null getter result as the text null.
        quickAdapter = new QuickAdapter<WhzDelegateTasks_GetProgress_Resp.AddList>(this, R.layout.list_item_task_progress, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzDelegateTasks_GetProgress_Resp
                    .AddList item) {
                StringBuilder tv_1 = new StringBuilder();
                tv_1.append("[");
                tv_1.append(item.getLinePlaceCity());
                tv_1.append("]");
                tv_1.append(item.getLineName());
                StringBuilder tv_2 = new StringBuilder();
                tv_2.append("收货人:");
                tv_2.append(item.getOperation());
                tv_2.append("/");
                tv_2.append(item.getOperationMobile());
                StringBuilder tv_3 = new StringBuilder();
                tv_3.append("堆煤:");
                tv_3.append(item.getShippingTons());
                tv_3.append("吨");
                StringBuilder tv_4 = new StringBuilder();
                tv_4.append("出煤:");
                tv_4.append(item.getDeliveryTons());
                tv_4.append("吨");
                // Types 1, 2 and 3 pick the bus, train and boat icons; any other value sets no
                // icon in this call.
                if ("1".equals(item.getType())) {
                    helper.setImageDrawable(R.id.iv_bottpm, getResources().getDrawable(R
                            .mipmap.bus));
                } else if ("2".equals(item.getType())) {
                    helper.setImageDrawable(R.id.iv_bottpm, getResources().getDrawable(R
                            .mipmap.train));
                } else if ("3".equals(item.getType())) {
                    helper.setImageDrawable(R.id.iv_bottpm, getResources().getDrawable(R
                            .mipmap.boat));
                }

                helper.setText(R.id.tv_1, tv_1.toString());
                helper.setText(R.id.tv_2, tv_2.toString());
                helper.setText(R.id.tv_3, tv_3.toString());
                helper.setText(R.id.tv_4, tv_4.toString());
            }
        };

        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        initHeadView();
        initFootView();

        listView.setAdapter(quickAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header; taps on rows and on the footer are ignored.
                if (position == 0) {
                    Intent intent = new Intent(TaskProgressActivity.this, DataStatisticsWebActivity.class);
                    intent.putExtra("goodsid", goodsid);
                    startActivity(intent);
                }
            }
        });
    }

    private void getProgress(String goodsid) {
        WhzDelegateTasks_GetProgress_Req getProgress_req = new WhzDelegateTasks_GetProgress_Req();
        // The request carries the stored user's token and user id along with the goods id.
        getProgress_req.setToken(UserStorage.getUser(this).getToken());
        getProgress_req.setUserid(UserStorage.getUser(this).getUserid());
        getProgress_req.setGoodsid(goodsid);
        HttpHelper.WhzDelegateTasksgetProgressReq(getProgress_req, new ServerCallBack<WhzDelegateTasks_GetProgress_Resp>(WhzDelegateTasks_GetProgress_Resp
                .class, this) {

            @Override
            public void success(WhzDelegateTasks_GetProgress_Resp obj) {
                TaskProgressActivity.this.goodsid = obj.getData().getGoodsid();
                String address1 = obj.getData().getStartAddress();
                String address1_next = obj.getData().getDeliveryAddress();
                StringBuilder tv_1 = new StringBuilder();
                tv_1.append("[");
                tv_1.append(obj.getData().getEndAddress());
                tv_1.append("]");
                tv_1.append(obj.getData().getShippingAddress());
                StringBuilder tv_2 = new StringBuilder();
                tv_2.append("发货人:");
                tv_2.append(obj.getData().getConsignor());
                tv_2.append("/");
                tv_2.append(obj.getData().getConsignorMobile());
                StringBuilder tv_3 = new StringBuilder();
                tv_3.append("收货人:");
                tv_3.append(obj.getData().getConsignee());
                tv_3.append("/");
                tv_3.append(obj.getData().getConsigneeMobile());
                StringBuilder tv_4_left = new StringBuilder();
                tv_4_left.append("矿发吨位");
                tv_4_left.append(obj.getData().getAllMineSentTons());
                tv_4_left.append("吨");
                StringBuilder tv_4_right = new StringBuilder();
                tv_4_right.append("收货");
                tv_4_right.append(obj.getData().getAllPaidInTons());
                tv_4_right.append("吨");


                // The header shows [start]delivery place, consignor name/mobile and mine-sent
                // tons; the footer shows [end]shipping place, consignee name/mobile and received
                // tons. A null part appears as the text null.
                mViewHolder.tv_1.setText("[" + address1 + "]" + address1_next);
                mViewHolder.tv_2.setText(tv_2.toString());
                mViewHolder.tv_3.setText(tv_4_left.toString());
                mViewHolder2.tv_1.setText(tv_1.toString());
                mViewHolder2.tv_2.setText(tv_3.toString());
                mViewHolder2.tv_3.setText(tv_4_right.toString());

                if (obj.getData().getAddList().size() > 0) {
                    quickAdapter.addAll(obj.getData().getAddList());
                }
                // Only here is the loading state from onInitBaseView replaced by the content.
                showContent();
            }


            @Override
            public void failure(Throwable ex, String errorCode) {
                // A transport failure switches to the offline state instead of the content.
                showOffline();
            }

            @Override
            public void svrError(int error, String errorCode, String errorMsg) {
                // A server-side error shows the error code as a toast and still shows the content,
                // leaving the header and footer with their layout text.
                Toast.makeText(TaskProgressActivity.this, errorCode, Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected int getContentView() {
        return R.layout.nodivider_and_refreshlayout_listview;
    }

    private class ViewHolder {
        @ViewInject(R.id.tv_1)
        private TextView tv_1;
        @ViewInject(R.id.tv_2)
        private TextView tv_2;
        @ViewInject(R.id.tv_3)
        private TextView tv_3;
        @ViewInject(R.id.tv_4)
        private TextView tv_4;
    }
}
