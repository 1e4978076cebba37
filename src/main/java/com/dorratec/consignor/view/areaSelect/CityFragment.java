/*
 * Shows the cities of the province already stored in the host activity's start or end area, and
 * writes the tapped city back into that area. The select type from the arguments (1 for start, 2
 * for end) picks which Area of SelectRoteActivity's AreaResult is read and written, and which of
 * the activity's text fields shows the city. Cities are loaded by a runnable posted to MyHandler,
 * which then refreshes the grid's QuickAdapter. The back row swaps this fragment for a
 * ProvinceFragment of the same type.
 */
package com.dorratec.consignor.view.areaSelect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.City;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.view.areaSelect.entity.Area;
import com.dorratec.consignor.view.areaSelect.entity.AreaResult;

import java.lang.ref.WeakReference;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CityFragment extends SupportFragment {

    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Which route end is being edited: 1 for start, 2 for end. It stays -1 when no arguments are
     * set, and then neither branch in initView or the item click handler runs.
     */
    private int currentSelectType = -1;

    /**
     * City rows for the current province, filled by the runnable in getData. It is null until that
     * runs, and item clicks index into it by grid position, so it has to match what the adapter
     * shows.
     */
    private List<City.CityList> data;

    private QuickAdapter<City.CityList> quickAdapter;

    private MyHandler mMyHandler = null;
    AreaResult areaResult ;

    /**
     * Stores the select type under "citySelectType", the key initView reads back.
     */
    public static CityFragment newInstance(int type){
        CityFragment fragment = new CityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("citySelectType",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_city,null);
        x.view().inject(mViewHolder,view);
        initView();
        return view;
    }

    private void getData(final String province){
        // The handler is bound to the calling thread's looper, so the posted runnable runs on that
        // thread after initView returns, when quickAdapter already exists. The message 1 it sends
        // is what puts the loaded rows into the grid.
        mMyHandler = new MyHandler(this);
        mMyHandler.post(new Runnable() {
            @Override
            public void run() {
                data = AreaDao.getCitys(province);
                mMyHandler.sendEmptyMessage(1);
            }
        });

    }
    /**
     * Holds the fragment weakly so queued messages do not keep it alive. Message 1 copies data
     * into the adapter, and a null or empty list leaves the grid as it was.
     */
    static class MyHandler extends Handler {
        WeakReference<CityFragment> mCityFragment;

        MyHandler(CityFragment fragment){
            mCityFragment = new WeakReference<CityFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1){
                if (mCityFragment.get().data != null && mCityFragment.get().data.size() > 0) {
                    mCityFragment.get().quickAdapter.replaceAll(mCityFragment.get().data);
                }
            }

        }
    }

    static class ViewHolder{
        @ViewInject(R.id.ll_back)
        private LinearLayout ll_back;

        @ViewInject(R.id.tv_province)
        private TextView tv_province;

        @ViewInject(R.id.gridview)
        private GridView gridview;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentSelectType = bundle.getInt("citySelectType");
        }
        ((SelectRoteActivity)getActivity()).select.setVisibility(View.GONE);
        areaResult = ((SelectRoteActivity) getActivity()).getAreaResult();
        // An empty province for the chosen side skips loading, which leaves the grid empty and the
        // province label unchanged.
        if (currentSelectType == 1) {
            if (!TextUtils.isEmpty(areaResult.getStart().getProvice())){
                getData(areaResult.getStart().getProvice());
                mViewHolder.tv_province.setText(getString(R.string.current_area) + areaResult.getStart().getProvice());
            }
        } else if (currentSelectType == 2) {
                    if (!TextUtils.isEmpty(areaResult.getEnd().getProvice())){
                        getData(areaResult.getEnd().getProvice());
                        mViewHolder.tv_province.setText(getString(R.string.current_area) + areaResult.getEnd().getProvice());
                    }
        }
        mViewHolder.ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment();
            }
        });
        // Built with data, which is still null on a fresh view because the posted load has not run
        // yet. The check below only fills the adapter when data is already present, as on a
        // recreated view.
        quickAdapter = new QuickAdapter<City.CityList>(getActivity(),R.layout.gridview_item_select_city,data) {
            @Override
            protected void convert(BaseAdapterHelper helper, City.CityList item) {
                helper.setText(R.id.tv_city,item.getName());
            }
        };
        mViewHolder.gridview.setAdapter(quickAdapter);
        if(data != null && data.size() > 0){
            quickAdapter.replaceAll(data);
        }
        mViewHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes data directly, which matches the adapter's rows after
                // replaceAll.
                String city = data.get(i).getName();
                String cityId = data.get(i).getLinkageid();
                if (currentSelectType == 1) {
                    Area area = ((SelectRoteActivity) getActivity()).getAreaResult().getStart();
                    // The Area keeps its previous city unless both name and id are non-empty, but
                    // the activity's start text is set to the name either way.
                    if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityId)){
                        area.setCityId(cityId);
                        area.setCity(city);
                    }
                    ((SelectRoteActivity)getActivity()).start.setText(city);
                } else if (currentSelectType == 2) {
                    Area area = ((SelectRoteActivity) getActivity()).getAreaResult().getEnd();
                    // Same rule for the end side: the Area changes only when both values are
                    // non-empty, while the destination text is always set.
                    if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityId)){
                        area.setCityId(cityId);
                        area.setCity(city);
                    }
                    ((SelectRoteActivity)getActivity()).destination.setText(city);
                }
            }
        });

    }

    /**
     * Replaces this fragment with a ProvinceFragment of the same type, so the two screens swap
     * rather than stack.
     */
    private void switchFragment(){
        startWithPop(ProvinceFragment.newInstance(currentSelectType));
    }
}
