/*
 * An activity with a list, a loading-status layout and a pull-to-refresh layout, all bound from
 * v2_find_car_order_activity. Because init and onRetryConnect are empty, it loads no data and does
 * nothing on retry.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.os.Bundle;
import android.widget.ListView;

import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FindCar_Order_v2_Activity extends BaseTitleActivity {


    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;


    @Override
    protected int getContentView() {
        return R.layout.v2_find_car_order_activity;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Binds the three annotated fields by their ids.
        x.view().inject(this);
    }

    @Override
    protected void init() {

    }


    @Override
    public void onRetryConnect() {

    }

}
