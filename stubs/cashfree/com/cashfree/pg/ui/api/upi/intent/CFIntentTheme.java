package com.cashfree.pg.ui.api.upi.intent;

/** Stand-in for the Cashfree PG SDK's UPI-intent checkout colours, not kept: nothing is drawn here. */
public class CFIntentTheme {

    public static class CFIntentThemeBuilder {

        public CFIntentThemeBuilder setBackgroundColor(String color) {
            return this;
        }

        public CFIntentThemeBuilder setPrimaryTextColor(String color) {
            return this;
        }

        public CFIntentTheme build() {
            return new CFIntentTheme();
        }
    }
}
