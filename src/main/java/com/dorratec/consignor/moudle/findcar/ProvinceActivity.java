/*
 * Lets the user pick up to three regions and returns their ids to the caller. onCreate rebuilds
 * the three label slots from ids passed in as "lastId", then hosts ProvinceFragment2, and through
 * it CityFragment2, in the frame. Those fragments write straight into the public slot views,
 * allId, provinceId and provinceName, so slot visibility and the "全国" label on slot one together
 * record how many entries are filled. Confirm sends allId back as "allId" with RESULT_OK and
 * closes the screen.
 */
package com.dorratec.consignor.moudle.findcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;
import com.dorratec.consignor.moudle.db.dao.AreaDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProvinceActivity extends BaseSupportActivity implements View.OnClickListener {

    @ViewInject(R.id.fl)
    private FrameLayout fl;
    @ViewInject(R.id.tv_city1)
    public TextView tv_city1;
    @ViewInject(R.id.delete)
    public ImageView delete;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.ll_city2)
    public LinearLayout ll_city2;
    @ViewInject(R.id.tv_city2)
    public TextView tv_city2;
    @ViewInject(R.id.clear)
    private TextView clear;
    @ViewInject(R.id.confirm)
    private Button confirm;
    @ViewInject(R.id.ll_city1)
    public LinearLayout ll_city1;
    @ViewInject(R.id.ll_city3)
    public LinearLayout ll_city3;
    @ViewInject(R.id.tv_city3)
    public TextView tv_city3;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    /**
     * Index 0 holds the province grid and index 1 the city grid; the province fragment starts
     * mFragments[1] from its item clicks.
     */
    public SupportFragment[] mFragments=new SupportFragment[2];
    /**
     * Written by the province fragment from the tapped grid entry when it opens the city fragment.
     */
    public String provinceId;
    public String provinceName;
    public int index;
    /**
     * Ids of the chosen entries in the same order as slots one to three; every slot edit here and
     * in the fragments must change this list at the matching index or labels and ids drift apart.
     */
    public List<String> allId=new ArrayList<>();
    /**
     * Names for the ids read from the intent, used only to fill the slots at startup.
     */
    private List<String> citys=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        x.view().inject(this);
        if(getIntent()!=null){
            // The caller passes the previous selection as a serializable list; when it is
            // non-empty it replaces allId outright, so later edits change that list.
            List<String> lastId= (List<String>) getIntent().getSerializableExtra("lastId");
            if(lastId!=null&&lastId.size()>0){
                allId=lastId;
                for(String str:allId){
                    // Each id is looked up with AreaDao.getProvince and its name appended, so
                    // citys lines up index by index with allId.
                    AreaDao areaDao=AreaDao.getProvince(str);
                    citys.add(areaDao.getName());

                }
            }
        }

        if(citys!=null&&citys.size()>0){
            // Fills as many slots as there are names and shows the delete icon; sizes other than 1
            // to 3 match no case and leave the layout's defaults.
            switch (citys.size()){
                case 3:
                    delete.setVisibility(View.VISIBLE);
                    tv_city1.setText(citys.get(0));
                    ll_city2.setVisibility(View.VISIBLE);
                    tv_city2.setText(citys.get(1));
                    ll_city3.setVisibility(View.VISIBLE);
                    tv_city3.setText(citys.get(2));

                    break;
                case 2:
                    delete.setVisibility(View.VISIBLE);
                    tv_city1.setText(citys.get(0));
                    ll_city2.setVisibility(View.VISIBLE);
                    tv_city2.setText(citys.get(1));

                    break;
                case 1:
                    delete.setVisibility(View.VISIBLE);
                    tv_city1.setText(citys.get(0));

                    break;
            }

        }
        // On first start both fragments are created and only the province grid is loaded; after
        // recreation the fragment manager already holds them, so they are found by class instead
        // of being made twice.
        if(savedInstanceState==null){
            mFragments[0]= ProvinceFragment2.newInstance();
            mFragments[1]= CityFragment2.newInstance();
            loadRootFragment(R.id.fl, mFragments[0]);
        }else {
            mFragments[0]=findFragment(ProvinceFragment2.class);
            mFragments[1]=findFragment(CityFragment2.class);
        }

        fl_back.setOnClickListener(this);
        clear.setOnClickListener(this);
        ll_city1.setOnClickListener(this);
        ll_city2.setOnClickListener(this);
        ll_city3.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_start:
                index=0;
                popTo(ProvinceFragment2.class, false);
                break;
            case R.id.ll_end:
                index=1;
                popTo(ProvinceFragment2.class, false);
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.clear:
                // Resets to the empty state: slots two and three hidden, slot one showing "全国", no
                // delete icon and no ids.
                ll_city2.setVisibility(View.INVISIBLE);
                ll_city3.setVisibility(View.INVISIBLE);
                tv_city1.setText("全国");
                delete.setVisibility(View.GONE);
                allId.clear();
                break;
            case R.id.ll_city1:
                // Tapping slot one removes its entry and shifts the rest up; with ids [A,B,C] the
                // labels become B and C, slot three hides and allId becomes [B,C].
                if (ll_city3.getVisibility()==View.VISIBLE) {
                    ll_city3.setVisibility(View.INVISIBLE);
                    tv_city1.setText(tv_city2.getText().toString().trim());
                    tv_city2.setText(tv_city3.getText().toString().trim());
                    allId.set(0, allId.get(1));
                    allId.set(1,allId.get(2));
                    allId.remove(2);

                }else if(ll_city2.getVisibility()==View.VISIBLE)
                {
                    ll_city2.setVisibility(View.INVISIBLE);
                    tv_city1.setText(tv_city2.getText().toString().trim());
                    allId.set(0, allId.get(1));
                    allId.remove(1);

                }else if(!"全国".equals(tv_city1.getText().toString().trim())){
                    delete.setVisibility(View.GONE);
                    tv_city1.setText("全国");
                    allId.clear();
                }
                break;
            case R.id.ll_city2:
                // Removing slot two moves slot three's entry into it when present; otherwise slot
                // two simply hides and its id at index 1 is dropped.
                if (ll_city3.getVisibility()==View.VISIBLE) {
                    ll_city3.setVisibility(View.INVISIBLE);
                    tv_city2.setText(tv_city3.getText().toString().trim());
                    allId.set(1,allId.get(2));
                    allId.remove(2);
                }else {
                    ll_city2.setVisibility(View.INVISIBLE);
                    allId.remove(1);
                }
                break;
            case R.id.ll_city3:
                // Slot three is last, so removing it needs no shift of labels or ids.
                ll_city3.setVisibility(View.INVISIBLE);
                allId.remove(2);
                break;
            case R.id.confirm:
                Intent intent=new Intent();
                // The cast holds whether allId is the default ArrayList or the list read back
                // through getSerializableExtra, since both are Serializable.
                intent.putExtra("allId",(Serializable) allId);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }
}
