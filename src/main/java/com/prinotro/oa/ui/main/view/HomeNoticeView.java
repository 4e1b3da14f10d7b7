package com.prinotro.oa.ui.main.view;

import com.prinotro.oa.base.BaseRequestContract;

/**
 *  首页的公告视图接口
 */
public interface HomeNoticeView<T> extends BaseRequestContract<T> {

}
