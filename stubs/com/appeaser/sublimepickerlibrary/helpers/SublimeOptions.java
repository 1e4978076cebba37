// Stand-in for SublimePicker (not served by any registry): the picker options the app sets. It is
// passed to the picker fragment as a Parcelable argument. The stand-in picker only picks a date, so
// the options keep nothing.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {

    public static final int ACTIVATE_DATE_PICKER = 1;

    public enum Picker {
        DATE_PICKER
    }

    public void setPickerToShow(Picker pickerToShow) {
    }

    public void setDisplayOptions(int displayOptions) {
    }

    public void setCanPickDateRange(boolean canPickDateRange) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions();
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
