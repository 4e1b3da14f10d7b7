/*
 * Gson model of a page of rejected approvals. Each row holds the applicant, the process instance
 * name, who rejected it, the start time and the process ids, all as strings named after their JSON
 * keys.
 */
package com.prinotro.oa.model.approval;

import com.prinotro.oa.base.DataResponse;

import java.util.List;

/**
 * A page of rejected approvals.
 */
public class ApprovalRejectInfo extends DataResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String applyName;
        /**
         * "1" 男 "2" 女
         */
        private String sex;
        private String proInstName;
        /**
         * Rows carry no task id, status or urgency, unlike ApprovalInfo rows; rejectName is the
         * field that only these rows have.
         */
        private String rejectName;
        private String startTime;
        private String procDefId;
        private String procInstId;

        public String getApplyName() {
            return applyName;
        }

        public String getSex() {
            return sex;
        }

        public String getProInstName() {
            return proInstName;
        }

        public String getRejectName() {
            return rejectName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getProcDefId() {
            return procDefId;
        }

        public String getProcInstId() {
            return procInstId;
        }
    }
}
