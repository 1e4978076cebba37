/*
 * Shows the consignee list, filled from four generated sample SystemMessage entries. onCreateView
 * injects the list and refresh views into a ViewHolder, sets the pull-to-refresh listener, then
 * builds the adapter and loads the sample data. Row taps do nothing yet.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.db.SystemMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 收货人列表
 */

public class ConsigneeFragment extends SupportFragment {


    /**
     * Receives the injected views; it must exist before x.view().inject runs.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private QuickAdapter<SystemMessage> quickAdapter;

    public static ConsigneeFragment newInstance() {
        ConsigneeFragment fragment = new ConsigneeFragment();
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consignee, container, false);
        x.view().inject(mViewHolder, view);
        // A refresh only redraws the current rows and stops the spinner; nothing is fetched.
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                quickAdapter.notifyDataSetChanged();
                mViewHolder.refreshLayout.finishRefresh();
            }
        });
        // The adapter is created after the listener is set; the listener reads quickAdapter only
        // when a refresh fires.
        initListView();
        return view;
    }


    private void initListView() {
        // Uses the same row layout as ConsignerFragment.
        quickAdapter = new QuickAdapter<SystemMessage>(getActivity(), R.layout.listview_item_consigner, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, SystemMessage item) {

                // The name field shows the item's summary text.
                helper.setText(R.id.tv_name, item.getSummery());
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        // Row taps are accepted with no action.
        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        initData();
    }

    private void initData() {
        List<SystemMessage> datas = new ArrayList<>();
        // Builds four items with ids 0 to 3, identical texts and the current time.
        for (int i = 0; i < 4; i++) {
            SystemMessage msg = new SystemMessage();
            msg.setTitle("系统消息");
            msg.setContent("十万大奖等你来拿!...微信公众号平台、");
            msg.setId(i);
            msg.setSummery("超级大奖等待你来拿");
            msg.setTime(new Date().getTime());
            datas.add(msg);
        }
        // The adapter is new on each onCreateView, so the items do not accumulate across view
        // recreation.
        quickAdapter.addAll(datas);
    }


    private class ViewHolder {
        @ViewInject(R.id.listView)
        ListView listView;
        @ViewInject(R.id.refreshLayout)
        MaterialRefreshLayout refreshLayout;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
