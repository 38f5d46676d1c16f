/*
 * Stand-in for com.webengage.sdk.android.WebEngageConfig (WebEngage Android SDK), which no registry serves.
 * The SDK settings the app gives: key, push icons and debug mode.
 */
package com.webengage.sdk.android;

/**
 * Keeps the builder's key, icons and debug flag in private fields, and this stub gives no way to
 * read them back.
 */
public class WebEngageConfig {

    private final String webEngageKey;
    private final int pushSmallIcon;
    private final int pushLargeIcon;
    private final boolean debugMode;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
        this.pushSmallIcon = builder.pushSmallIcon;
        this.pushLargeIcon = builder.pushLargeIcon;
        this.debugMode = builder.debugMode;
    }

    public static class Builder {
        private String webEngageKey;
        private int pushSmallIcon;
        private int pushLargeIcon;
        private boolean debugMode;

        public Builder setWebEngageKey(String key) {
            this.webEngageKey = key;
            return this;
        }

        public Builder setPushSmallIcon(int icon) {
            this.pushSmallIcon = icon;
            return this;
        }

        public Builder setPushLargeIcon(int icon) {
            this.pushLargeIcon = icon;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
