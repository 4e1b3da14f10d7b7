/*
 * Requests for the user area: address book, logout, password changes, the list of people whose
 * reports can be read, their day, week and month report lists and details, and schedules. Each
 * method puts its arguments into the inherited params map, calls the api method with it, maps the
 * reply through ApprovalFunction so that DataResponse replies with codes 500, 2, 1 or 201 fail,
 * and subscribes the caller's observer with retry.
 */
package com.prinotro.oa.model.user;

import com.prinotro.oa.base.BaseModel;
import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.http.ApprovalFunction;
import com.prinotro.oa.model.main.LoginInfo;

import io.reactivex.Observer;

import java.util.List;

public class UserModel extends BaseModel {

    public static final String TAG = "UserModel";

    /**
     * Obtained through createInstance in the same way as the other models.
     */
    public static UserModel getInstance() {
        return createInstance(UserModel.class);
    }

    /**
     * 通讯录列表
     */
    public void executeGetAllAddress(Observer<List<AddressInfo>> observer) {
        // ApprovalFunction inspects only DataResponse values, so a list reply passes without a
        // code check unless the list itself is one.
        subscribeWithRetry(api.getAllAddress(params)
                .map(new ApprovalFunction<List<AddressInfo>>()), observer);
    }

    /**
     * 登出
     */
    public void executeLogout(Observer observer) {
        // Logout adds no params, and the reply goes through the same code check.
        subscribeWithRetry(api.getLogout(params)
                .map(new ApprovalFunction<DataResponse>()), observer);
    }

    /**
     * Sends only the new password, unlike executeSetChangeCode, which also sends the old one.
     */
    public void executeChangeCode(String pwdNew, Observer<DataResponse> observer) {
        putParam("pwdNew", pwdNew);
        subscribeWithRetry(api.getChangeCode(params)
                .map(new ApprovalFunction<DataResponse>()), observer);
    }


    /**
     * 修改密码
     */
    public void executeSetChangeCode(String pwdOld, String pwdNew, Observer<DataResponse> observer) {
        putParam("pwdOld", pwdOld);
        putParam("pwdNew", pwdNew);
        subscribeWithRetry(api.getSetChangeCode(params)
                .map(new ApprovalFunction<DataResponse>()), observer);
    }

    /**
     * 有我的被阅人的人员列表
     */
    public void executeMineReadUserList(Observer<List<LoginInfo.DataBean.UserBean>> observer) {
        subscribeWithRetry(api.getMineReadUserList(params)
                .map(new ApprovalFunction<List<LoginInfo.DataBean.UserBean>>()), observer);
    }

    /**
     * 日列表
     */
    public void executeDayList(String limit, String offset, String userId, String dayStart,
                               String dayEnd, Observer<MineReadListInfo> observer) {
        // The range is given by dayStart and dayEnd; the week and month lists use a single period
        // key plus type instead.
        putParam("limit", limit);
        putParam("offset", offset);
        putParam("userId", userId);
        putParam("dayStart", dayStart);
        putParam("dayEnd", dayEnd);
        subscribeWithRetry(api.getDayList(params)
                .map(new ApprovalFunction<MineReadListInfo>()), observer);
    }

    /**
     * 周列表
     */
    public void executeWeekList(String limit, String offset, String userId, String week, String type,
                                Observer<MineReadListInfo> observer) {
        putParam("limit", limit);
        putParam("offset", offset);
        putParam("userId", userId);
        putParam("week", week);
        putParam("type", type);
        subscribeWithRetry(api.getWeekList(params)
                .map(new ApprovalFunction<MineReadListInfo>()), observer);
    }


    /**
     * 月列表
     */
    public void executeMonthList(String limit, String offset, String userId, String month, String type,
                                 Observer<MineReadListInfo> observer) {
        // Same keys as the week list, with month in place of week.
        putParam("limit", limit);
        putParam("offset", offset);
        putParam("userId", userId);
        putParam("month", month);
        putParam("type", type);
        subscribeWithRetry(api.getMonthList(params)
                .map(new ApprovalFunction<MineReadListInfo>()), observer);
    }


    /**
     * 日报详情
     */
    public void executeDayDetails(String id, Observer<MineReadDetailsInfo> observer) {
        // Day details need only the id; the week and month variants also send type.
        putParam("id", id);
        subscribeWithRetry(api.getDayDetails(params)
                .map(new ApprovalFunction<MineReadDetailsInfo>()), observer);
    }

    /**
     * 周报详情
     */
    public void executeWeekDetails(String id, String type, Observer<MineReadDetailsInfo> observer) {
        putParam("id", id);
        putParam("type", type);
        subscribeWithRetry(api.getWeekDetails(params)
                .map(new ApprovalFunction<MineReadDetailsInfo>()), observer);
    }

    /**
     * 月报详情
     */
    public void executeMonthDetails(String id, String type, Observer<MineReadDetailsInfo> observer) {
        putParam("id", id);
        putParam("type", type);
        subscribeWithRetry(api.getMonthDetails(params)
                .map(new ApprovalFunction<MineReadDetailsInfo>()), observer);
    }


    /**
     * 日程列表
     */
    public void executeScheduleList(String userId, String typeName, Observer<ScheduleInfo> observer) {
        // Only userId and typeName are sent; unlike the report lists, there is no paging.
        putParam("userId", userId);
        putParam("typeName", typeName);
        subscribeWithRetry(api.getScheduleList(params)
                .map(new ApprovalFunction<ScheduleInfo>()), observer);
    }
}
