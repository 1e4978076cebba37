package com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener;

/**
 * Description：年月份选择器选择后的返回接口<br/>
 */
public interface DateMonthDialogListener {
    /**
     * Description:<br/>
     *      日期选择后返回的结果<br/>
     * Parameter:<br/>
     *      year:        选择的年份<br/>
     *      month:       选择的月份<br/>
     *      startYear:   可选择的开始年份<br/>
     *      startMonth:  可选择的开始月份<br/>
     *      monthLabel:  月的文字显示<br/>
     */
    public void onDateMonth(int year ,int month ,int startYear ,int startMonth ,String monthLabel );
}
