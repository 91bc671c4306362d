/*
 * Holds fixed integer limits and a region code list as public static fields. Several values appear
 * two or three times under separate names ending in A or B, so each copy must be changed on its
 * own.
 */
package app.constants;

/**
 * 应用限制常量
 */
public class AppLimits {
    public static final int dayMinutes = 1440;
    public static final int countFive = 5;
    public static final int countTen = 10;
    public static final int countThirty = 30;
    public static final int countThree = 3;
    public static final int countSix = 6;
    public static final int countEighteen = 18;
    public static final int countOneTwenty = 120;
    public static final int countTenB = 10;
    public static final int countThirtyB = 30;

    public static final int dayMinutesB = 1440;
    public static final int countFiveB = 5;

    public static final int dayMinutesA = 1440;
    public static final int countThreeB = 3;
    public static final int countSixB = 6;

    /**
     * Five six-digit codes joined by '|'. Unlike the other fields it is not final, so it can be
     * reassigned at run time.
     */
    public static String regionCodes = "140000|120000|060100|110000|130000";
}
