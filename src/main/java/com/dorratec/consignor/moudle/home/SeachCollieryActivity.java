/*
 * Search screen that lists coal mines whose names match the typed text, within the area or city
 * carried in the "pcaResult" extra. It returns the chosen mine in that same object. Each text
 * change runs an AreaDao.getCoals query and replaces the list. Tapping a row writes the mine's
 * name and id into the ProvinceCityArea and sends it back with RESULT_OK. Pull-down refresh is
 * stopped at once and reloads nothing.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.db.Entity.Coals;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SeachCollieryActivity extends BaseTitleActivity {
    @ViewInject(R.id.cet)
    private ClearEditText cet;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.listView)
    private ListView listView;
    private QuickAdapter<Coals.CoalsList> quickAdapter;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout; //下拉刷新
    /**
     * Read from the "pcaResult" extra; the text watcher and the item click both dereference it, so
     * the extra must be present.
     */
    private ProvinceCityArea provinceCityArea;

    @Override
    protected void init() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seach_colliery;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        hideTitleBar();
        showContent();
        // The adapter is built before any typing can trigger a replaceAll on it.
        initListView();
        if (getIntent() != null) {
            provinceCityArea = (ProvinceCityArea) getIntent().getSerializableExtra("pcaResult");
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // No reload happens here; the spinner is stopped immediately, and load more is
                // turned off below.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setLoadMore(false);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<Coals.CoalsList> coals;
                // An area id, when set, narrows the query; otherwise the city id is used. The
                // typed text is trimmed before matching.
                if (!TextUtils.isEmpty(provinceCityArea.getAreaId())) {
                    //用区域去查
                    coals = AreaDao.getCoals(provinceCityArea.getAreaId(), s.toString().trim());
                } else {//用城市去查
                    coals = AreaDao.getCoals(provinceCityArea.getCityId(), s.toString().trim());
                }
                // A null or empty result clears the list, so stale matches do not stay visible.
                if (coals != null && coals.size() > 0) {
                    quickAdapter.replaceAll(coals);
                } else {
                    quickAdapter.clear();
                }
            }
        });

    }

    @Override
    public void onRetryConnect() {

    }

    /**
     * @描述 初始化ListView
     */
    private void initListView() {
        quickAdapter = new QuickAdapter<Coals.CoalsList>(this, R.layout.listview_item_seach_colliery, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, Coals.CoalsList item) {
                helper.setText(R.id.tv_coal, item.getName());
            }
        };
        listView.setAdapter(quickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mine name and linkage id go into the same ProvinceCityArea that came in, so
                // the caller gets its earlier fields back with the mine added.
                provinceCityArea.setCoalMine(quickAdapter.getAll().get(position).getName());
                provinceCityArea.setCoalMineId(quickAdapter.getAll().get(position).getLinkageid());
                Intent intent = new Intent();
                intent.putExtra("pcaResult", provinceCityArea);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }
}
