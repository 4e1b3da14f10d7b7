/*
 * Holds a push message's extra as parsed data: a type string and a DataBean with the page to open,
 * a title, and the process and task ids. The fields have only getters, so they are filled by
 * whatever parses the extra into this type and are read-only to everything else.
 */
package com.prinotro.oa.util.jpush;

/**
 * The extra of a push (cn.jpush.android.EXTRA): its type, and for an approval the page to open.
 */
public class JPushInfo {

    /**
     * new_work_todo, oa_notification, ...
     */
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested payload; data is null when the extra carries no data object, so check it before
     * reading these ids.
     */
    public static class DataBean {

        /**
         * todo or his
         */
        private String page;
        private String title;
        private String procDefId;
        private String taskId;
        private String procInstId;

        public String getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }

        public String getProcDefId() {
            return procDefId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getProcInstId() {
            return procInstId;
        }
    }
}
