/*
 * Gson model of the contact book: one department with its users. Both classes are Serializable so
 * a department or a single user can travel in an Intent extra. This also needs the list's own
 * class to be Serializable; Gson fills a List field with an ArrayList, which is.
 */
package com.prinotro.oa.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * A department of the contact book with its users. The list, a department and a user travel
 * between the contact screens through Intents.
 */
public class AddressInfo implements Serializable {

    private String name;
    private List<UserDOListBean> userDOList;

    public String getName() {
        return name;
    }

    public List<UserDOListBean> getUserDOList() {
        return userDOList;
    }

    public static class UserDOListBean implements Serializable {

        /**
         * userId and sex are ints, so absent keys read as 0. Every other field is a string left
         * null when missing.
         */
        private int userId;
        private String name;
        private String deptName;
        private String roleName;
        /**
         * 1 男 2 女
         */
        private int sex;
        private String mobile;
        private String email;
        private String leader;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getLeader() {
            return leader;
        }
    }
}
