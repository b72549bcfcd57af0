/*
 * Sends an AppMsgRequest and returns an AppMsgRequest, with an overload that also takes an int
 * apitype.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.AppMsgRequest;

public interface IApplicationMsgService {
	AppMsgRequest sendAppMessage(AppMsgRequest appMsgRequest);
	AppMsgRequest sendAppMessage(AppMsgRequest appMsgRequest,int apitype);
}
