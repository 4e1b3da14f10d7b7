/*
 * Gson model of a page of approval tasks. RowsBean holds one task with its process ids, the
 * applicant and coded states, all as strings read through getters only.
 */
package com.prinotro.oa.model.approval;

import com.prinotro.oa.base.DataResponse;

import java.util.List;

/**
 * A page of approval tasks, pending (todoList) or finished (hisTask).
 */
public class ApprovalInfo extends DataResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One task row. Each field is filled from the JSON key of the same name, since no
     * SerializedName is given. The sex, flag, urgent and status codes are strings, so compare them
     * with equals, as in "1".equals(getUrgent()); a missing key leaves null.
     */
    public static class RowsBean {

        /**
         * Task id of a pending task
         */
        private String id;
        private String actName;
        private String processDefinitionId;
        /**
         * createDate and startTime keep the server's text; nothing here parses them.
         */
        private String createDate;
        private String applyName;
        /**
         * "1" 男 "2" 女
         */
        private String sex;
        /**
         * "0" 我的申请, "1" 我的审批
         */
        private String flag;
        /**
         * "1" 加急, "0" not
         */
        private String urgent;
        private String proInstName;
        private String startTime;
        /**
         * "1" 审核中, "2" 通过, "3" 未通过
         */
        private String status;
        /**
         * procDefId and processDefinitionId are separate JSON keys filled independently, so one
         * can be null while the other is set.
         */
        private String procDefId;
        private String procInstId;

        public String getId() {
            return id;
        }

        public String getActName() {
            return actName;
        }

        public String getProcessDefinitionId() {
            return processDefinitionId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getApplyName() {
            return applyName;
        }

        public String getSex() {
            return sex;
        }

        public String getFlag() {
            return flag;
        }

        public String getUrgent() {
            return urgent;
        }

        public String getProInstName() {
            return proInstName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getProcDefId() {
            return procDefId;
        }

        public String getProcInstId() {
            return procInstId;
        }
    }
}
