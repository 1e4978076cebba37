/*
 * Builds a NORMAL_TYPE SweetAlertDialog with a title, content and a confirm button in the btn_blue
 * color, shows it at once, and returns it so the caller can keep a reference for tracking or later
 * dismissal. The three overloads differ only in the confirm button's text and in what happens when
 * it is pressed.
 */
package com.dorratec.consignor.moudle.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorratec.consignor.R;

public class DialogUtils {
    /**
     * 通知中带title的弹窗类对话框
     */
    public static SweetAlertDialog displayNoticeDialog(Activity context, String title, String content) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(title).setConfirmText("确定");
        pDialog.setContentText(content);
        pDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
        return pDialog;
    }

    /**
     * 带确认回调的通知对话框
     */
    public static SweetAlertDialog displayNoticeDialog(Activity context, String title, String content,SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(title).setConfirmText("确定");
        pDialog.setContentText(content);
        pDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        pDialog.setConfirmClickListener(listener).show();
        return pDialog;
    }

    /**
     * 可自定义确认按钮文字、带确认回调的通知对话框
     */
    public static SweetAlertDialog displayNoticeDialog(Activity context,String confileText, String title, String content,SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(title).setConfirmText(confileText);
        pDialog.setContentText(content);
        pDialog.setConfirmTextColor(ContextCompat.getColor(context, R.color.btn_blue));
        pDialog.setConfirmClickListener(listener).show();
        return pDialog;
    }
}
