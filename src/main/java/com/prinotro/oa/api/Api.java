/*
 * Declares the server endpoints as Retrofit methods, each returning an RxJava Observable that
 * emits the parsed response. Retrofit builds the implementation from these annotations (BaseModel
 * calls retrofit.create on it) and resolves each relative path against the Retrofit instance's
 * base URL. Form POSTs send the caller's map as url-encoded fields. GETs append the map as query
 * parameters. @Path values are substituted into the URL. The caller therefore supplies every
 * request parameter by filling the map.
 */
package com.prinotro.oa.api;

import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.model.approval.ApprovalInfo;
import com.prinotro.oa.model.approval.ApprovalRejectInfo;
import com.prinotro.oa.model.approval.DepartmentFlowInfo;
import com.prinotro.oa.model.approval.TypeInfo;
import com.prinotro.oa.model.home.HomeNoticeInfo;
import com.prinotro.oa.model.main.LoginInfo;
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.model.user.MineReadDetailsInfo;
import com.prinotro.oa.model.user.MineReadListInfo;
import com.prinotro.oa.model.user.ScheduleInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Several endpoints share a path. getWeekList and getMonthList both call work/week-month/list, and
 * getWeekDetails and getMonthDetails both call work/week-month/read, so the week-versus-month
 * difference can only come from the entries the caller puts in the map. getRead combines a path id
 * with form fields, getType substitutes its dictionary type into the URL, and
 * getDepartmentFlowList sends no parameters. Some responses are wrapper objects, while
 * getAllAddress, getType, getDepartmentFlowList and getMineReadUserList map bare JSON arrays to
 * Lists.
 */
public interface Api {
    /**
     * 获取登录信息
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginInfo> getLogin(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("sys/user/adminResetPwd")
    Observable<DataResponse> getChangeCode(@FieldMap Map<String, String> map);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("sys/user/resetPwd")
    Observable<DataResponse> getSetChangeCode(@FieldMap Map<String, String> map);

    /**
     * 获取首页全部消息列表
     */
    @GET("oa/notify/selfList")
    Observable<HomeNoticeInfo> getHomeAllNoticeList(@QueryMap Map<String, String> map);

    /**
     * 获取首页消息列表
     */
    @GET("oa/notify/message")
    Observable<HomeNoticeInfo> getHomeNoticeList(@QueryMap Map<String, String> map);

    /**
     * 标记已读
     */
    @FormUrlEncoded
    @POST("oa/notify/read/{id}")
    Observable<HomeNoticeInfo> getRead(@Path("id") int id, @FieldMap Map<String, String> map);

    /**
     * 获取通讯录
     */
    @FormUrlEncoded
    @POST("system/sysDept/listDU")
    Observable<List<AddressInfo>> getAllAddress(@FieldMap Map<String, String> map);

    /**
     * 获取待办事项
     */
    @GET("oa/todo/list")
    Observable<ScheduleInfo> getScheduleList(@QueryMap Map<String, String> map);

    /**
     * 获取审批信息
     */
    @GET("activiti/task/todoList")
    Observable<ApprovalInfo> getApprovalNowList(@QueryMap Map<String, String> map);

    /**
     * 获取审批历史信息
     */
    @GET("act/hisTask/todoList")
    Observable<ApprovalInfo> getApprovalHistoryList(@QueryMap Map<String, String> map);

    /**
     * 获取审批驳回信息
     */
    @GET("act/hisTask/rejectTaskList")
    Observable<ApprovalRejectInfo> getApprovalRejectList(@QueryMap Map<String, String> map);

    /**
     * 按类型获取字典列表
     */
    @GET("common/sysDict/list/{type}")
    Observable<List<TypeInfo>> getType(@Path("type") String type);

    /**
     * 获取部门流程类型
     */
    @GET("dynamic/temp/form/list")
    Observable<List<DepartmentFlowInfo>> getDepartmentFlowList();

    /**
     * 获取日报信息
     */
    @GET("work/day/list")
    Observable<MineReadListInfo> getDayList(@QueryMap Map<String, String> map);

    /**
     * 获取周报信息
     */
    @GET("work/week-month/list")
    Observable<MineReadListInfo> getWeekList(@QueryMap Map<String, String> map);

    /**
     * 获取月报信息
     */
    @GET("work/week-month/list")
    Observable<MineReadListInfo> getMonthList(@QueryMap Map<String, String> map);

    /**
     * 获取日报详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("work/day/read")
    Observable<MineReadDetailsInfo> getDayDetails(@QueryMap Map<String, String> map);

    /**
     * 获取周报详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("work/week-month/read")
    Observable<MineReadDetailsInfo> getWeekDetails(@QueryMap Map<String, String> map);

    /**
     * 获取月报详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("work/week-month/read")
    Observable<MineReadDetailsInfo> getMonthDetails(@QueryMap Map<String, String> map);

    /**
     * 获取下级用户列表
     */
    @GET("sys/user/listNextLevel")
    Observable<List<LoginInfo.DataBean.UserBean>> getMineReadUserList(@QueryMap Map<String, String> map);

    /**
     * 退出登陆
     */
    @GET("logout")
    Observable<DataResponse> getLogout(@QueryMap Map<String, String> map);
}
