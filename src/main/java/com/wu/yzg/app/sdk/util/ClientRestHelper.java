/*
 * Reads Constant.appId and Constant.appSecret on every call rather than caching them, so changes
 * to Constant apply to the next request.
 */
package com.wu.yzg.app.sdk.util;

import com.wu.yzg.app.sdk.model.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 与 ClientHttpHelper 相同，使用过滤器配置的 Constant.appId 和 Constant.appSecret
 */
public class ClientRestHelper {

	public static <T> T executePostRequest(String url, Object request, Class<T> clazz) {
		return ClientHttpHelper.execute("POST", url, request, Constant.appId, Constant.appSecret, clazz);
	}

	public static <T> T executeGetRequest(String url, Map<String, String> params, Class<T> clazz) {
		if (params != null) {
			StringBuilder query = new StringBuilder(url);
			for (Map.Entry<String, String> param : params.entrySet()) {
				// The separator is '?' until the URL contains one, then '&', so a query already in
				// the base URL is kept. For example, /u with ticket "a b" gives /u?ticket=a+b.
				// Keys are appended without encoding.
				query.append(query.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(encode(param.getValue()));
			}
			url = query.toString();
		}
		return ClientHttpHelper.execute("GET", url, null, Constant.appId, Constant.appSecret, clazz);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this only turns the checked exception into an
			// unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
