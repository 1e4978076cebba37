/*
 * Hosts a SublimePicker date, time and recurrence widget inside a dialog and reports the outcome
 * to a Callback. onCreateView inflates the picker, reads optional SublimeOptions and a title from
 * the arguments, and initializes the picker with mListener. mListener forwards set and cancel
 * events to the callback. A cancel through the picker both notifies the callback and dismisses,
 * while cancelling the dialog itself goes through onCancel.
 */
package com.dorratec.consignor.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.dorratec.consignor.R;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SublimePickerFragment extends DialogFragment {

    SublimePicker mSublimePicker;
    Callback mCallback;
    /**
     * Forwards picker events. With no callback set the events are dropped, but a cancel from the
     * picker still dismisses the dialog.
     */
    SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null)
                mCallback.onCancelled();
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                            SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // The fragment does not dismiss itself here; the callback receives the date, hour,
            // minute and recurrence values unchanged.
            if (mCallback != null) {
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute,
                        recurrenceOption, recurrenceRule);
            }
        }
    };
    private String title = "";
    DateFormat mDateFormatter = DateFormat.getDateInstance(
            DateFormat.MEDIUM, Locale.getDefault());
    DateFormat mTimeFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT, Locale.getDefault());

    public SublimePickerFragment()
    {
        // Only the time formatter is pinned to GMT+8. The date formatter keeps the device's
        // default zone.
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Must be set before picker events arrive; while it is null those events reach no one.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSublimePicker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);
        Bundle arguments = getArguments();

        SublimeOptions options = null;
        if (arguments != null) {
            // Options come from the "SUBLIME_OPTIONS" parcelable. Without arguments, null is
            // passed to initializePicker.
            options = arguments.getParcelable("SUBLIME_OPTIONS");
        }

        String tips = arguments != null ? arguments.getString("title") : null;

        //Initialize the picker
        mSublimePicker.initializePicker(options, mListener);
        // The extra title header is shown only for a non-empty "title" argument, and its text
        // color is set to white before it is displayed.
        if (!TextUtils.isEmpty(tips)) {
            mSublimePicker.setTitleColorEx(ContextCompat.getColor(getActivity(), R.color.white));
            mSublimePicker.displayExPicker(tips);
        }

        return mSublimePicker;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null)
            mCallback.onCancelled();
    }

    /**
     * Receives the picker's outcome; onCancelled can come from either the picker or the dialog.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                     int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }
}
