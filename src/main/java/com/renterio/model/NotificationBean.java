/*
 * Carries one notification as four public strings with plain getters and setters; nothing is
 * checked or converted, so any field may be null until it is set.
 */
package com.renterio.model;

/**
 * One notification sent to the user.
 */
public class NotificationBean {

    public String id;
    public String title;
    public String message;
    /**
     * Kept as text; it is never parsed into a date here.
     */
    public String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
