/*
 * Static date helpers that format epoch-second strings and Dates, and reformat a time string from
 * one pattern to another. An empty format falls back to "yyyy-MM-dd HH:mm".
 */
package com.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtil {
    private static final String DEFAULTFORMAT= "yyyy-MM-dd HH:mm";

    public static String timestampFormat(String timestamp,String format){
        if(TextUtils.isEmpty(timestamp)){
            return "";
        }
           // The string is read as seconds and scaled to milliseconds, so "1" becomes 1000 ms, one
           // second after the epoch, in the default time zone.
           long time=NumberParse.parseLong(timestamp);
           return timeFormat(new Date(time*1000),format);
    }

    public static String timeFormat(Date date ,String format){
        if(TextUtils.isEmpty(format)){
            format=DEFAULTFORMAT;
        }
       // A new formatter is made on every call, so no instance is shared between threads.
       SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
       return simpleDateFormat.format(date);
    }

    /**
     * Parses time with the pattern now, then prints it with format. Returns null when now is empty
     * or parsing fails.
     */
    public static  String timeFormat(String time,String now,String format){
      if(TextUtils.isEmpty(now)) return null;
        SimpleDateFormat nowSdf=new SimpleDateFormat(now);
        SimpleDateFormat formatsdf=new SimpleDateFormat(format);
        try {
            Date date=nowSdf.parse(time);
            return timeFormat(date,format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static  Date parseDate(String time,String format){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
        try {
           return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
