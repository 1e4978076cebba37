/*
 * Shows the consignor list, filled from four generated sample SystemMessage entries, with an add
 * button. onCreateView injects the list, refresh and add views into a ViewHolder, wires the add
 * button and pull-to-refresh, then builds the adapter and loads the data. The add button opens
 * AddEmployeesActivity, and tapping a row opens ConsignorDetailsActivity.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
 * 发货人列表
 */

public class ConsignerFragment extends SupportFragment  {

    /**
     * Receives the three injected views; it must exist before inject runs.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private QuickAdapter<SystemMessage> quickAdapter;

    public static ConsignerFragment newInstance() {
        ConsignerFragment fragment = new ConsignerFragment();
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consigner, container, false);
        x.view().inject(mViewHolder, view);

        // Opens the add screen with no extras and does not wait for a result, so the list is not
        // reloaded when the user returns.
        mViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),AddEmployeesActivity.class);
                startActivity(intent);
            }
        });
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh only redraws the current rows; nothing is fetched.
                quickAdapter.notifyDataSetChanged();
                mViewHolder.refreshLayout.finishRefresh();
            }
        });
        // quickAdapter is assigned here, before any refresh can fire.
        initListView();
        return view;
    }


    private void initListView() {
        quickAdapter = new QuickAdapter<SystemMessage>(getActivity(), R.layout.listview_item_consigner, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, SystemMessage item) {

                // Unlike ConsigneeFragment, which shows the summary, the name field here shows the
                // item's content text.
                helper.setText(R.id.tv_name, item.getContent());
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Every row opens the same detail screen with no extras, so the tapped item's data is
            // not passed on.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), ConsignorDetailsActivity.class));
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
        // The adapter is new on each onCreateView, so the items do not pile up when the view is
        // recreated.
        quickAdapter.addAll(datas);
    }


    private class ViewHolder {
        @ViewInject(R.id.listView)
        ListView listView;
        @ViewInject(R.id.refreshLayout)
        MaterialRefreshLayout refreshLayout;
        @ViewInject(R.id.tv_add)
        TextView tv_add;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
