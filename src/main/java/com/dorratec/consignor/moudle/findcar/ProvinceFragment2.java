/*
 * Shows a grid of provinces headed by a "全国" entry and writes each tap straight into the hosting
 * ProvinceActivity's slot views and allId. The list comes from AreaDao.getProvinces with that
 * extra entry inserted at position 0. Tapping position 0 resets the selection, positions 1 to 4 go
 * directly into the next free slot, and later positions open the activity's city fragment and
 * record the province id and name. Every click casts getActivity() to ProvinceActivity, so the
 * fragment only works inside that activity.
 */
package com.dorratec.consignor.moudle.findcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ProvinceFragment2 extends SupportFragment {


    /**
     * Holds the views xUtils injects from the inflated layout; injection in onCreateView must run
     * before the grid or back view is touched.
     */
    private ViewHolder mViewHolder=new ViewHolder();
    /**
     * Grid positions equal indexes here, with the "全国" entry at index 0 and the loaded provinces
     * after it.
     */
    private List<AreaDao> data=new ArrayList<>();
    private QuickAdapter<AreaDao> quickAdapter;


    public static ProvinceFragment2 newInstance(){

        ProvinceFragment2 fragment=new ProvinceFragment2();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_province,null);
        x.view().inject(mViewHolder,view);
        data=AreaDao.getProvinces();
        // The added entry has only its name set; nothing else is filled in before it is inserted.
        AreaDao areaDao=new AreaDao();
        areaDao.setName("全国");
        data.add(0,areaDao);
        initGridView();
        // The province grid is the root fragment of the frame, so its back control is hidden.
        mViewHolder.back.setVisibility(View.INVISIBLE);

        return view;
    }

    private void initGridView() {
        quickAdapter=new QuickAdapter<AreaDao>(getActivity(),R.layout.gridview_item_select_city2,data) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaDao item) {
                // Each cell shows only the area name.
                helper.setText(R.id.tv_city,item.getName());
            }
        };
        mViewHolder.gridView.setAdapter(quickAdapter);
        mViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "全国": slot one shows it, slots two and three hide, the delete icon
                // goes, and allId ends empty because the clear runs after the add.
                if(position==0){
                    ((ProvinceActivity)getActivity()).tv_city1.setText(quickAdapter.getAll().get(position).getName());
                    ((ProvinceActivity)getActivity()).allId.add(0,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    ((ProvinceActivity)getActivity()).ll_city2.setVisibility(View.INVISIBLE);
                    ((ProvinceActivity)getActivity()).ll_city3.setVisibility(View.INVISIBLE);
                    ((ProvinceActivity)getActivity()).allId.clear();
                    ((ProvinceActivity)getActivity()).delete.setVisibility(View.GONE);

                }else if(position>4){
                    // A visible slot three means all three slots are full, so the tap is refused
                    // with a toast before the city grid opens.
                    if (((ProvinceActivity)getActivity()).ll_city3.getVisibility()==View.VISIBLE) {
                        Utils.showToast(getActivity(),"最多能选择3个城市");
                        return;
                    }
                    // Positions above 4 do not fill a slot here; the city grid is pushed and the
                    // activity keeps the tapped province's id and name.
                    start(((ProvinceActivity) getActivity()).mFragments[1]);
                    ((ProvinceActivity)getActivity()).provinceId=String.valueOf(quickAdapter.getAll().get(position).getLinkageid());
                    ((ProvinceActivity)getActivity()).provinceName=quickAdapter.getAll().get(position).getName();
                } else {
                    // Positions 1 to 4 fill a slot directly, after the same full check as above.
                    if (((ProvinceActivity)getActivity()).ll_city3.getVisibility()==View.VISIBLE) {
                        Utils.showToast(getActivity(),"最多能选择3个城市");
                        return;
                    }
                    // A "全国" label on slot one means no slot is filled yet, so the entry goes into
                    // slot one and the delete icon appears.
                    if ("全国".equals(((ProvinceActivity)getActivity()).tv_city1.getText())) {
                        ((ProvinceActivity) getActivity()).tv_city1.setText(quickAdapter.getAll().get(position).getName());
                        ((ProvinceActivity) getActivity()).delete.setVisibility(View.VISIBLE);
                        ((ProvinceActivity)getActivity()).allId.add(0,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                    }
                    else if(((ProvinceActivity)getActivity()).ll_city2.getVisibility()==View.VISIBLE){
                        // With two slots filled the entry goes into slot three only if its id
                        // differs from both; a repeat is ignored without a message. With allId
                        // [A,B], tapping A changes nothing and tapping C gives [A,B,C].
                        if(!((ProvinceActivity)getActivity()).allId.get(1).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))
                                &&!((ProvinceActivity)getActivity()).allId.get(0).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))){
                            ((ProvinceActivity)getActivity()).ll_city3.setVisibility(View.VISIBLE);
                            ((ProvinceActivity)getActivity()).tv_city3.setText(quickAdapter.getAll().get(position).getName());
                            ((ProvinceActivity)getActivity()).allId.add(2,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                        }

                    }else {
                        // With only slot one filled, the entry goes into slot two unless it
                        // repeats slot one's id.
                        if(!((ProvinceActivity)getActivity()).allId.get(0).equals(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()))
                                ){
                            ((ProvinceActivity)getActivity()).ll_city2.setVisibility(View.VISIBLE);
                            ((ProvinceActivity)getActivity()).tv_city2.setText(quickAdapter.getAll().get(position).getName());
                            ((ProvinceActivity)getActivity()).allId.add(1,String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                        }

                    }

                }
            }
        });

    }

    /**
     * Injection targets for x.view().inject; each field is bound to the layout view named in its
     * annotation.
     */
    private class ViewHolder{
        @ViewInject(R.id.back)
        private TextView back;
        @ViewInject(R.id.province)
        private TextView province;
        @ViewInject(R.id.gridView)
        private GridView gridView;
    }
}
