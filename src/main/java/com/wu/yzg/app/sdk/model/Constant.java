/*
 * Mutable static credentials that ClientRestHelper sends as the appId and secret headers on every
 * call.
 */
package com.wu.yzg.app.sdk.model;

/**
 * 账号信息，由 TicketValidationFilter.init 从过滤器参数设置
 */
public class Constant {
	public static String appId;

	public static String appSecret;
}
