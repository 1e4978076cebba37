package com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker;

public class RackMonthPicker  {
}
