/*
 * Lists the cities of the province chosen in the host ProvinceActivity in a grid, and writes a
 * tapped city into the activity's selection slots, of which there are at most three. The province
 * id and name are read from the host once, when the view is built. The city list is loaded from
 * AreaDao and handed to a QuickAdapter. Each tap updates the host's text views and its allId list,
 * then returns to ProvinceFragment2 with popTo.
 */
package com.dorratec.consignor.moudle.findcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CityFragment2 extends SupportFragment {
    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Stays an empty list when the host has no province id, so the grid then shows nothing.
     */
    private List<AreaDao>data = new ArrayList<>();
    private QuickAdapter<AreaDao>quickAdapter;
    public static CityFragment2 newInstance() {
        return new CityFragment2();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_province, null);
        x.view().inject(mViewHolder, view);
        if(getActivity() != null){
            // Casts the host to ProvinceActivity; this fragment relies on being hosted by that
            // activity.
            String provinceId = ((ProvinceActivity)getActivity()).provinceId;
            String  provinceName =  ((ProvinceActivity)getActivity()).provinceName;
            if(!TextUtils.isEmpty(provinceId)){
                data = AreaDao.getCity(provinceId);
            }
            if(!TextUtils.isEmpty(provinceName)){
                mViewHolder.province.setText(provinceName);
            }
        }
        mViewHolder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to ProvinceFragment2 on the stack; false keeps that fragment itself.
                popTo(ProvinceFragment2.class, false);
            }
        });
        initGridView();
        return view;
}

    private void initGridView() {
        quickAdapter = new QuickAdapter<AreaDao>(getActivity(), R.layout.gridview_item_select_city2,data) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaDao item) {
                helper.setText(R.id.tv_city,item.getName());
            }
        };
        mViewHolder.gridView.setAdapter(quickAdapter);
        mViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A visible third slot means three cities are already chosen, so the tap only
                // shows a toast and the fragment stays.
                if (((ProvinceActivity)getActivity()).ll_city3.getVisibility()==View.VISIBLE){
                    Utils.showToast(getActivity(),"最多能选择3个城市");
                    return;
                }
                // Slot one holding "全国" means no city is chosen yet: the tapped city replaces it,
                // the delete control is shown and its id is inserted at allId index 0.
                if ("全国".equals(((ProvinceActivity)getActivity()).tv_city1.getText())){
                    ((ProvinceActivity)getActivity()).tv_city1.setText(quickAdapter.getAll().get(position).getName());
                    ((ProvinceActivity)getActivity()).delete.setVisibility(View.VISIBLE);
                    ((ProvinceActivity)getActivity()).allId.add(0,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                }else if (((ProvinceActivity)getActivity()).ll_city2.getVisibility()==View.VISIBLE){
                    // Adds a third city only if its id differs from both stored ids; a duplicate
                    // is ignored, but the fragment still pops back.
                    if (!((ProvinceActivity)getActivity()).allId.get(1).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))&&
                            !((ProvinceActivity)getActivity()).allId.get(0).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))){
                        ((ProvinceActivity)getActivity()).ll_city3.setVisibility(View.VISIBLE);
                        ((ProvinceActivity)getActivity()).tv_city3.setText(quickAdapter.getAll().get(position).getName());
                        ((ProvinceActivity)getActivity()).allId.add(2,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    }

                }else {
                    // Second-slot case, which assumes allId already holds the first id. Example:
                    // allId is ["101"] and the tapped city's linkage id is 102, so slot two shows
                    // its name and allId becomes ["101", "102"]; tapping 101 instead changes
                    // nothing.
                    if (!((ProvinceActivity)getActivity()).allId.get(0).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))){
                        ((ProvinceActivity)getActivity()).ll_city2.setVisibility(View.VISIBLE);
                        ((ProvinceActivity)getActivity()).tv_city2.setText(quickAdapter.getAll().get(position).getName());
                        ((ProvinceActivity)getActivity()).allId.add(1,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    }
                }
                // Reached after every tap except the three-city toast, including ignored
                // duplicates.
                popTo(ProvinceFragment2.class, false);
            }
        });
    }

    /**
     * Holds the views xUtils injects from fragment_province in onCreateView.
     */
    private class ViewHolder {
        @ViewInject(R.id.back)
        private TextView back;
        @ViewInject(R.id.gridView)
        private GridView gridView;
        @ViewInject(R.id.province)
        private TextView province;
    }
}
