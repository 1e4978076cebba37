/*
 * Shows a pull-to-refresh list of evaluation rows. The rows are filled from four SystemMessage
 * objects built locally rather than loaded from anywhere. onCreateView inflates the layout,
 * injects the list and refresh views into ViewHolder, and then builds the adapter and its data
 * through initListView and initData. Each row shows the message content and a fixed 3.5-star
 * rating. A refresh only redraws the same rows and ends the spinner.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorratec.consignor.view.RatingBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HighPraiseFragment extends SupportFragment {
    private ViewHolder mViewHolder = new ViewHolder();
    private QuickAdapter<SystemMessage> quickAdapter;

    public static HighPraiseFragment newInstance() {
        return new HighPraiseFragment();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_or_fragment_listview, container, false);
        // Injects into the holder instead of the fragment, so the ids in ViewHolder must exist in
        // the inflated layout.
        x.view().inject(mViewHolder, view);
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // quickAdapter is assigned in initListView just below, and a refresh can only fire
                // after the user pulls, so the adapter exists by then.
                quickAdapter.notifyDataSetChanged();
                mViewHolder.refreshLayout.finishRefresh();
            }
        });
        initListView();
        return view;
    }

    private void initListView() {
        // Starts with no data (null list). Rows appear only after initData adds them with addAll.
        quickAdapter = new QuickAdapter<SystemMessage>(getActivity(), R.layout.listview_item_myevaluation, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, SystemMessage item) {
                helper.setText(R.id.tv_content, item.getContent());
                RatingBar rb=(RatingBar) helper.getView(R.id.ratingbar);
                rb.setStarHalfDrawable(getResources().getDrawable(R.mipmap.empty_star));
                // The rating is the same for every row and does not come from the item. The
                // half-star drawable is set before the value so that 3.5 draws three full stars
                // and one half star.
                rb.setStar(3.5f);
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        initData();
    }

    private void initData() {
        List<SystemMessage> datas = new ArrayList<>();
        // Builds four items with ids 0 to 3. They share the same title, content and summary, and
        // each gets the current time as it is created.
        for (int i = 0; i < 4; i++) {
            SystemMessage message = new SystemMessage();
            message.setTitle("系统消息");
            message.setContent("十万大奖等你来拿!...微信公众号平台、");
            message.setId(i);
            message.setSummery("超级大奖等待你来拿");
            message.setTime(new Date().getTime());
            datas.add(message);
        }
        quickAdapter.addAll(datas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holder whose fields are filled by x.view().inject(mViewHolder, view) by matching the
     * annotated ids.
     */
    private class ViewHolder {
        @ViewInject(R.id.listView)
        private ListView listView;
        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;
    }


}
