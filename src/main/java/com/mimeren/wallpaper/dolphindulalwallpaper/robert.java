package com.mimeren.wallpaper.dolphindulalwallpaper;

/**
 * One ad slot of the remote config, from a comma-separated AdConfig slot string in the order
 * type,unit,wait,peek,easton,delay,interval,limit. Parts the string lacks stay "" and 0.
 */
public class robert {
    String saroj;
    String thames = "";
    long footnote;
    long peek;
    long easton;
    long statements;
    long dawn;
    long casper;

    robert(String slot) {
        String[] parts = slot.split(",");
        long[] numbers = new long[6];
        for (int i = 2; i < parts.length && i < 8; i++) {
            numbers[i - 2] = Long.parseLong(parts[i]);
        }
        saroj = parts[0];
        if (parts.length > 1) {
            thames = parts[1];
        }
        footnote = numbers[0];
        peek = numbers[1];
        easton = numbers[2];
        statements = numbers[3];
        dawn = numbers[4];
        casper = numbers[5];
    }
}
