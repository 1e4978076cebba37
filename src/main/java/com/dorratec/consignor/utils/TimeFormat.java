/*
 * Turns epoch timestamps into display text, mostly in the GMT+8 zone. long inputs are
 * milliseconds, while double, Double and String inputs are seconds that get multiplied by 1000;
 * getLongTime does this for several String overloads. Methods that compare with the current time
 * give labels such as 今天 or minutes and hours ago for recent times, and a dated form past a
 * cutoff. The rest give fixed patterns. No state is kept: formatters are created per call and the
 * clock is read on each call.
 */
package com.dorratec.consignor.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormat {

    /**
     * Relative label for a millisecond timestamp. The gap is an absolute value, so a time 5
     * minutes ahead also reads as 5 minutes ago. Example: 150000 ms ago gives 150000 / 60000 = 2,
     * shown as 2分钟前. From 24 hours on, the full yy-MM-dd HH:mm in GMT+8 is shown instead.
     */
    public static String getTimeStr(long ts) {
        Date date = new Date(ts);

        long last = System.currentTimeMillis();

        Date nowDate = new Date(last);
        long nowTs = Math.abs(nowDate.getTime() - ts);

        String timeStr;

        if (nowTs < 60 * 1000) {
            timeStr = "刚刚";
        } else if (nowTs >= 60 * 1000 && nowTs < 3600 * 1000) {
            long xu = nowTs / 60000;
            timeStr = xu + "分钟前";
        } else if (nowTs >= 3600 * 1000 && nowTs < 3600 * 1000 * 24) {
            long xu = nowTs / (3600000);
            timeStr = xu + "小时前";
        } else {
            SimpleDateFormat formatNear = new SimpleDateFormat("yy-MM-dd HH:mm");
            formatNear.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            timeStr = formatNear.format(date);
        }
        return timeStr;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * array. A Monday gives 2 - 1 = 1 and so 星期一. The weekday is read in GMT+8.
     */
    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        aCalendar.setTime(date);
        int x = aCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (x < 0) {
            x = 0;
        }
        return weekOfDays[x];
    }

    /**
     * Takes seconds and prefixes the GMT+8 weekday to a relative label for up to seven days
     * (604800000 ms); past that only yy-MM-dd HH:mm is shown. Example: 90 seconds old gives 90000
     * ms, so 90000 / 60000 = 1, and the text is the weekday, a space, then 1分钟前. From one to seven
     * days old, the weekday is joined to HH:mm with no space.
     */
    public static String getTimeStr(double ts) {
        long tmp = (long) (ts * 1000);

        Date date = new Date(tmp);

        long last = System.currentTimeMillis();

        Date nowDate = new Date(last);
        long nowTs = Math.abs(nowDate.getTime() - tmp);

        String timeStr;


        long xu;
        if (nowTs < 24 * 3600 * 1000l * 7) {
            if (nowTs < 60 * 1000) {
                xu = nowTs / 1000;
                timeStr = getWeekOfDate(date) + " " + xu + "秒前";
            } else if (nowTs >= 60 * 1000 && nowTs < 3600 * 1000) {
                xu = nowTs / 60000;
                timeStr = getWeekOfDate(date) + " " + xu + "分钟前";
            } else if (nowTs >= 3600 * 1000 && nowTs < 3600 * 1000l * 24l) {
                xu = nowTs / (3600000);

                timeStr = getWeekOfDate(date) + " " + xu + "小时前";
            } else {
                SimpleDateFormat formatNow = new SimpleDateFormat("HH:mm");
                formatNow.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                timeStr = getWeekOfDate(date) + formatNow.format(date);
            }

        } else {
            SimpleDateFormat formatNear = new SimpleDateFormat("yy-MM-dd HH:mm");
            formatNear.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            timeStr = formatNear.format(date);
        }
        return timeStr;
    }

    /**
     * Returns 今天 when the timestamp falls on the current GMT+8 day, otherwise yy-MM-dd. Both
     * returned strings come from formatters in the device's default zone. The pattern 今天 has no
     * ASCII letters, so SimpleDateFormat copies it as literal text.
     */
    public static String getDateStr(long ts) {
        Date date = new Date(ts);

        SimpleDateFormat formatfull = new SimpleDateFormat("yyyy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (!formatfull.format(date).equals(formatfull.format(new Date()))) {// 不是今天
            return new SimpleDateFormat("yy-MM-dd").format(date);
        } else {
            return new SimpleDateFormat("今天").format(date);
        }
    }

    public static String getDateStr2(long ts) {
        Date date = new Date(ts);
        SimpleDateFormat formatfull = new SimpleDateFormat("MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatfull.format(date);
    }


    /**
     * Result is yyyy-MM-dd in the device's default zone, unlike the GMT+8 overloads around it.
     */
    public static String getDateStr3(long ts) {
        Date date = new Date(ts);

        SimpleDateFormat nian = new SimpleDateFormat("yyyy-MM-dd");
        nian.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        return new SimpleDateFormat("yyyy-MM-dd").format(date);

    }


    public static String getDateStr4(long ts) {
        Date date = new Date(ts);

        // The 年, 月 and 日 markers are not pattern letters, so they print literally after the year,
        // month and day.
        SimpleDateFormat nian = new SimpleDateFormat("yyyy年MM月dd日");
        nian.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        return nian.format(date);

    }


    public static String getDateStrYear(long ts) {
        Date date = new Date(ts);

        SimpleDateFormat formatfull = new SimpleDateFormat("yy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        return formatfull.format(date);

    }


    /**
     * A String that is not a number comes back from getLongTime as 0, so it formats as the GMT+8
     * date of the epoch start.
     */
    public static String getDateStr2(String ts) {
        long data = getLongTime(ts);
        Date date = new Date(data);
        SimpleDateFormat formatfull = new SimpleDateFormat("MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatfull.format(date);
    }

    /**
     * 时间戳转日期格式
     */
    public static String getDateStr3(String ts) {
        // Unlike the other String overloads, Double.valueOf runs outside any try, so a non-numeric
        // ts throws NumberFormatException and a null ts throws NullPointerException to the caller.
        long t = 0;
        Double d = Double.valueOf(ts);
        if (ts != null && d != null) {
            t = (long) (d * 1000);
        }
        Date date = new Date(t);
        SimpleDateFormat formatfull = new SimpleDateFormat("yyyy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatfull.format(date);
    }

    /**
     * Today in GMT+8 gives 今天 plus HH:mm, and other days give MM-dd HH:mm; both are printed in the
     * device's default zone. Unparseable text leaves t at 0 after printing the stack trace, so it
     * shows as the epoch start instead of failing.
     */
    public static String getTimeStr(String ts) {
        long t = 0;
        try {
            Double d = Double.valueOf(ts);

            if (ts != null && d != null)
                t = (long) (d * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date date = new Date(t);
        SimpleDateFormat formatfull = new SimpleDateFormat("yyyy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (!formatfull.format(date).equals(formatfull.format(new Date()))) {// 不是今天
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        } else {
            return new SimpleDateFormat("今天 HH:mm").format(date);
        }


    }

    public static String getTimeStrEx(String ts) {
        long data = getLongTime(ts);
        return getTimeStr(data);
    }

    public static String getTimeStr2(String ts) {
        long t = 0;
        try {
            t = (long) (Double.valueOf(ts) * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Date date = new Date(t);
        SimpleDateFormat formatfull = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatfull.format(date);
    }

    public static String getTimeStr3(String ts) {
        long t = 0;
        try {
            t = (long) (Double.valueOf(ts) * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Date date = new Date(t);
        SimpleDateFormat formatfull = new SimpleDateFormat("yy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatfull.format(date);
    }

    public static String getDateStr(Double ts) {
        long t = (long) (ts * 1000);

        Date date = new Date(t);

        SimpleDateFormat formatfull = new SimpleDateFormat("yyyy-MM-dd");
        formatfull.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        return formatfull.format(date);

    }

    /**
     * No zone is set, so this text follows the device's default zone, not GMT+8.
     */
    public static String getTimeStrYmdhm(String ts) {
        long t = 0;
        try {
            t = (long) (Double.valueOf(ts) * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Date date = new Date(t);

        SimpleDateFormat formatfull = new SimpleDateFormat("yy-MM-dd HH:mm");
        return formatfull.format(date);

    }

    /**
     * The cast cuts any fraction below one millisecond: 1.9999 gives 1999.9, which becomes 1999.
     * Null or non-numeric text is caught, its stack trace printed, and 0 returned, so callers
     * cannot tell a failure from a real zero.
     */
    public static long getLongTime(String ts) {
        long t = 0;
        try {
            t = (long) (Double.valueOf(ts) * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Parses a yy-MM-dd date in the device's default zone and returns epoch seconds with three
     * decimals, or "" for text that is not such a date.
     */
    public static String getCurrentTimeMillis(String datetime) {
        String datetime2 = "";
        NumberFormat numberFormat = new DecimalFormat("#.000");

        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            return datetime2;
        }

        // getTime() / 1000 is long division, so the fraction is gone before widening to double and
        // the decimals are always 000. Example: 1500 ms becomes 1, then 1.000.
        double s = date.getTime() / 1000;
        datetime2 = numberFormat.format(s);
        return datetime2;
    }

    /**
     * 按日期（忽略时分秒）比较两个时间，currDate 晚于 newDate 时返回 true
     *
     * @throws ParseException
     */
    public static boolean compareDate(Date currDate, Date newDate) throws ParseException {
        // Formatting and parsing back cuts both dates to midnight of their GMT+8 day. So 01:00 and
        // 23:00 on the same day compare equal and give false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
//将currTime转换成String
        String currTime = sdf.format(currDate);
//再将currTime转换成Date，其目的是后续为date对象Format成我们想要的格式使用
        Date date2 = sdf.parse(currTime);

//将newsTime转换成String
        String newsTime = sdf.format(newDate);
//再将newsTime转换成Date，其目的是后续为nDate对象Format成我们想要的格式使用
        Date date = sdf.parse(newsTime);

//创建两个cal对象
        Calendar currCal = Calendar.getInstance();
        Calendar newCal = Calendar.getInstance();
        currCal.setTime(date2);
        newCal.setTime(date);
//如果currTime大于newsTime时间则返回true
        if (currCal.compareTo(newCal) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Parses yyyy-MM-dd as midnight in GMT+8; text that does not match throws ParseException to
     * the caller.
     */
    public static Date format(String sdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.parse(sdate);
    }
}
