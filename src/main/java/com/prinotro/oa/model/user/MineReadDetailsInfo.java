/*
 * Gson model of one report. Fields that don't belong to the report's kind stay null or 0, so
 * callers choose comments or lastComments according to the kind they requested.
 */
package com.prinotro.oa.model.user;

import com.prinotro.oa.base.DataResponse;

/**
 * One day, week or month report. A day report has comments, a week or month report lastComments.
 */
public class MineReadDetailsInfo extends DataResponse {

    private String name;
    /**
     * yyyy-MM-dd
     */
    private String day;
    /**
     * 1 (Monday) to 7 (Sunday)
     */
    private int week;
    private String comments;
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
    private String lastComments;

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public String getComments() {
        return comments;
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

    public String getLastComments() {
        return lastComments;
    }
}
