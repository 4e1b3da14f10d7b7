/*
 * Gson model of a page of notices. RowsBean is Serializable so a whole row can be put into an
 * Intent extra, and every field it gains must be Serializable too.
 */
package com.prinotro.oa.model.home;

import com.prinotro.oa.base.DataResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notices. A row goes to HomeNoticeDetailsActivity through the Intent.
 */
public class HomeNoticeInfo extends DataResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String title;
        /**
         * 活动通告, 奖惩通告, 会议通告 or 个人通知
         */
        private String type;
        private String content;
        private String createDate;
        /**
         * "0" unread, "1" read
         */
        private String isRead;
        /**
         * "1" marks an approval passed
         */
        private String flag;
        private String actId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getFlag() {
            return flag;
        }

        public String getActId() {
            return actId;
        }
    }
}
