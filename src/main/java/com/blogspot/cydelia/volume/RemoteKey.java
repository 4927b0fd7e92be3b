/*
 * Holds string key constants; most values equal their field names, but fb_prior_inter and
 * fb_prior_banner have a suffix added to theirs.
 */
package com.blogspot.cydelia.volume;

public class RemoteKey {

    public static final String ad_app_package = "ad_app_package";
    public static final String ad_app_icon = "ad_app_icon";
    public static final String show_my_ad_app = "show_my_ad_app";
    public static final String fb_prior_inter = "fb_prior_inter_feb";
    public static final String fb_prior_banner = "fb_prior_banner_feb";
}
