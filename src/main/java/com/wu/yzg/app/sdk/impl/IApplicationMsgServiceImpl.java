/*
 * Sends an application message by POSTing the request object and reading the reply back as the
 * same type. apitype 0, like the one-argument overload, targets the URLUtils endpoint; every other
 * value targets the WeaverURLUtils endpoint.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.IApplicationMsgService;
import com.wu.yzg.app.sdk.model.AppMsgRequest;
import com.wu.yzg.app.sdk.util.ClientRestHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

public class IApplicationMsgServiceImpl implements IApplicationMsgService {

	@Override
	public AppMsgRequest sendAppMessage(AppMsgRequest request) {
		return ClientRestHelper.executePostRequest(URLUtils.getSendAppMessage(), request, AppMsgRequest.class);
	}

	@Override
	public AppMsgRequest sendAppMessage(AppMsgRequest request,int apitype) {
		if (apitype == 0){
			return sendAppMessage(request);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getSendAppMessage(), request, AppMsgRequest.class);
		}
	}

}
