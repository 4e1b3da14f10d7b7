/*
 * Global mutable state shared across the app through public static fields: device and screen
 * details, the logged-in user's profile and permission flags, plus fixed server addresses.
 */
package com.prinotro.oa.app;

public class Constant {
    public static String PHONE;
    public static String MAC;
    public static String IMEI;
    public static String MACHINE_ID;
    public static String VERSION;
    public static String CHANNEL;
    public static int VERSION_INT;
    public static float SCREEN_WIDTH;
    public static float SCREEN_HEIGHT;
    public static float SCREEN_DENSITY;
    //服务器地址
    public static final String URL = "http://www.oa-server.example/";
    //检测版本地址
    public static final String OFFLINE_CHECK_VERSION = "http://203.0.113.188/oa/";
    /**
     * Built from URL at compile time, so changing URL also moves this address; App passes it to
     * HttpServletAddress as the online server.
     */
    public static final String ONLINE_CHECK_VERSION = URL + "oa/";

    public static String USER_ID;
    public static String NAME;
    public static String APARTMENT;
    public static String ADDRESS;
    public static String SEX;
    public static String BIRTHDAY;
    public static String EMAIL;

    public static boolean PERMISSION_REVIEW = false;
    public static boolean PERMISSION_REJECT = false;
}
