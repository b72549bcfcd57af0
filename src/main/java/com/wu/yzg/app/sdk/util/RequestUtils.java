/*
 * Cookie helpers for the servlet layer. setCookie URL-encodes the value and scopes the cookie to
 * the application's context path, and getCookieValue reads a value back by name.
 */
package com.wu.yzg.app.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class RequestUtils {

	public static String getCookieValue(HttpServletRequest request, String name) {
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				// Exact, case-sensitive match: the first cookie with the name wins, and its value
				// is returned as stored.
				if (name.equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	public static void setCookie(HttpServletRequest request, HttpServletResponse response, String name, String value, int maxAge) throws UnsupportedEncodingException {
		Cookie cookie = new Cookie(name, URLEncoder.encode(value, "UTF-8"));
		cookie.setMaxAge(maxAge);
		String path = request.getContextPath();
		// A root application has an empty context path, which is replaced by "/" so the cookie
		// covers the whole site.
		cookie.setPath(StringUtils.isEmpty(path) ? "/" : path);
		response.addCookie(cookie);
	}
}
