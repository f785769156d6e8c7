/*
 * Holds server base addresses and relative page paths; BASE_URL ends in a slash, the other two
 * bases do not, and every path begins with one, so paths append directly to those two bases.
 */
package com.renneza.cmai.baselib.http;

public class Url {
    public static final String BASE_URL = "https://doctor-app.clinic-host.example/api/";
    public static final String MEDICAL_URL = "https://yun.clinic-host.example";
    public static final String BASE_WEB_URL = "https://h5.clinic-host.example";
    public static final String PRIVACY = "/doctor/graspJfUserAgreement";
    public static final String SHOPPING_URL = "/doctor/shopPoints";
    public static final String zwDownPage = "/doctor/zwDownPage";
}
