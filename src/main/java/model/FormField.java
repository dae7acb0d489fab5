/*
 * Holds one form field's settings in public fields, each with a getter and setter that read or
 * write it unchanged, with no checks.
 */
package model;

/**
 * One field of the new-sender form: its key ("field1" to "field15"), title, input type, length
 * limits, default value and the request parameter it is sent under.
 */
public class FormField {
    /**
     * Fields never set keep Java defaults: null for the strings, false for required and enabled,
     * and 0 for both lengths.
     */
    public String key;
    public String title;
    public String type;
    public boolean required;
    /**
     * Nothing here keeps minLength at or below maxLength or non-negative; the setters store any
     * int, so a field built with only setMaxLength(10) still has minLength 0.
     */
    public int minLength;
    public int maxLength;
    /**
     * value and defaultValue are separate: setValue leaves defaultValue as it was, and neither
     * setter copies one into the other.
     */
    public String value;
    public String defaultValue;
    public boolean enabled;
    public String parameterName;
    public String subtitle;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
