/*
 * Year and month picker built from two NumberPickers in a horizontal LinearLayout. Setters return
 * this for chaining. Each show builds a new dialog from the current button texts and locale, while
 * the listener fields are read only when a button is clicked.
 */
package com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener.DateMonthDialogListener;
import com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月选择对话框：一列年份(前后各 10 年)、一列月份，默认当前年月。
 * 确认时回调 DateMonthDialogListener.onDateMonth(月, 该月第一天, 该月最后一天, 年, 月的文字)，
 * 月从 1 开始；取消时回调 OnCancelMonthDialogListener。
 */
public class RackMonthPicker {

    private final Context context;

    /**
     * The English default labels stay until setPositiveText or setNegativeText replaces them; a
     * change takes effect at the next show.
     */
    private String positiveText = "OK";

    private String negativeText = "Cancel";

    private Locale locale = Locale.getDefault();

    private DateMonthDialogListener dateMonthDialogListener;

    private OnCancelMonthDialogListener onCancelMonthDialogListener;

    /**
     * Only the dialog from the latest show is kept, and dismiss acts on that one.
     */
    private AlertDialog dialog;

    public RackMonthPicker(Context context) {
        this.context = context;
    }

    public RackMonthPicker setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public RackMonthPicker setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * 月份显示用的语言
     */
    public RackMonthPicker setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    /**
     * The click handler reads this field at click time, so a listener set after show is still used
     * by the visible dialog.
     */
    public RackMonthPicker setPositiveButton(DateMonthDialogListener dateMonthDialogListener) {
        this.dateMonthDialogListener = dateMonthDialogListener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener onCancelMonthDialogListener) {
        this.onCancelMonthDialogListener = onCancelMonthDialogListener;
        return this;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        final NumberPicker yearPicker = new NumberPicker(context);
        // If the current year is Y, the wheel runs from Y - 10 to Y + 10, and it does not wrap
        // past either end.
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 10);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 10);
        yearPicker.setValue(now.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);

        final String[] monthLabels = new String[12];
        // Only the first 12 short names are copied, so the label array matches the picker's 12
        // values.
        System.arraycopy(new DateFormatSymbols(locale).getShortMonths(), 0, monthLabels, 0, 12);
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(monthLabels);
        // Calendar.MONTH is zero-based, so +1 maps it onto the picker's 1 to 12 range.
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dateMonthDialogListener != null) {
                            int year = yearPicker.getValue();
                            int month = monthPicker.getValue();
                            Calendar calendar = Calendar.getInstance();
                            // Clearing first drops the current time fields, so the calendar holds
                            // exactly the first of the chosen month.
                            calendar.clear();
                            calendar.set(year, month - 1, 1);
                            // Taken from the calendar, so February gives 28 or 29 and April gives
                            // 30.
                            int endDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            dateMonthDialogListener.onDateMonth(month, 1, endDate, year, monthLabels[month - 1]);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onCancelMonthDialogListener != null) {
                            // The AlertDialog closes itself after this click either way; the
                            // listener gets the dialog object.
                            onCancelMonthDialogListener.onCancel(dialog);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
