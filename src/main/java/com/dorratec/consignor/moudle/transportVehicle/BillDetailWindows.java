/*
 * Wraps a transparent Dialog that shows four text values of a bill. The constructor inflates
 * pop_bill_detail_window once and makes both the close icon and the root layout dismiss the
 * dialog. show fills the texts and displays the dialog, and dismiss closes it only if it is
 * showing. One instance can be shown again and again with new values.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;

public class BillDetailWindows {
    private Dialog customDialog;
    private TextView sender_car;
    private TextView recver_car;
    private TextView kuiTonsNum;
    private TextView driver_name_and_lic;
    private ImageView close;
    private RelativeLayout rootLayout;

    public BillDetailWindows(final Context context) {
        // Inflated with no parent; the dialog's setContentView gives the view its window.
        View view2 = LayoutInflater.from(context).inflate(R.layout.pop_bill_detail_window, null);
        sender_car = (TextView) view2.findViewById(R.id.sender_car);
        recver_car = (TextView) view2.findViewById(R.id.recver_car);
        kuiTonsNum = (TextView) view2.findViewById(R.id.kuiTonsNum);
        driver_name_and_lic = (TextView) view2.findViewById(R.id.driver_name_and_lic);
        close = (ImageView) view2.findViewById(R.id.close);

        rootLayout = (RelativeLayout) view2.findViewById(R.id.custom_root_layout);
        customDialog = new Dialog(context, R.style.myTransparent);
        customDialog.setContentView(view2);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              customDialog.dismiss();
            }
        });
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }



    /**
     * The argument order differs from the field order: the amount comes first, then sender,
     * receiver, and driver name with licence.
     */
    public void show(String kuiTonsNum ,String senderCar,String recverCar,String driverNameAndLic) {

        driver_name_and_lic.setText(driverNameAndLic);

        sender_car.setText(senderCar);

        recver_car.setText(recverCar);
        this.kuiTonsNum.setText(kuiTonsNum);

        // A dialog already on screen is hidden first and then shown again with the new texts.
        if( customDialog!=null && customDialog.isShowing()){
             customDialog.hide();
        }
        customDialog.show();


    }
    public void dismiss(){
        if(customDialog==null) return;
        if( customDialog!=null && customDialog.isShowing()){
            customDialog.dismiss();
        }
    }
}
