/*
 * Hosts a route picker that collects a start area and a destination area, then returns them to the
 * caller. onCreate injects the views, wires the click handlers and loads the province fragment
 * into fl_container on first launch. The areaResult field holds the choice: it is restored from
 * the saved state or built empty, exposed through getAreaResult, and re-saved in
 * onSaveInstanceState. Confirm sends it back under SELECT_ROTE_RESULT with RESULT_OK once both
 * labels differ from the placeholder text.
 */
package com.dorratec.consignor.view.areaSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.manager.AppActivityManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;
import com.dorratec.consignor.view.areaSelect.entity.Area;
import com.dorratec.consignor.view.areaSelect.entity.AreaResult;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 城市选择Activity
 */
public class SelectRoteActivity extends BaseSupportActivity implements View.OnClickListener {
    /**
     * One key serves both the result Intent extra and the saved-state Bundle entry.
     */
    public static final String SELECT_ROTE_RESULT = "select_rote_result";

    public AreaResult getAreaResult() {
        return areaResult;
    }

    /**
     * Null until onCreate restores it from the saved state or calls initAreaResult, so
     * getAreaResult returns null before that.
     */
    private AreaResult areaResult;
    /**
     * These public aliases of injected views are assigned in onCreate and stay null until then.
     */
    public TextView destination;
    public TextView select;

    @ViewInject(R.id.tv_start_point)
    private TextView tv_start_point;
    @ViewInject(R.id.tv_start)
    private TextView tv_start;
    @ViewInject(R.id.tv_end)
    private TextView tv_end;
    @ViewInject(R.id.tv_destination)
    private TextView tv_destination;
    @ViewInject(R.id.ll_start)
    private LinearLayout ll_start;
    @ViewInject(R.id.ll_end)
    private LinearLayout ll_end;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    @ViewInject(R.id.topPanel)
    private LinearLayout topPanel;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.fl)
    private ScrollView fl;
    public TextView start;

    /**
     * Starts with empty Area objects, so getStart and getEnd return instances rather than null.
     */
    private void initAreaResult() {
        areaResult = new AreaResult();
        Area start = new Area();
        Area end = new Area();
        areaResult.setEnd(end);
        areaResult.setStart(start);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectrote);
        // Injection has to come before the setOnClickListener calls that follow; otherwise they
        // would run on null fields.
        x.view().inject(this);
        // Registered with the activity manager here and removed again in onDestroy.
        AppActivityManager.getInstance().pushOneActivity(this);
        ll_start.setOnClickListener(this);
        ll_end.setOnClickListener(this);
        fl_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        start = tv_start;
        destination = tv_destination;
        select = tv_select;
        // On recreation the fragment manager restores the existing fragments, so loading the root
        // fragment again would add a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ProvinceFragment.newInstance(1));
        }
        // On recreation the saved start and end areas are restored; otherwise they start empty.
        if (savedInstanceState != null) {
            areaResult = (AreaResult) savedInstanceState.getSerializable(SELECT_ROTE_RESULT);
        }
        // This also covers a saved Bundle that has no entry under the key.
        if (areaResult == null) {
            initAreaResult();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start:
                tv_select.setText("请选择出发地");
                // The two rows differ only in the prompt text and the argument passed to
                // ProvinceFragment.newInstance: 1 for the start row and 2 for the end row.
                startWithPop(ProvinceFragment.newInstance(1));
                break;
            case R.id.ll_end:
                tv_select.setText("请选择到达地");
                startWithPop(ProvinceFragment.newInstance(2));
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Both labels are trimmed and compared with the placeholder "请选择...". If either
                // still matches, a toast is shown and the break keeps the activity open.
                if ("请选择...".equals(tv_start.getText().toString().trim()) || "请选择...".equals(tv_destination.getText().toString().trim())) {
                    Toast.makeText(this, "出发地和目的地不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                // The caller reads the extra back as a Serializable under SELECT_ROTE_RESULT.
                intent.putExtra(SELECT_ROTE_RESULT, areaResult);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the same selection after the activity is recreated.
        outState.putSerializable(SELECT_ROTE_RESULT, areaResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the pushOneActivity call in onCreate.
        AppActivityManager.getInstance().popOneActivity(this);
    }
}
