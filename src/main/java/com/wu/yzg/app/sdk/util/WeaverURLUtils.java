/*
 * Builds service endpoint URLs from the serverurl entry of weaverapp.properties, which is found
 * through the thread's context class loader. The file is loaded lazily on the first getter call
 * and kept in a shared static Properties. Every getter then appends its fixed path suffix to the
 * normalized base that getYzgUrl returns. No setup call is needed, but a missing file or a blank
 * entry makes each getter throw RuntimeException.
 */
package com.wu.yzg.app.sdk.util;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * 云掌柜接口地址
 */
public class WeaverURLUtils {
	/**
	 * Each suffix starts with a slash, and getYzgUrl strips one trailing slash from the base, so
	 * the joined URL has a single separator.
	 */
	private static final String TOKEN_URL_SUFFIX = "/apps/token";
	private static final String CREATESYSMSG_URL_SUFFIX = "/sysMsg/createSysMsg";
	private static final String CREATESYSMSGBYCODE_URL_SUFFIX = "/sysMsg/createSysMsgByCode";
	private static final String CREATESYSMSGALL_URL_SUFFIX = "/sysMsg/createSysMsgAll";
	private static final String CREATESYSMSGALLBYCODE_URL_SUFFIX = "/sysMsg/createSysMsgAllByCode";
	private static final String CREATETODOMSG_URL_SUFFIX = "/todoMsg/createTodoMsg";
	private static final String CREATETODOMSGALL_URL_SUFFIX = "/todoMsg/createTodoMsgAll";
	private static final String CREATETODOMSGBYCODE_URL_SUFFIX = "/todoMsg/createTodoMsgByCode";
	private static final String CREATETODOMSGBYCODEALL_URL_SUFFIX = "/todoMsg/createTodoMsgByCodeAll";
	private static final String DOMSGBATCH_URL_SUFFIX = "/todoMsg/doMsgBatch";
	private static final String USERINFO_URL_SUFFIX = "/thirdWeb/userInfo";
	private static final String CREATESCHEDULE_URL_SUFFIX = "/sysSchedule/createSchedule";
	private static final String UPDSCHEDULEFINISH_URL_SUFFIX = "/sysSchedule/updScheduleFinish";
	private static final String SENDAPPMESSAGE_URL_SUFFIX = "/appMsg/sendAppMessage";

	/**
	 * Volatile, so a thread that skips the lock in getYzgUrl sees the fully loaded Properties that
	 * another thread published.
	 */
	private static volatile Properties prop;

	public static String getUserInfo() {
		return getYzgUrl() + USERINFO_URL_SUFFIX;
	}

	public static String getSendAppMessage() {

		return getYzgUrl() + SENDAPPMESSAGE_URL_SUFFIX;
	}

	public static String getCreateSchedule() {
		return getYzgUrl() + CREATESCHEDULE_URL_SUFFIX;
	}

	public static String getUpdScheduleFinish() {
		return getYzgUrl() + UPDSCHEDULEFINISH_URL_SUFFIX;
	}

	public static String getCreateSysMsg() {
		return getYzgUrl() + CREATESYSMSG_URL_SUFFIX;
	}

	public static String getCreateSysMsgByCode() {
		return getYzgUrl() + CREATESYSMSGBYCODE_URL_SUFFIX;
	}

	public static String getCreateSysMsgAll() {
		return getYzgUrl() + CREATESYSMSGALL_URL_SUFFIX;
	}

	public static String getCreateSysMsgAllByCode() {
		return getYzgUrl() + CREATESYSMSGALLBYCODE_URL_SUFFIX;
	}

	public static String getCreateTodoMsg() {
		return getYzgUrl() + CREATETODOMSG_URL_SUFFIX;
	}

	public static String getCreateTodoMsgByCode() {
		return getYzgUrl() + CREATETODOMSGBYCODE_URL_SUFFIX;
	}

	public static String getCreateTodoMsgAll() {
		return getYzgUrl() + CREATETODOMSGALL_URL_SUFFIX;
	}

	public static String getCreateTodoMsgByCodeAll() {
		return getYzgUrl() + CREATETODOMSGBYCODEALL_URL_SUFFIX;
	}

	public static String getDoMsgBatch() {
		return getYzgUrl() + DOMSGBATCH_URL_SUFFIX;
	}

	private static String getYzgUrl() {
		// Double-checked locking: the outer test skips the lock once the file is loaded, and the
		// inner test stops a thread that waited on the lock from loading the file a second time.
		if (prop == null) {
			synchronized (WeaverURLUtils.class) {
				if (prop == null) {
					URL url = Thread.currentThread().getContextClassLoader().getResource("weaverapp.properties");
					if(url == null){
						throw new RuntimeException("找不到文件: weaverapp.properties");
					}
					
					try {
						// read as a stream, so the file may also sit inside a jar
						try (InputStream is = new BufferedInputStream(url.openStream())) {
							// publish only once fully loaded
							Properties loaded = new Properties();
							loaded.load(is);
							prop = loaded;
						}
					} catch (Exception e) {
						// Any read failure is wrapped, and prop stays null, so the next call tries
						// to load the file again.
						throw new RuntimeException(e);
					}
					
				}
			}
		}
		// The entry is looked up on every call rather than cached, and a blank value throws before
		// any URL is built.
		String yzg_url = prop.getProperty("serverurl");
		if (StringUtils.isBlank(yzg_url)) {
			throw new RuntimeException("未配置serverurl参数");
		}
		yzg_url = yzg_url.trim();
		if (yzg_url.endsWith("/")) {
			yzg_url = yzg_url.substring(0, yzg_url.length() - 1);
		}
		return yzg_url;
	}
}
