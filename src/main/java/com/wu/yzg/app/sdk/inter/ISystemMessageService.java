package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.SystemMessage;
import com.wu.yzg.app.sdk.model.SystemMessageVo;

/**
 * System-message operations without the appId and secret parameters that ISystemMsgService takes;
 * each operation has an apitype overload.
 */
public interface ISystemMessageService {
	public SystemMessage createSysMsg(SystemMessageVo message);
	public SystemMessage createSysMsg(SystemMessageVo message,int apitype);
	public SystemMessage createSysMsgByCode(SystemMessageVo message);
	public SystemMessage createSysMsgByCode(SystemMessageVo message,int apitype);
	/**
	 * The widest overload also takes the agentIdKey and push values it sets on the message.
	 */
	public SystemMessage createSysMsgByCode(SystemMessageVo message,int apitype,String agentIdKey,boolean push);
	public SystemMessage createSysMsgAll(SystemMessageVo message);
	public SystemMessage createSysMsgAll(SystemMessageVo message,int apitype);
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message);
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message,int apitype);
	/**
	 * Takes the same extra agentIdKey and push parameters as the widest
	 * createSysMsgByCode.
	 */
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message,int apitype,String agentIdKey,boolean push);
}
