/*
 * Map step for RxJava chains that returns each value unchanged, or throws ApiException when a
 * DataResponse carries a rejected code; map then delivers that exception to the observer's
 * onError.
 */
package com.prinotro.oa.http;

import com.prinotro.http.ApiException;
import com.prinotro.oa.base.DataResponse;

import io.reactivex.functions.Function;

/**
 * 审批过滤器
 */
public class ApprovalFunction<T> implements Function<T,T> {


    @Override
    public T apply(T dataResponse) {
        if (dataResponse instanceof DataResponse) {
            Integer code = ((DataResponse) dataResponse).getmCode();
            // Rejected codes are 500, 2, 1 and 201; a null code passes, as does any other value
            // such as 0 or 200.
            if ((code != null) && (code == 500 || code == 2 || code == 1 || code == 201)) {
                throw new ApiException(((DataResponse) dataResponse).getmCode(), ((DataResponse) dataResponse).getmMsg());
            }
        }
        return dataResponse;
    }
}
