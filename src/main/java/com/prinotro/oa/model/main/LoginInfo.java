/*
 * Gson model of the login reply, kept apart from DataResponse with its own code and msg. data
 * carries the session token that the client sends as JSESSIONID, the user profile and the
 * permission flags. UserBean's primitive fields read 0 when their keys are absent.
 */
package com.prinotro.oa.model.main;

/**
 * Answer of login: code 0 logged in, 2 first login, with the session token, the user and the
 * permissions. UserBean is also the row of the subordinate list.
 */
public class LoginInfo {

    /**
     * An Integer, not an int, so a reply without code leaves null; unboxing it into an int
     * comparison throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * BaseRetrofit's interceptor and WebActivity send whatever Constant.TOKEN holds, so this
         * value has effect only once copied there.
         */
        private String token;
        private UserBean user;
        private PermissionsBean permissions;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public PermissionsBean getPermissions() {
            return permissions;
        }

        public static class UserBean {

            private int userId;
            private String username;
            private String name;
            private String deptName;
            /**
             * 1 男 2 女
             */
            private int sex;
            private String birth;
            private String mobile;
            private String email;
            private String liveAddress;

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getName() {
                return name;
            }

            public String getDeptName() {
                return deptName;
            }

            public int getSex() {
                return sex;
            }

            public String getBirth() {
                return birth;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public String getLiveAddress() {
                return liveAddress;
            }
        }

        public static class PermissionsBean {

            /**
             * Absent keys read as false, so a missing flag means no permission.
             */
            private boolean reviewReport;
            private boolean rejectTask;

            public boolean isReviewReport() {
                return reviewReport;
            }

            public boolean isRejectTask() {
                return rejectTask;
            }
        }
    }
}
