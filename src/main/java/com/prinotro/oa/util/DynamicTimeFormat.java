/*
 * A DateFormat that only formats dates. It picks a pattern by comparing the date's calendar year
 * and day of year with now, then places the result into the caller's format string at its %s.
 */
package com.prinotro.oa.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 刷新头的时间：今天只显示时分，今年显示月日，否则显示年月日，填入格式中的%s
 */
public class DynamicTimeFormat extends DateFormat {
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        mFormat = format;
        // DateFormat's own calendar and numberFormat fields are filled so that inherited methods
        // reading them get values, though format builds its own Calendar and SimpleDateFormat.
        calendar = Calendar.getInstance(Locale.CHINA);
        numberFormat = NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        String pattern;
        // The year is checked first, so a time from the previous calendar year gets the full
        // pattern even if it was only minutes ago across New Year.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        // mFormat needs one %s for the time; a format with another specifier, such as %d, throws
        // when given the time string.
        return toAppendTo.append(String.format(mFormat, time));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
