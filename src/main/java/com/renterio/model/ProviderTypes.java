package com.renterio.model;

/**
 * One service type of the provider types reply: its name, whether it debits the main wallet and
 * whether its payments ask for the transaction PIN ("true" or "false").
 */
public class ProviderTypes {

    public String providertype;
    /**
     * usemainwallet and pinrequired hold the text "true" or "false", not booleans, so callers
     * compare strings. Any other text counts as neither.
     */
    public String usemainwallet;
    public String pinrequired;

    public ProviderTypes(String providertype, String usemainwallet, String pinrequired) {
        this.providertype = providertype;
        this.usemainwallet = usemainwallet;
        this.pinrequired = pinrequired;
    }

    public String getProvidertype() {
        return providertype;
    }

    public String getUsemainwallet() {
        return usemainwallet;
    }

    public String getPinrequired() {
        return pinrequired;
    }
}
