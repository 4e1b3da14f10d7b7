/*
 * Base for server replies: maps the JSON keys code and msg to fields, and subclasses add their own
 * payload.
 */
package com.prinotro.oa.base;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的通用结果：code和msg
 */
public class DataResponse {

    @SerializedName("code")
    private Integer mCode;
    @SerializedName("msg")
    private String mMsg;

    public Integer getmCode() {
        return mCode;
    }

    public String getmMsg() {
        return mMsg;
    }
}
