/*
 * Gson model of the version check reply. code is a primitive, so a reply without it reads as 0,
 * the same value that signals a newer version.
 */
package com.prinotro.oa.model.main;

/**
 * Answer of the version check: code 0 when a newer version exists, with its description.
 */
public class VersionInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
