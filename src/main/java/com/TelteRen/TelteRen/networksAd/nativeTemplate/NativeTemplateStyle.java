package com.TelteRen.TelteRen.networksAd.nativeTemplate;

/**
 * Style handed to TemplateView.setStyles; the default style keeps the template's own look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
