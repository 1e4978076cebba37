/*
 * Second step of the place picker: it lists the cities of the province in the received
 * provinceCityArea. Tapping a city writes its id and name into that object and opens
 * AreaSelectActivity for the area. An OK answer from there is relayed to this screen's caller. An
 * answer with result code 10 opens a dialog that asks for a coal-mine name, stores it on the
 * returned place and sends that place back. A static instance field lets later screens close this
 * one.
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
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CitySelectActivity extends BaseTitleActivity implements View.OnClickListener{
    @ViewInject(R.id.province)
    private TextView province;
    @ViewInject(R.id.gridView)
    private GridView gridView;
    @ViewInject(R.id.back)
    private TextView back;
    private List<AreaDao> data = new ArrayList<>();
    private QuickAdapter<AreaDao> quickAdapter;
    private boolean selectcoal;
    private ProvinceCityArea provinceCityArea;
    /**
     * Set to the live screen in onInitBaseView so AreaSelectActivity can close it; onDestroy
     * clears it.
     */
    public static CitySelectActivity instance;
    /**
     * Place received with result code 10, kept until the coal-mine dialog is confirmed.
     */
    private ProvinceCityArea pcaResult;
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        instance = this;
        if (getIntent()!=null){
            provinceCityArea = (ProvinceCityArea) getIntent().getSerializableExtra("provinceCityArea");
            selectcoal = getIntent().getBooleanExtra("selectcoal", false);
            if (provinceCityArea!=null){
                // Cities load only when a province id is present; otherwise data stays the empty
                // list and the grid has no items.
                if (!TextUtils.isEmpty(provinceCityArea.getProvinceId())){
                    data = AreaDao.getCity(provinceCityArea.getProvinceId());
                }
                if (!TextUtils.isEmpty(provinceCityArea.getProvince())){
                    getTitleBar().setTitle(provinceCityArea.getProvince());
                    province.setText(provinceCityArea.getProvince());
                }
            }
        }
        initGridView();
        back.setOnClickListener(this);
        // The title-bar back closes this screen and the province picker, if it is open.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // Tapping a city writes its linkage id and name into the shared place object, then
                // hands it and selectcoal to AreaSelectActivity under request code 0.
                Intent intent = new Intent(CitySelectActivity.this,AreaSelectActivity.class);
                provinceCityArea.setCityId(String.valueOf(quickAdapter.getAll().get(position).getLinkageid()));
                provinceCityArea.setCity(String.valueOf(quickAdapter.getAll().get(position).getName()));
                intent.putExtra("provinceCityArea",provinceCityArea);
                intent.putExtra("selectcoal", selectcoal);
                startActivityForResult(intent,0);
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
                // The text comes from the dialog injected into mViewHolder; empty or blank input
                // shows a toast and keeps the dialog open.
                String coal = mViewHolder.cet.getText().toString().trim();
                if (TextUtils.isEmpty(coal)) {
                    Toast.makeText(this, getString(R.string.address_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                mMaterialDialog.dismiss();
                // The typed name is stored on the place received with code 10 and returned as the
                // result.
                pcaResult.setCoalMine(coal);
                Intent data1 = new Intent();
                data1.putExtra("provinceCityArea",pcaResult);
                setResult(RESULT_OK,data1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two answers to request 0 are handled: RESULT_OK relays the place under the same key and
        // closes; code 10 keeps the returned place and asks for a coal-mine name in a dialog.
        if (requestCode==0){
            if (resultCode==RESULT_OK&&data!=null){
                Intent intent = new Intent();
                intent.putExtra("provinceCityArea",data.getSerializableExtra("provinceCityArea"));
                setResult(RESULT_OK,intent);
                finish();
            }
            if (resultCode==10&&data!=null){
                pcaResult = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                mMaterialDialog = new MaterialDialog.Builder(this)
                        .customView(R.layout.dialog_input_coal,false)
                        .show();
                // The dialog's custom view is injected into mViewHolder, and its two buttons are
                // routed to onClick, whose tijiao and quxiao cases act on this dialog.
                View customView = mMaterialDialog.getCustomView();
                x.view().inject(mViewHolder, customView);
                mViewHolder.tijiao.setOnClickListener(this);
                mViewHolder.quxiao.setOnClickListener(this);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_province2;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (ProvinceSelectActivity.instance != null) ProvinceSelectActivity.instance.finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance that has already replaced it
        // stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Filled when the coal-mine dialog is shown; until then its fields are unset.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private class ViewHolder{
        @ViewInject(R.id.cet)
        private ClearEditText cet;
        @ViewInject(R.id.tijiao)
        private TextView tijiao;
        @ViewInject(R.id.quxiao)
        private TextView quxiao;
    }
}
