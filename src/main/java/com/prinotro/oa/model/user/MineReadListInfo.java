/*
 * Gson model of a page of reports. total is a separate field from rows, which holds only the rows
 * in this reply.
 */
package com.prinotro.oa.model.user;

import com.prinotro.oa.base.DataResponse;

import java.util.List;

/**
 * A page of day, week or month reports.
 */
public class MineReadListInfo extends DataResponse {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Rows have getters only, so they are read exactly as parsed.
         */
        private int id;
        private String name;
        /**
         * yyyy-MM-dd of a day report
         */
        private String day;
        /**
         * 1 (Monday) to 7 (Sunday)
         */
        private int week;
        /**
         * 1 to 6
         */
        private int weekOfMonth;
        /**
         * yyyy-MM-dd
         */
        private String monday;
        /**
         * yyyy-MM-dd
         */
        private String sunday;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDay() {
            return day;
        }

        public int getWeek() {
            return week;
        }

        public int getWeekOfMonth() {
            return weekOfMonth;
        }

        public String getMonday() {
            return monday;
        }

        public String getSunday() {
            return sunday;
        }
    }
}
