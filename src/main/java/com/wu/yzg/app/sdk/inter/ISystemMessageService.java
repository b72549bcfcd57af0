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
	 * The widest overload also takes an appId and an isContainBigTitle flag.
	 */
	public SystemMessage createSysMsgByCode(SystemMessageVo message,int apitype,String appId,boolean isContainBigTitle);
	public SystemMessage createSysMsgAll(SystemMessageVo message);
	public SystemMessage createSysMsgAll(SystemMessageVo message,int apitype);
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message);
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message,int apitype);
	/**
	 * Takes the same extra appId and isContainBigTitle parameters as the widest
	 * createSysMsgByCode.
	 */
	public SystemMessage createSysMsgAllByCode(SystemMessageVo message,int apitype,String appId,boolean isContainBigTitle);
}
