/*
 * Keeps a set of service endpoint URLs as shared static state, all built from one base address
 * passed to setMessageUrl, and hands them out through getters. setMessageUrl has to run before any
 * getter, because each getter passes its field through validate, which throws ClientException
 * while that field is still blank. A later setMessageUrl call rebuilds every field from the new
 * base, so all callers then see the new addresses.
 */
package com.wu.yzg.app.sdk.util;

import com.wu.yzg.app.sdk.exception.ClientException;

import org.apache.commons.lang.StringUtils;

public class URLUtils {
	private static String SERVICE_URL;
	
	private static String TOKEN_URL;
	
	private static String createSysMsg;
	
	private static String createSysMsgByCode;
	
	private static String createSysMsgAll;
	
	private static String createSysMsgAllByCode;
	
	private static String createTodoMsg;
	
	private static String createTodoMsgAll; 
	
	private static String createTodoMsgByCode;
	
	private static String createTodoMsgByCodeAll;
	
	private static String doTodoMsg;
	
	private static String userInfo;
	
	private static String createSchedule;
	
	private static String updScheduleFinish;
	
	private static String sendAppMessage;
	
	public static String spellUrl(String pre,String next){
		if(pre.endsWith("/"))
			pre = pre.substring(0,pre.length() - 1 );
		
		if(next.startsWith("/"))
			next = next.substring(1,next.length());
		
		return pre + "/" + next;
		
	}
	
	/**
	 * Each path goes through spellUrl, so the base may be given with or without a trailing slash.
	 */
	public static void setMessageUrl(String url){
		SERVICE_URL = url;
		TOKEN_URL = spellUrl(url,"/apps/token");
		createSysMsg = spellUrl(url,"/sysMsg/createSysMsg");
		createSysMsgByCode = spellUrl(url,"/sysMsg/createSysMsgByCode");
		createSysMsgAll = spellUrl(url,"/sysMsg/createSysMsgAll");
		createSysMsgAllByCode = spellUrl(url,"/sysMsg/createSysMsgAllByCode");
		createTodoMsg = spellUrl(url,"/todoMsg/createTodoMsg");
		createTodoMsgAll = spellUrl(url,"/todoMsg/createTodoMsgAll");
		createTodoMsgByCode = spellUrl(url,"/todoMsg/createTodoMsgByCode");
		createTodoMsgByCodeAll = spellUrl(url,"/todoMsg/createTodoMsgByCodeAll");
		// This field is filled from the batch path, and getDoTodoMsg returns it.
		doTodoMsg = spellUrl(url,"/todoMsg/doMsgBatch");
		userInfo = spellUrl(url,"/thirdWeb/userInfo");
		createSchedule = spellUrl(url,"/sysSchedule/createSchedule");
		updScheduleFinish = spellUrl(url,"/sysSchedule/updScheduleFinish");
		sendAppMessage = spellUrl(url,"/appMsg/sendAppMessage");
	}

	public static String getServiceURL() {
		return validate(SERVICE_URL);
	}
	

	public static String getTokenUrl() {
		return validate(TOKEN_URL);
	}

	public static String getCreateSysMsg() {
		return validate(createSysMsg);
	}

	public static String getCreateSysMsgByCode() {
		return validate(createSysMsgByCode);
	}

	public static String getCreateSysMsgAll() {
		return validate(createSysMsgAll);
	}

	public static String getCreateSysMsgAllByCode() {
		return validate(createSysMsgAllByCode);
	}

	public static String getCreateTodoMsg() {
		return validate(createTodoMsg);
	}

	public static String getCreateTodoMsgByCode() {
		return validate(createTodoMsgByCode);
	}

	public static String getDoTodoMsg() {
		return validate(doTodoMsg);
	}

	public static String getCreateTodoMsgAll() {
		return validate(createTodoMsgAll);
	}

	public static String getCreateTodoMsgByCodeAll() {
		return validate(createTodoMsgByCodeAll);
	}

	public static String getUserInfo() {
		return validate(userInfo);
	}

	public static String getCreateSchedule() {
		return validate(createSchedule);
	}

	public static String getUpdScheduleFinish() {
		return validate(updScheduleFinish);
	}

	public static String getSendAppMessage() {
		return validate(sendAppMessage);
	}

	/**
	 * StringUtils.isBlank treats null, empty and whitespace-only text as blank. The exception
	 * message asks the caller to set the service address.
	 */
	private static String validate(String url){
		if(StringUtils.isBlank(url))
			throw new ClientException("请设置云掌柜服务地址");
		return url;
	}
	
	
}
