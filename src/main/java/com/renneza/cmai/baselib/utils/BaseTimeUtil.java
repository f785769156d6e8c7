package com.renneza.cmai.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in a SimpleDateFormat pattern, in the device's time zone.
 */
public class BaseTimeUtil {

    /** The year alone, e.g. "2024". */
    public static final String dateFormatY = "yyyy";

    /**
     * Now in format, e.g. getCurrentDate("yyyy") gives "2024".
     */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
