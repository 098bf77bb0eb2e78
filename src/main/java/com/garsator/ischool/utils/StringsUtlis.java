/*
 * Stateless string helpers: phone and ID-number checks, price markup, two-decimal formatting,
 * timestamp and date formatting, date differences, and map-to-JSON wrapping. Every method builds
 * its own formatter per call, so nothing is shared between callers.
 */
package com.garsator.ischool.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringsUtlis {
    public static boolean isMobileNO(String mobiles) {
        // Matches exactly 11 digits that start with 1 and whose second and third digits fall in
        // the listed sets.
        Pattern p = Pattern.compile("^1(3[0-9]|4[57]|5[0-9]|7[0678]|8[0-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isLegalId(String id) {
        // Accepts 15 digits, or 17 digits followed by a digit or X. Uppercasing first lets a
        // trailing lowercase x pass too.
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
            return true;
        return false;
    }

    /**
     * Appends s to s1 and wraps everything after the first '.' in a small tag. For example,
     * s="12.50" and s1="¥" give "¥12.<small>50</small>". An empty s returns s1 unchanged.
     */
    public static String initZiTi(String s, String s1) {
        char[] arr = s.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            s1 = s1 + arr[i];

            if (arr[i] == '.')
                s1 = s1 + "<small>";
            if (i == arr.length - 1)
                s1 = s1 + "</small>";

        }
        return s1;
    }


    public static String initDecimals(double price) {
        // "#.00" always gives two decimals but no required integer digit. So 3.456 gives "3.46",
        // and 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(price);
    }

    public static String initDecimals(String price) {
        // A non-numeric or null price throws from parseDouble.
        double mPricr = Double.parseDouble(price);
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(mPricr);
    }

    public static String initTime(String date, String type) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(type);
        // date holds seconds since the epoch, so it is scaled to milliseconds. It is formatted in
        // the device's default time zone.
        String time = sdf.format(new Date(Long.parseLong(date) * 1000L));
        return time;
    }

    public static String initTime(Date date, String type) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(type);
        return sdf.format(date);
    }


    public static String getDay(String time) {
        String initDateTime = new String();
        // If the text doesn't fit "yyyy-MM-dd HH:mm:ss", this returns null.
        Date date = getCalendarByInintData(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int hour = c.get(Calendar.HOUR_OF_DAY);// 24小时制
        if (true) {
            // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so
            // "2017-08-05 10:00:00" gives "2017-8-5".
            initDateTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        }
        return initDateTime;
    }

    private static Date getCalendarByInintData(String initDateTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datas = null;
        try {
            datas = sdf1.parse(initDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datas;
    }


    /**
     * 计算两个日期之间相差的天数
     *
     * @param sDate 较小的时间
     * @param eDate 较大的时间
     * @return 相差天数
     */
    public static String twoDateDistance(String sDate, String eDate) {
        if (sDate != null && eDate != null) {
            // The pattern has no space between the date and the time, so inputs must look like
            // "2017-08-1214:00:00".
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
            try {
                Calendar c1 = Calendar.getInstance();
                Calendar c2 = Calendar.getInstance();
                c1.setTime(df.parse(sDate));
                c2.setTime(df.parse(eDate));
                // A start later than the end yields "" rather than a negative count.
                if (c1.getTimeInMillis() > c2.getTimeInMillis())
                    return "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date d1 = df.parse(sDate);
                Date d2 = df.parse(eDate);
                // Integer division drops partial days, so a 36-hour gap gives "1".
                long days = (d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000);
                String s= days+"";
                return s;
            } catch (Exception e) {

            }
        }
        return "";
    }
    /**
     * 计算两个日期相差的小时
     * 日期格式如 2017年08月12日14:00
     */
    public static String twoDateDistance2(String sDate, String eDate) {
        if (sDate != null && eDate != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            Calendar c1 ;
            Calendar c2;
            Date date;
            try {
                c1 = Calendar.getInstance();
                c2 = Calendar.getInstance();
                c1.setTime(df.parse(sDate));
                c2.setTime(df.parse(eDate));
                //两个时间相差的时间
                long a=c2.getTimeInMillis()-c1.getTimeInMillis();
                // An end time earlier than the start gives "".
                if (a < 0)
                    return "";
                date=new Date(a);

                // 差值按 GMT 格式化，避免本地时区偏移；小时按总数算，满 24 小时不回绕
                SimpleDateFormat hourFormat = new SimpleDateFormat("mm分钟");
                hourFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                // For example, 2017年08月12日14:00 to 2017年08月13日16:30 is 26.5 hours, which gives
                // "26小时30分钟".
                return String.format("%02d小时", a / (60 * 60 * 1000)) + hourFormat.format(date).toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    public static <K, V> String convertJson(String jsonName, Map<K, V> map) {
        String dataStr = "";
        JSONObject obj = new JSONObject(map);
        // An empty jsonName returns the map itself as JSON. Otherwise the map is nested under that
        // key, so {"a":1} with "data" becomes {"data":{"a":1}}.
        if (jsonName.equals(""))
            dataStr = obj.toString();
        else {

            JSONObject object = new JSONObject();
            try {
                object.put(jsonName, obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataStr = object.toString();
        }

        return dataStr;
    }

}
