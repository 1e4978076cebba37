/*
 * Shows a list of review rows, each with a summary and a star rating, filled from four generated
 * sample SystemMessage entries rather than from a server. onCreateView injects the list and
 * refresh views into a ViewHolder, sets the pull-to-refresh listener, then builds the adapter,
 * which in turn loads the sample data.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.graphics.drawable.Drawable;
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
import com.dorratec.consignor.view.RatingBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 差评列表界面
 */
public class BadReviewFragment extends SupportFragment {

    /**
     * Receives the injected views; it must exist before x.view().inject runs in onCreateView.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private QuickAdapter<SystemMessage> quickAdapter;

    public static BadReviewFragment newInstance() {
        BadReviewFragment fragment = new BadReviewFragment();
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_or_fragment_listview, container, false);
        x.view().inject(mViewHolder, view);
        // A refresh only redraws the existing rows and stops the spinner; it loads no new data.
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // quickAdapter is assigned later, in initListView, but this runs only when a
                // refresh fires, after the view is built.
                quickAdapter.notifyDataSetChanged();
                mViewHolder.refreshLayout.finishRefresh();
            }
        });
        initListView();
        return view;
    }

    private void initListView() {
        quickAdapter = new QuickAdapter<SystemMessage>(getActivity(), R.layout.listview_item_myevaluation, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, SystemMessage item) {

                helper.setText(R.id.tv_content, item.getSummery());
                /**构建半星图 */
               RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar);
                // Every row gets the same fixed 3.5 stars with empty_star as the half-star image,
                // whatever the item holds.
                Drawable drawable = getResources().getDrawable(R.mipmap.empty_star);
                ratingBar.setStarHalfDrawable(drawable);
                ratingBar.setStar(3.5f);
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        // Row taps are accepted but do nothing.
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
        // Each onCreateView makes a new adapter, so the four items do not pile up when the view is
        // recreated.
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
