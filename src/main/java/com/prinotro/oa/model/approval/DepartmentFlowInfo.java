/*
 * Gson model of one department and its flow templates. Unlike the DataResponse models, it has no
 * code or msg fields.
 */
package com.prinotro.oa.model.approval;

import java.util.List;

/**
 * A department with the flow templates it can launch.
 */
public class DepartmentFlowInfo {

    private String deptName;
    private List<TempVOListBean> tempVOList;

    public String getDeptName() {
        return deptName;
    }

    public List<TempVOListBean> getTempVOList() {
        return tempVOList;
    }

    public static class TempVOListBean {

        /**
         * A primitive int, so a template without an id reads as 0.
         */
        private int id;
        private String name;
        private String deptName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
