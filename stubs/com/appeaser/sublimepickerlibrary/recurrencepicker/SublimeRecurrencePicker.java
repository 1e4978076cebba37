// Stand-in for SublimePicker (not served by any registry): the app only names the recurrence
// option type in its listener signatures. The date-only picker here reports no recurrence (null).
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
    }
}
