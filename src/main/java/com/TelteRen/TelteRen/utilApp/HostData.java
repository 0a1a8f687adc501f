/*
 * Holds app settings as public mutable fields with no logic: a suspension notice (title, message,
 * URL), rating and ad-frequency options, a list of guide items, and banner, interstitial, native
 * and rewarded unit identifiers for several ad networks.
 */
package com.TelteRen.TelteRen.utilApp;

import com.TelteRen.TelteRen.rowItems.Item;

import java.util.ArrayList;

public class HostData {
    /**
     * The Boolean and Integer fields are boxed, so they stay null until assigned, and unboxing an
     * unset one throws NullPointerException.
     */
    public Boolean app_suspended;
    public String suspended_title;
    public String suspended_message;
    public String suspended_URL;
    public Boolean rating_exit_popup;
    public Integer native_rate;
    public Integer clicks_to_show_inter;
    public ArrayList<Item> guides;
    public Boolean max;
    public Boolean is_unity_test_mode;
    public String unity_app_id;
    public String unity_banner_id;
    public String unity_interstitial_id;
    public String unity_rewarded_id;
    public String ironsource_app_key;
    public String ironsource_banner_id;
    public String ironsource_interstitial_id;
    public String ironsource_rewarded_id;
    public String applovin_banner_id;
    public String applovin_interstitial_id;
    public String applovin_native_id;
    public String applovin_rewarded_id;
    public String admob_banner;
    public String admob_interstitial;
    public String admob_native;
    public String admob_rewarded;
    public String facebook_banner;
    public String facebook_interstitial;
    public String facebook_native;
    public String facebook_rewarded;
    public String Banner;
    public String Interstitial;
    public String Native;
    public String Rewarded;
}
