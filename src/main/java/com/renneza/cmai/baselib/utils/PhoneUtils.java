package com.renneza.cmai.baselib.utils;

/**
 * Phone numbers for display.
 */
public class PhoneUtils {

    /**
     * An 11-digit mobile number with its middle four digits masked, e.g. 13812345678 gives
     * 138****5678. Anything else is returned as it is.
     */
    public static String hidePhoneNo(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
