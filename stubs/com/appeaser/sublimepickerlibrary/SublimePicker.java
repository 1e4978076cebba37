// Stand-in for SublimePicker (not served by any registry): a date picker view built on Android's
// DatePicker, with an optional title header and cancel / OK buttons. OK reports the picked day
// (at the current time of day) to the listener; cancel calls onCancelled.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private final TextView titleView;
    private final DatePicker datePicker;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        titleView.setGravity(Gravity.CENTER);
        // A dark header, so the light title colour the app sets stays readable.
        titleView.setBackgroundColor(0xFF455A64);
        titleView.setPadding(0, 24, 0, 24);
        addView(titleView);

        datePicker = new DatePicker(context);
        addView(datePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelled();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date = Calendar.getInstance();
                date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                listener.onDateTimeRecurrenceSet(SublimePicker.this, new SelectedDate(date),
                        date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), null, null);
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }

    /**
     * Only the date picker exists here, so the options change nothing.
     */
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        this.listener = listener;
    }

    public void setTitleColorEx(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Shows the extra header with the given title.
     */
    public void displayExPicker(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }
}
