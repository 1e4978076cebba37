/*
 * Shows a two-tab header, driver and car, plus a back button. Tapping a tab swaps the filled and
 * outlined backgrounds and the text colours so that only the chosen tab looks selected. The back
 * button finishes the activity.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyMotorcadeActivity extends BaseSupportActivity implements View.OnClickListener{


    @ViewInject( value = R.id.my_driver)
    private TextView my_driver;
    @ViewInject( value = R.id.my_car)
    private TextView my_car;
    @ViewInject( value = R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject( value = R.id.fl_container)
    private FrameLayout fl_container;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before injection, because the injected views are looked up in
        // it.
        setContentView(R.layout.activity_mymotorcade);
        x.view().inject(this);
        bindEvent();
    }

    private void bindEvent(){
        fl_back.setOnClickListener(this);
        my_driver.setOnClickListener(this);
        my_car.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.fl_back:
                finish();
                break;
            case R.id.my_car:
                ChangTiltleState(1);
                break;
            case R.id.my_driver:
                ChangTiltleState(0);
                break;
        }
    }


    /**
     * An index of 0 highlights the driver tab. Any other index, as passed by the car tab,
     * highlights the car tab.
     */
    private void ChangTiltleState(int index) {
        if(index==0){
            my_driver.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_left_button));
            my_driver.setTextColor(getResources().getColor(R.color.white));
            my_car.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_stroke_right_button));
            my_car.setTextColor(getResources().getColor(R.color.text_black));
        }else{
            my_driver.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_stroke_left_button));
            my_driver.setTextColor(getResources().getColor(R.color.text_black));
            my_car.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_right_button));
            my_car.setTextColor(getResources().getColor(R.color.white));
        }

    }

}
