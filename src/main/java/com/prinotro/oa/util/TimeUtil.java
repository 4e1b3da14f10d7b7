/*
 * Turns two "yyyy-MM-dd HH:mm:ss" strings into a whole-day difference labeled with 天.
 */
package com.prinotro.oa.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * 两个时间（yyyy-MM-dd HH:mm:ss）相差的整天数，如"3天"；结束早于开始时为负数
     */
    public static String getTimeDifference(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        //按UTC计算，避免夏令时造成的误差
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
            // Integer division truncates toward zero: 47 hours gives "1天", and -47 hours gives
            // "-1天".
            return diff / (24 * 60 * 60 * 1000) + "天";
        } catch (ParseException e) {
            // Unparseable input is rethrown unchecked, so callers need no try block but must pass
            // valid strings.
            throw new IllegalArgumentException(e);
        }
    }
}
