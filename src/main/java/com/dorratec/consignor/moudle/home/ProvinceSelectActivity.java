/*
 * Shows a grid of provinces read from AreaDao. A tap either returns the province directly or opens
 * CitySelectActivity to continue with a city. The INDEX extra controls both: any value other than
 * -1 prepends a "全国" entry, and only 0 makes a tap finish with the province id and name. Otherwise
 * the city screen's result is passed back through onActivityResult. The static instance field lets
 * other code reach the live screen while it exists.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProvinceSelectActivity extends BaseTitleActivity {
    @ViewInject(R.id.back)
    private TextView back;
    @ViewInject(R.id.province)
    private TextView province;
    @ViewInject(R.id.gridView)
    private GridView gridView;
    private List<AreaDao> data = new ArrayList<AreaDao>();
    private QuickAdapter<AreaDao> quickAdapter;
    /**
     * Holds the most recently created instance until it is destroyed; it is assigned in
     * onInitBaseView and cleared in onDestroy.
     */
    public static ProvinceSelectActivity instance;
    /**
     * Boolean extra passed on unchanged to CitySelectActivity.
     */
    public static final String SELECTCOAL = "selectcoal";
    private boolean selectcoal;
    /**
     * Int extra, -1 when absent.
     */
    public static final String INDEX = "index";
    private int index;

    @Override
    protected void init() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_province2;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        instance = this;
        getTitleBar().setTitle("全国");
        if (getIntent() != null) {
            selectcoal = getIntent().getBooleanExtra(SELECTCOAL, false);
            // When INDEX is missing it stays -1, so no "全国" entry is added and taps open the city
            // screen.
            index = getIntent().getIntExtra(INDEX, -1);
        }
        back.setVisibility(View.INVISIBLE);
        // The list from AreaDao.getProvinces() replaces the empty list set at declaration, and the
        // adapter is built on this list afterwards.
        data = AreaDao.getProvinces();
        if (index != -1) {
            AreaDao areaDao = new AreaDao();
            areaDao.setName("全国");
            // The "全国" entry is a new AreaDao with only its name set, inserted at position 0 so it
            // comes first in the grid.
            data.add(0, areaDao);
        }
        initGridView();
    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this screen, so destroying an older instance does not
        // wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initGridView() {
        quickAdapter = new QuickAdapter<AreaDao>(this, R.layout.gridview_item_select_city2, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaDao item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        };
        gridView.setAdapter(quickAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For index 0 the tap ends here with the province. Any other value, including -1,
                // sends the province name and id to the city picker with request code 0.
                if (index != 0) {
                    Intent intent = new Intent(ProvinceSelectActivity.this, CitySelectActivity.class);
                    ProvinceCityArea provinceCityArea = new ProvinceCityArea();
                    provinceCityArea.setProvince(quickAdapter.getAll().get(position).getName());
                    provinceCityArea.setProvinceId(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    intent.putExtra("provinceCityArea", provinceCityArea);
                    intent.putExtra(SELECTCOAL, selectcoal);
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("provinceId", String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    intent.putExtra("provinceName", quickAdapter.getAll().get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the city picker (request code 0) is relayed. The
        // ProvinceCityArea it returned is passed on unchanged and this screen closes too, so both
        // screens leave together.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("provinceCityArea", data.getSerializableExtra("provinceCityArea"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
