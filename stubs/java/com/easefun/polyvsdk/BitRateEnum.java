// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.BitRateEnum (not served by any registry):
// the display names of a video's bit rates; name i belongs to bit rate i + 1.
package com.easefun.polyvsdk;

public class BitRateEnum {

    private static final String[] NAMES = {"流畅", "高清", "超清"};

    public static String[] getBitRateNameArray(int dfNum) {
        int count = Math.max(0, Math.min(dfNum, NAMES.length));
        String[] names = new String[count];
        System.arraycopy(NAMES, 0, names, 0, count);
        return names;
    }
}
