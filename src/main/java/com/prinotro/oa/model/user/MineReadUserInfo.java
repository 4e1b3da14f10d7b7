/*
 * Adds nothing to DataResponse, so it holds only the inherited code and message.
 */
package com.prinotro.oa.model.user;

import com.prinotro.oa.base.DataResponse;

public class MineReadUserInfo extends DataResponse {

}
