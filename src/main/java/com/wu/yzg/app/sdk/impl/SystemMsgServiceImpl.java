/*
 * Offers the same four system-message operations as SystemMessageServiceImpl, but passes an app id
 * and secret to ClientHttpHelper on every call, so each caller supplies its own credentials. Each
 * operation posts the SystemMessageVo and maps the reply to SystemMessage. apitype 0, and the
 * overloads without it, use the URLUtils endpoints, while any other value uses the WeaverURLUtils
 * ones. Unlike SystemMessageServiceImpl, the by-code calls here set no agent id key or push flag.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.ISystemMsgService;
import com.wu.yzg.app.sdk.model.SystemMessage;
import com.wu.yzg.app.sdk.model.SystemMessageVo;
import com.wu.yzg.app.sdk.util.ClientHttpHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

public class SystemMsgServiceImpl implements ISystemMsgService {

	@Override
	public SystemMessage createSysMsg(SystemMessageVo messageVo, String appId, String secret) {
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateSysMsg(), messageVo, appId, secret,SystemMessage.class);
	}
	/**
	 * Only the endpoint changes with apitype; the message, id and secret are forwarded as
	 * received.
	 */
	@Override
	public SystemMessage createSysMsg(SystemMessageVo messageVo, String appId, String secret,int apitype) {
		if (apitype == 0){
			return createSysMsg(messageVo,appId,secret);
		}else {
			return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateSysMsg(), messageVo, appId, secret,SystemMessage.class);
		}
	}

	@Override
	public SystemMessage createSysMsgByCode(SystemMessageVo messageVo, String appId, String secret) {
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateSysMsgByCode(), messageVo, appId, secret,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsgByCode(SystemMessageVo messageVo, String appId, String secret,int apitype) {
		if (apitype == 0){
			return createSysMsgByCode(messageVo,appId,secret);
		}else {
			return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgByCode(), messageVo, appId, secret,SystemMessage.class);
		}
	}

	@Override
	public SystemMessage createSysMsgAll(SystemMessageVo messageVo, String appId, String secret) {
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateSysMsgAll(), messageVo, appId, secret,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsgAll(SystemMessageVo messageVo, String appId, String secret,int apitype) {
		if (apitype == 0){
			return createSysMsgAll(messageVo,appId,secret);
		}else {
			return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgAll(), messageVo, appId, secret,SystemMessage.class);
		}
	}

	/**
	 * The all-targets by-code variant; like the others here, this method sets nothing on messageVo
	 * before sending it.
	 */
	@Override
	public SystemMessage createSysMsgAllByCode(SystemMessageVo messageVo, String appId, String secret) {
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateSysMsgAllByCode(), messageVo, appId, secret,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsgAllByCode(SystemMessageVo messageVo, String appId, String secret,int apitype) {
		if (apitype == 0){
			return createSysMsgAllByCode(messageVo,appId,secret);
		}else {
			return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgAllByCode(), messageVo, appId, secret,SystemMessage.class);
		}
	}



}
