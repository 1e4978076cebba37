/*
 * Third step of a province, city and area picker: it lists the areas of the city held in the
 * received provinceCityArea and completes that place. It fills in coordinates, area id and area
 * name, either from the tapped area or from the city when the city has no areas. With selectcoal
 * set, it passes the place on to SelectCollieryActivity and relays that screen's answer; otherwise
 * it returns the place at once. The title-bar back and the system back also close any open
 * CitySelectActivity and ProvinceSelectActivity through their static instance fields.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.db.Entity.Coals;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AreaSelectActivity extends BaseTitleActivity implements View.OnClickListener{
    @ViewInject(R.id.province)
    private TextView province;
    @ViewInject(R.id.gridView)
    private GridView gridView;
    @ViewInject(R.id.back)
    private TextView back;
    /**
     * Areas of the received city, loaded from AreaDao; when the list is empty no grid is built and
     * the screen moves on or returns at once.
     */
    private List<AreaDao> data = new ArrayList<>();
    private QuickAdapter<AreaDao> quickAdapter;
    /**
     * From the selectcoal extra; when true the chosen place goes on to SelectCollieryActivity
     * instead of straight back to the caller.
     */
    private boolean selectcoal;
    /**
     * Place built up across the pickers; this screen adds coordinates, area id and name, and
     * returns it under the provinceCityArea key.
     */
    private ProvinceCityArea provinceCityArea;
    private TextView cet;
    private TextView tijiao;
    private TextView quxiao;
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        if (getIntent()!=null){
            provinceCityArea = (ProvinceCityArea) getIntent().getSerializableExtra("provinceCityArea");
            selectcoal = getIntent().getBooleanExtra("selectcoal", false);
            if (provinceCityArea!=null){
                data = AreaDao.getArea(provinceCityArea.getCityId());
            }
            if (!TextUtils.isEmpty(provinceCityArea.getCity())){
                getTitleBar().setTitle(provinceCityArea.getCity());
                province.setText(provinceCityArea.getCity());
            }
        }
        // A city without areas skips the grid and continues as if an area had been picked, using
        // the city's own id.
        if (data!=null&&data.size()>0){
            initGridView();
        }else {
            // getLatandLonId returns an array whose index 0 is stored as latitude and index 1 as
            // longitude; it is called once for each. The area id becomes "0" because no area was
            // chosen.
            provinceCityArea.setLat(AreaDao.getLatandLonId(provinceCityArea.getCityId())[0]);
            provinceCityArea.setLon(AreaDao.getLatandLonId(provinceCityArea.getCityId())[1]);
            provinceCityArea.setAreaId("0");
            if (selectcoal){
                ArrayList<Coals.CoalsList> coals = AreaDao.getCoals(provinceCityArea.getCityId());
                Intent intent = new Intent(this, SelectCollieryActivity.class);
                intent.putExtra("pcaResult",provinceCityArea);
                intent.putExtra("data",coals);
                // Request code 0 is the one onActivityResult relays.
                startActivityForResult(intent,0);
            }else{
                Intent data1 = new Intent();
                data1.putExtra("provinceCityArea",provinceCityArea);
                setResult(RESULT_OK,data1);
                finish();
            }
        }

        back.setOnClickListener(this);
        // The title-bar back closes the whole chain, this screen plus any open city and province
        // pickers, while the back view in onClick closes only this one.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (CitySelectActivity.instance != null) CitySelectActivity.instance.finish();
                if (ProvinceSelectActivity.instance != null) ProvinceSelectActivity.instance.finish();
            }
        });
    }

    private void initGridView() {
        quickAdapter = new QuickAdapter<AreaDao>(this,R.layout.gridview_item_select_city2,data) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaDao item) {
                helper.setText(R.id.tv_city,item.getName());
            }
        };
        gridView.setAdapter(quickAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped area's linkage id is both the key for its coordinates and the new
                // area id; for example, an area with linkage id 1203 gives area id "1203".
                provinceCityArea.setLat(AreaDao.getLatandLonId(
                        String.valueOf
                                (quickAdapter.getAll()
                                        .get(position).getLinkageid()))[0]);
                provinceCityArea.setLon(AreaDao.getLatandLonId(
                        String.valueOf
                                (quickAdapter.getAll()
                                        .get(position).getLinkageid()))[1]);
                provinceCityArea.setAreaId(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                provinceCityArea.setArea(String.valueOf(quickAdapter.getAll().get(position).getName()));
                if (selectcoal){
                    ArrayList<Coals.CoalsList> coals =
                            AreaDao.getCoals(
                                    String.valueOf
                                            (quickAdapter.getAll()
                                                    .get(position).getLinkageid()));
                    // The loading view shows while the colliery screen opens; onResume puts the
                    // content view back when the user returns.
                    showLoading();
                    Intent intent = new Intent(AreaSelectActivity.this, SelectCollieryActivity.class);
                    intent.putExtra("data",coals);
                    intent.putExtra("pcaResult",provinceCityArea);
                    startActivityForResult(intent,0);
                }else{
                    Intent data = new Intent();
                    data.putExtra("provinceCityArea",provinceCityArea);
                    setResult(RESULT_OK,data);
                    AreaSelectActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void init() {

    }



    @Override
    public void onRetryConnect() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.quxiao:
                mMaterialDialog.dismiss();
                break;
            case R.id.tijiao:
                // Confirms the typed coal-mine name: empty or blank text shows a toast and keeps
                // the dialog; otherwise coordinates are looked up again from the current area id
                // and the place is returned to the caller.
                String coal = cet.getText().toString().trim();
                if (TextUtils.isEmpty(coal)) {
                    Toast.makeText(this, getString(R.string.address_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                mMaterialDialog.dismiss();

                provinceCityArea.setLat(AreaDao.getLatandLonId(
                        provinceCityArea.getAreaId())[0]);
                provinceCityArea.setLon(AreaDao.getLatandLonId(
                        provinceCityArea.getAreaId())[1]);
                provinceCityArea.setCoalMine(coal);
                Intent intent = new Intent();
                intent.putExtra("provinceCityArea",provinceCityArea);
                setResult(RESULT_OK,intent);
                AreaSelectActivity.this.finish();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 is handled, which both colliery launches use. The colliery screen returns
        // the place under pcaResult, and it is passed on under provinceCityArea. Without data no
        // result is set, so the caller gets the default cancelled result, yet this screen still
        // closes.
        if (requestCode==0&&resultCode==RESULT_OK){
            if (data!=null){
                Intent intent2 = new Intent();
                intent2.putExtra("provinceCityArea",data.getSerializableExtra("pcaResult"));
                setResult(RESULT_OK,intent2);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the loading view left by an area tap that opened the colliery screen.
        showContent();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_province2;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen; the lines after it also close the city
        // and province pickers when their static instances are set.
        super.onBackPressed();
        finish();
        if (CitySelectActivity.instance != null) CitySelectActivity.instance.finish();
        if (ProvinceSelectActivity.instance != null) ProvinceSelectActivity.instance.finish();
    }
}
