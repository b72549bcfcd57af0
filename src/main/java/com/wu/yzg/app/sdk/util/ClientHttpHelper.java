/*
 * execute is the one path that both executePostRequest and ClientRestHelper use. read drains
 * whichever stream the status selects, and every IOException becomes a ClientException that names
 * the URL.
 */
package com.wu.yzg.app.sdk.util;

import com.alibaba.fastjson.JSON;
import com.wu.yzg.app.sdk.exception.ClientException;
import com.wu.yzg.app.sdk.model.ResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 调用云掌柜接口：请求头带 appId 和 secret，POST 的请求体为 JSON；
 * 返回 200 时把响应解析为 clazz，否则响应为 ResponseModel，抛出 ClientException
 */
public class ClientHttpHelper {

	public static <T> T executePostRequest(String url, Object request, String appId, String secret, Class<T> clazz) {
		return execute("POST", url, request, appId, secret, clazz);
	}

	/**
	 * Package-private so that ClientRestHelper can pass GET. Any method other than POST writes no
	 * body, so request is ignored for it.
	 */
	static <T> T execute(String method, String url, Object request, String appId, String secret, Class<T> clazz) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setRequestProperty("appId", appId);
			conn.setRequestProperty("secret", secret);
			if ("POST".equals(method)) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(JSON.toJSONString(request).getBytes("UTF-8"));
				}
			}
			int status = conn.getResponseCode();
			// getInputStream throws on error statuses, so non-200 replies are read from
			// getErrorStream, which may be null; read then gives an empty body.
			String body = read(status == 200 ? conn.getInputStream() : conn.getErrorStream());
			if (status != 200) {
				ResponseModel error = JSON.parseObject(body, ResponseModel.class);
				// Where the error body yields no object, the message falls back to the status,
				// e.g. 接口调用失败: 401.
				throw new ClientException(error == null ? "接口调用失败: " + status : error.getMessage());
			}
			// Only 200 counts as success; a 201 or 204 goes through the error branch above.
			return JSON.parseObject(body, clazz);
		} catch (IOException e) {
			throw new ClientException("接口调用失败: " + url, e);
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
