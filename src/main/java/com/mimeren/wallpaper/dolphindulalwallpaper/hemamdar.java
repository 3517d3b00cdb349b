package com.mimeren.wallpaper.dolphindulalwallpaper;

/**
 * The remote record: its version and the AdConfig it carries.
 */
public class hemamdar {
    public long iri;
    public AdConfig indulal;

    public hemamdar() {
    }
}
