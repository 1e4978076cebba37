/*
 * Shows messages stored in the local database grouped by day: each outer row is one day and
 * contains a nested list of that day's messages. toRefresh rebuilds everything: it reads the day
 * values, loads each day's messages into a DisplayMessage, and fills the outer adapter, switching
 * the status layout between empty and content. For each message, its actionParam JSON is parsed
 * with Gson into ConfirmReceipt, and the status string "1" to "4" decides whether an image, a
 * "more" marker and a tap-to-open web page are shown. The activity registers with EventBus during
 * setup and unregisters in onDestroy; an "udpateMessage" event with action 1 triggers toRefresh,
 * whose work is posted through the handler created during setup rather than run on the event's
 * background thread.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.badoo.mobile.util.WeakHandler;
import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.db.Message;
import com.dorratec.consignor.moudle.fargment.Entity.DisplayMessage;
import com.dorratec.consignor.moudle.fargment.MessageWebViewActivity;
import com.dorratec.consignor.service.entity.ConfirmReceipt;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.SupportListView;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.db.table.DbModel;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MessageActivity extends BaseTitleActivity {


    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;
    /**
     * Created in initializationView; toRefresh posts its rebuild through it.
     */
    private WeakHandler mHandler;
    private ImageOptions options;
    private boolean refresh = false;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }


    /**
     * Null until initializationView builds it; toRefresh checks for that before touching it.
     */
    private QuickAdapter<DisplayMessage> messageQuickAdapter = null;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("消息");
        //订阅事件
        EventBus.getDefault().register(this);
        //初始化界面
        initializationView();
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh only stops the spinner; the list changes only through toRefresh.
                refreshLayout.finishRefresh();
            }

        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);
        refreshLayout.setLoadMore(false);

    }

    private void initializationView() {
        mHandler = new WeakHandler();

        options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setSize(180, 180)
                .setLoadingDrawableId(R.mipmap.loading_def_img)
                .setFailureDrawableId(R.mipmap.loading_fail)
                .build();
        messageQuickAdapter = new QuickAdapter<DisplayMessage>(this, R.layout.listview_item_message_outside, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, final DisplayMessage item) {
                try {
                    final SupportListView itemList = helper.getView(R.id.itemList);
                    // The nested list of a recycled row is detached before the new adapter is
                    // built, so it never shows the previous day's messages.
                    itemList.setAdapter(null);
                    helper.setVisible(R.id.itemList, true);
                    final List<Message> messages = item.getMoreMessage();
                    if (messages != null && messages.size() > 0) {
                        // The day header uses the time of the first message in the group.
                        helper.setText(R.id.time, TimeFormat.getTimeStr(messages.get(0).getNowTime()));
                    }

                    // A fresh nested adapter is built on each bind from this day's messages.
                    QuickAdapter<Message> quickAdapter1 = new QuickAdapter<Message>(MessageActivity.this, R.layout.listview_item_message_warp, item.getMoreMessage()) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, Message item) {
                            //解析消息
                            Gson gson = new Gson();
                            // Each message's display data lives in its actionParam JSON and is
                            // parsed anew every time the row is rendered.
                            final ConfirmReceipt confirmReceipt = gson.fromJson(item.getActionParam(), ConfirmReceipt.class);
                            // Status "1": image, "more" marker, and a tap opening the message URL
                            // in the web view with the message title.
                            if (confirmReceipt.getStatus().equals("1")) {
                                helper.setVisible(R.id.image, true);
                                // With no picture URL the default loading image is shown instead,
                                // at the same 400x400 size.
                                if (!TextUtils.isEmpty(confirmReceipt.getPic())) {
                                    Picasso.with(MessageActivity.this).load(confirmReceipt.getPic()).resize(400, 400).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                                } else {
                                    Picasso.with(MessageActivity.this).load(R.mipmap.loading_def_img).resize(400, 400).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                                }
                                helper.setOnClickListener(R.id.contentLayout, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(MessageActivity.this, MessageWebViewActivity.class);
                                        intent.putExtra("OPEN_URL_KEY", confirmReceipt.getUrl());
                                        intent.putExtra("OPEN_PAGE_TITLE_KEY", confirmReceipt.getTitle());
                                        MessageActivity.this.startActivity(intent);
                                    }
                                });
                                helper.setVisible(R.id.more, true);
                            } else if (confirmReceipt.getStatus().equals("2")) {
                                // Status "2": image only and not clickable; the listener is
                                // cleared because a recycled row may still hold one from an
                                // earlier binding.
                                helper.getView(R.id.contentLayout).setOnClickListener(null);
                                helper.setVisible(R.id.image, true);
                                helper.setVisible(R.id.more, false);
                                if (!TextUtils.isEmpty(confirmReceipt.getPic())) {
                                    Picasso.with(MessageActivity.this).load(confirmReceipt.getPic()).resize(400, 400).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                                } else {
                                    Picasso.with(MessageActivity.this).load(R.mipmap.loading_def_img).resize(400, 400).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                                }
                            } else if (confirmReceipt.getStatus().equals("3")) {
                                // Status "3": text only, but tappable through to the web page,
                                // with the "more" marker.
                                helper.setVisible(R.id.image, false);
                                helper.setOnClickListener(R.id.contentLayout, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(MessageActivity.this, MessageWebViewActivity.class);
                                        intent.putExtra("OPEN_URL_KEY", confirmReceipt.getUrl());
                                        intent.putExtra("OPEN_PAGE_TITLE_KEY", confirmReceipt.getTitle());
                                        MessageActivity.this.startActivity(intent);
                                    }
                                });
                                helper.setVisible(R.id.more, true);
                            } else if (confirmReceipt.getStatus().equals("4")) {
                                // Status "4": plain text with no image, marker or click. Other
                                // status values change none of these views.
                                helper.getView(R.id.contentLayout).setOnClickListener(null);
                                helper.setVisible(R.id.image, false);
                                helper.setVisible(R.id.more, false);
                            }
                            // Title and content are set for every status.
                            helper.setText(R.id.title, confirmReceipt.getTitle());
                            helper.setText(R.id.content, confirmReceipt.getContent());
                        }
                    };
                    itemList.setAdapter(quickAdapter1);
                } catch (Exception e) {
                    // An exception while binding the outer row is only printed, leaving the row as
                    // far as it was bound.
                    e.printStackTrace();
                }
            }
        };

        listview.setAdapter(messageQuickAdapter);
        // Outer rows do nothing on tap; clicks are handled inside the nested rows.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Initial load from the database once the adapters exist.
        toRefresh();
    }


    //刷新界面
    public void toRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (messageQuickAdapter != null) {
                    // Full rebuild: the adapter is emptied and refilled from the database each
                    // time.
                    messageQuickAdapter.clear();
                    // Each returned DbModel carries a "day" column that groups the messages.
                    List<DbModel> list = Message.getAllByTime();
                    List<String> timeList = covertList(list);
                    List<DisplayMessage> displayMessages = covertDisplayList(timeList);
                    messageQuickAdapter.addAll(displayMessages);
                    // With no day holding any message, the empty state is shown.
                    if (messageQuickAdapter.getCount() <= 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                }
            }
        });

    }

    //把dbModels 内容 转成time
    private List<String> covertList(List<DbModel> list) {
        // Only non-empty "day" values are kept, in query order; null or empty input yields an
        // empty list.
        List<String> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (DbModel item : list
            ) {
                String time = item.getString("day");
                if (!TextUtils.isEmpty(time)) {
                    result.add(time);
                }

            }
        }
        return result;
    }

    private List<DisplayMessage> covertDisplayList(List<String> list) {
        // Days whose query returns no messages are skipped, so days ["a","b"] where only "a" has
        // messages give one DisplayMessage.
        List<DisplayMessage> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            try {
                for (String item : list
                ) {
                    if (!TextUtils.isEmpty(item)) {
                        List<Message> warpMessage = Message.getAllByTime(item);
                        if (warpMessage != null && warpMessage.size() > 0) {
                            DisplayMessage displayMessage = new DisplayMessage();
                            displayMessage.setMoreMessage(warpMessage);
                            result.add(displayMessage);
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }


    @Override
    public void onRetryConnect() {
        // Retry stops any running refresh, keeps load-more off and rebuilds from the database.
        refreshLayout.finishRefresh();
        refreshLayout.setLoadMore(false);
        toRefresh();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on a background thread, so the rebuild goes through toRefresh's handler post.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "udpateMessage")
    private void updateMessageAsync(EventBusAction eventBusAction) {
        if (eventBusAction != null) {
            // Only action 1 triggers a reload; other actions are ignored.
            if (eventBusAction.getAction() == 1) {
                toRefresh();
            }
        }
    }
}
