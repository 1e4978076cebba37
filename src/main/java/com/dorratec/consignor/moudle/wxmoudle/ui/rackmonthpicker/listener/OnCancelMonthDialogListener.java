package com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener;

import android.support.v7.app.AlertDialog;

/**
 * Description：按钮取消监听<br/>
 */
public interface OnCancelMonthDialogListener {
    /**
     * Description:<br/>
     *     取消操作<br/>
     * Parameter:<br/>
     *     dialog: 当前选择的Dialog<br/>
     */
    public void onCancel (final AlertDialog dialog);
}
