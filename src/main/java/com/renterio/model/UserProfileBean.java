package com.renterio.model;

/**
 * The logged-in user's profile picture, as the drawer header shows it.
 */
public class UserProfileBean {

    /**
     * This is set only through the public field and stays null when the reply lacks it.
     */
    public String profilepicturepath;

    public String getProfilepicturepath() {
        return profilepicturepath;
    }
}
