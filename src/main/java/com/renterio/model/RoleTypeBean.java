package com.renterio.model;

/**
 * A user type the logged-in user may create: its role code and its display name.
 */
public class RoleTypeBean {

    /**
     * role is the code and rolename the text shown. Only the constructor sets them here.
     */
    public String role;
    public String rolename;

    public RoleTypeBean(String role, String rolename) {
        this.role = role;
        this.rolename = rolename;
    }

    public String getRole() {
        return role;
    }

    public String getRolename() {
        return rolename;
    }
}
