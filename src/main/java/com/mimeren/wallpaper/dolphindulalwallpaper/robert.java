package com.mimeren.wallpaper.dolphindulalwallpaper;

/**
 * One ad slot of the remote config, from a comma-separated AdConfig slot string in the order
 * type,unit,wait,showLimit,clickLimit,delay,interval,limit. Parts the string lacks stay "" and 0.
 */
public class robert {
    String adType;
    String adUnitId = "";
    long waitMillis;
    long showLimit;
    long clickLimit;
    long delay;
    long interval;
    long limit;

    robert(String slot) {
        String[] parts = slot.split(",");
        long[] numbers = new long[6];
        for (int i = 2; i < parts.length && i < 8; i++) {
            numbers[i - 2] = Long.parseLong(parts[i]);
        }
        adType = parts[0];
        if (parts.length > 1) {
            adUnitId = parts[1];
        }
        waitMillis = numbers[0];
        showLimit = numbers[1];
        clickLimit = numbers[2];
        delay = numbers[3];
        interval = numbers[4];
        limit = numbers[5];
    }
}
