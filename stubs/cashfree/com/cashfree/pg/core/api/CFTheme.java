package com.cashfree.pg.core.api;

/**
 * Stand-in for the Cashfree PG SDK's checkout theme: colour strings for Color.parseColor, with
 * a readable default for each one the builder is not given.
 */
public class CFTheme {
    private final String navigationBarBackgroundColor;
    private final String navigationBarTextColor;
    private final String buttonBackgroundColor;
    private final String buttonTextColor;
    private final String primaryTextColor;
    private final String backgroundColor = "#FFFFFF";

    private CFTheme(CFThemeBuilder builder) {
        navigationBarBackgroundColor = builder.navigationBarBackgroundColor;
        navigationBarTextColor = builder.navigationBarTextColor;
        buttonBackgroundColor = builder.buttonBackgroundColor;
        buttonTextColor = builder.buttonTextColor;
        primaryTextColor = builder.primaryTextColor;
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public static class CFThemeBuilder {
        private String navigationBarBackgroundColor = "#6A3FD3";
        private String navigationBarTextColor = "#FFFFFF";
        private String buttonBackgroundColor = "#6A3FD3";
        private String buttonTextColor = "#FFFFFF";
        private String primaryTextColor = "#11385B";

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            navigationBarBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            navigationBarTextColor = color;
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            buttonBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            buttonTextColor = color;
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            primaryTextColor = color;
            return this;
        }

        /**
         * This stub drops the given colour and keeps no secondary text colour, so the theme has no
         * getter for it. Cashfree's CFTheme keeps the secondary text colour for its checkout
         * screens.
         */
        public CFThemeBuilder setSecondaryTextColor(String color) {
            return this;
        }

        public CFTheme build() {
            return new CFTheme(this);
        }
    }
}
