package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * Stand-in for the Cashfree PG SDK's payment option (a bank, wallet or pay-later provider): its
 * code, nick and display name. The sanitized name starts as the display name.
 */
public class PaymentOption {
    private final int code;
    private final String nick;
    private final String display;
    private String sanitizedName;

    public PaymentOption(int code, String nick, String display) {
        this.code = code;
        this.nick = nick;
        this.display = display;
        this.sanitizedName = display;
    }

    public int getCode() {
        return code;
    }

    public String getNick() {
        return nick;
    }

    public String getDisplay() {
        return display;
    }

    public String getSanitizedName() {
        return sanitizedName;
    }

    public void setSanitizedName(String sanitizedName) {
        this.sanitizedName = sanitizedName;
    }
}
