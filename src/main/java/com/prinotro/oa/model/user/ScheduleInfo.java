/*
 * Gson model of one to-do list reply. Each row has the creator's and assignee's names, a title and
 * the reminder time as text.
 */
package com.prinotro.oa.model.user;

import com.prinotro.oa.base.DataResponse;

import java.util.List;

/**
 * The to-do list of one type.
 */
public class ScheduleInfo extends DataResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String userName;
        private String assignName;
        private String title;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String remindDate;

        public String getUserName() {
            return userName;
        }

        public String getAssignName() {
            return assignName;
        }

        public String getTitle() {
            return title;
        }

        public String getRemindDate() {
            return remindDate;
        }
    }
}
