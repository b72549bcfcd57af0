/*
 * Creates system messages, for one target or for all and plain or by code, by POSTing a
 * SystemMessageVo through ClientRestHelper and mapping the reply to SystemMessage. apitype 0
 * routes to the URLUtils endpoints and any other value to the WeaverURLUtils ones. On the non-zero
 * route, the by-code calls also write an agent id key and a push flag onto the caller's object
 * before sending.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.ISystemMessageService;
import com.wu.yzg.app.sdk.model.SystemMessage;
import com.wu.yzg.app.sdk.model.SystemMessageVo;
import com.wu.yzg.app.sdk.util.ClientRestHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

public class SystemMessageServiceImpl implements ISystemMessageService {

	@Override
	public SystemMessage createSysMsg(SystemMessageVo messageVo) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateSysMsg(), messageVo,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsg(SystemMessageVo messageVo,int apitype) {
		if (apitype == 0){
			return createSysMsg(messageVo);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateSysMsg(), messageVo,SystemMessage.class);
		}
	}

	@Override
	public SystemMessage createSysMsgByCode(SystemMessageVo messageVo) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateSysMsgByCode(), messageVo,SystemMessage.class);
	}

	/**
	 * Defaults agentIdKey to null and push to true.
	 */
	@Override
	public SystemMessage createSysMsgByCode(SystemMessageVo messageVo,int apitype) {
		return createSysMsgByCode(messageVo,apitype,null,true);
	}

	/**
	 * agentIdKey and push are written only on the non-zero route; with apitype 0 the passed values
	 * are ignored and messageVo is sent as given. The setters change the caller's object, so the
	 * values stay on it after the call.
	 */
	@Override
	public SystemMessage createSysMsgByCode(SystemMessageVo messageVo,int apitype, String agentIdKey, boolean push) {
		if (apitype == 0){
			return createSysMsgByCode(messageVo);
		}else {
			messageVo.setAgentIdKey(agentIdKey);
			messageVo.setPush(push);
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgByCode(), messageVo, SystemMessage.class);
		}
	}

	@Override
	public SystemMessage createSysMsgAll(SystemMessageVo messageVo) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateSysMsgAll(), messageVo,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsgAll(SystemMessageVo messageVo,int apitype) {
		if (apitype == 0){
			return createSysMsgAll(messageVo);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgAll(), messageVo,SystemMessage.class);
		}
	}

	@Override
	public SystemMessage createSysMsgAllByCode(SystemMessageVo messageVo) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateSysMsgAllByCode(), messageVo,SystemMessage.class);
	}

	@Override
	public SystemMessage createSysMsgAllByCode(SystemMessageVo messageVo,int apitype) {
		return createSysMsgAllByCode(messageVo,apitype,null,true);
	}

	/**
	 * Same rule as createSysMsgByCode: the extra arguments take effect only when apitype is not 0.
	 */
	@Override
	public SystemMessage createSysMsgAllByCode(SystemMessageVo messageVo,int apitype, String agentIdKey, boolean push) {
		if (apitype == 0){
			return createSysMsgAllByCode(messageVo);
		}else {
			messageVo.setAgentIdKey(agentIdKey);
			messageVo.setPush(push);
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateSysMsgAllByCode(), messageVo,SystemMessage.class);
		}
	}

}
