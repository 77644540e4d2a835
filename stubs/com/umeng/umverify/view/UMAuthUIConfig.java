// Stand-in for the Umeng UMVerify SDK (not served): the auth page's look, kept as named values.
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    /**
     * Setters here only record their arguments under the setter's name; nothing reads them back
     * and no page is drawn from them, whereas the SDK's config exposes getters and styles the auth
     * page with these values.
     */
    private final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setAppPrivacyColor(int a, int b) {
            config.values.put("AppPrivacyColor", new int[]{a, b});
            return this;
        }

        public Builder setNavHidden(boolean v) {
            config.values.put("NavHidden", v);
            return this;
        }

        public Builder setLogBtnText(String v) {
            config.values.put("LogBtnText", v);
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            config.values.put("LogoHidden", v);
            return this;
        }

        public Builder setNumberColor(int v) {
            config.values.put("NumberColor", v);
            return this;
        }

        public Builder setNumberSize(int v) {
            config.values.put("NumberSize", v);
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            config.values.put("NumFieldOffsetY", v);
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            config.values.put("SloganOffsetY", v);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v) {
            config.values.put("PrivacyOffsetY_B", v);
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            config.values.put("LogBtnOffsetY", v);
            return this;
        }

        public Builder setSloganText(String v) {
            config.values.put("SloganText", v);
            return this;
        }

        public Builder setSloganHidden(boolean v) {
            config.values.put("SloganHidden", v);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            config.values.put("SwitchAccHidden", v);
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            config.values.put("PrivacyState", v);
            return this;
        }

        public Builder setCheckboxHidden(boolean v) {
            config.values.put("CheckboxHidden", v);
            return this;
        }

        public Builder setLightColor(boolean v) {
            config.values.put("LightColor", v);
            return this;
        }

        public Builder setSloganTextSize(int v) {
            config.values.put("SloganTextSize", v);
            return this;
        }

        public Builder setStatusBarColor(int v) {
            config.values.put("StatusBarColor", v);
            return this;
        }

        public Builder setStatusBarUIFlag(int v) {
            config.values.put("StatusBarUIFlag", v);
            return this;
        }

        public Builder setWebNavTextSize(int v) {
            config.values.put("WebNavTextSize", v);
            return this;
        }

        public Builder setAuthPageActIn(String a, String b) {
            config.values.put("AuthPageActIn", new String[]{a, b});
            return this;
        }

        public Builder setAuthPageActOut(String a, String b) {
            config.values.put("AuthPageActOut", new String[]{a, b});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            config.values.put("VendorPrivacyPrefix", v);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            config.values.put("VendorPrivacySuffix", v);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            config.values.put("LogBtnBackgroundPath", v);
            return this;
        }

        public Builder setScreenOrientation(int v) {
            config.values.put("ScreenOrientation", v);
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
