/*
 * Generic callback through which a view receives successfully loaded data of type T.
 */
package com.prinotro.oa.base;

public interface BaseRequestContract<T> {
    /**
     * 加载数据成功
     * @param data
     */
    void onRequestSuccessData(T data);

}
