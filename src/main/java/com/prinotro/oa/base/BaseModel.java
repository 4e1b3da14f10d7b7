/*
 * Base for data models: builds the Api from the inherited retrofit instance and gathers request
 * parameters in a shared map.
 */
package com.prinotro.oa.base;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.prinotro.http.BaseRetrofit;
import com.prinotro.oa.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件名：BaseModel
 */

public class BaseModel extends BaseRetrofit {
    protected Map<String, String> params = new HashMap<>();
    /**
     * The inherited retrofit field must already be set once the BaseRetrofit constructor finishes,
     * because this initializer runs right after it.
     */
    protected Api api = retrofit.create(Api.class);


    @Override
    protected Map<String, String> getCommonParams() {
        return new HashMap<>();
    }


    protected void putParam(String key, String value) {
        // Empty or null keys are only logged and dropped; null values are still stored.
        if (TextUtils.isEmpty(key)) {
            Logger.i("the key is null");
        } else {
            params.put(key, value);
        }
    }
}
