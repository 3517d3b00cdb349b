package com.mimeren.wallpaper.dolphindulalwallpaper;

/**
 * Its delay, limit and interval fields line up with the counts AdManager.shouldShow takes as
 * arguments.
 */
public class AdConfig {
    public String slot11;
    public String slot12;
    public String slot21;
    public String slot22;
    public String slot31;
    public String slot32;
    public String slot41;
    public String slot42;
    public long delay;
    public long limit;
    public long interval;
    public String title;
    public String description;
    public String subtitle;
    public String summary;
    public long startTime;
    public long endTime;
}
