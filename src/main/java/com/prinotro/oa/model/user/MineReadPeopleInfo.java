/*
 * A selectable person in the review picker. check holds the tick state and is changed through its
 * setter. The "全选" entry is told apart only by its empty userId, so a real person needs a
 * non-empty one.
 */
package com.prinotro.oa.model.user;

/**
 * A person to pick for report review; an empty userId marks the "全选" entry.
 */
public class MineReadPeopleInfo {

    private String userId;
    private String userName;
    private boolean check;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
