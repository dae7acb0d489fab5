package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the request handlers fill from the last reply, for the screens to read.
 */
public class SessionData {

    /**
     * Static, so every screen reads the same lists until a handler replaces or clears them.
     */
    public static List lastTen = new ArrayList();
    public static List users = new ArrayList();
    public static List<com.renterio.model.PackageBean> packages = new ArrayList<>();
    public static List<com.renterio.model.RoleTypeBean> roles = new ArrayList<>();
}
