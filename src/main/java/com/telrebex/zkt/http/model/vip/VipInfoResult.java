/*
 * Binds the EmptyResult payload type to one VipInfoBean.
 */
package com.telrebex.zkt.http.model.vip;

import com.telrebex.zkt.http.EmptyResult;

public class VipInfoResult extends EmptyResult<VipInfoBean> {
}
