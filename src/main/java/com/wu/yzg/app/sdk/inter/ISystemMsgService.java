/*
 * System-message creation calls that take the caller's appId and secret on every call. They come
 * in plain, ByCode, All and AllByCode variants, and each variant has a form with and a form
 * without an int apitype. All of them take a SystemMessageVo and return a SystemMessage.
 * ISystemMessageService declares the same calls without the appId and secret parameters.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.SystemMessage;
import com.wu.yzg.app.sdk.model.SystemMessageVo;

public interface ISystemMsgService {
	SystemMessage createSysMsg(SystemMessageVo message, String appId, String secret);
	SystemMessage createSysMsg(SystemMessageVo message, String appId, String secret, int apitype);
	SystemMessage createSysMsgByCode(SystemMessageVo message, String appId, String secret);
	SystemMessage createSysMsgByCode(SystemMessageVo message, String appId, String secret, int apitype);
	SystemMessage createSysMsgAll(SystemMessageVo message, String appId, String secret);
	SystemMessage createSysMsgAll(SystemMessageVo message, String appId, String secret, int apitype);
	SystemMessage createSysMsgAllByCode(SystemMessageVo message, String appId, String secret);
	SystemMessage createSysMsgAllByCode(SystemMessageVo message, String appId, String secret, int apitype);
}
