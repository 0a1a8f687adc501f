package com.TelteRen.TelteRen;

import com.TelteRen.TelteRen.utilApp.HostData;

/**
 * The config address and the config that LoadSplashLayout downloads from it, shared by every
 * screen, the list adapter and the ad classes.
 */
public class URL_JSON {
    public static String url = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID";
    public static HostData hostData;
}
