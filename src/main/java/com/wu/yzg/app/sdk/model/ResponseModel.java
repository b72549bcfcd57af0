/*
 * Error body shape: ClientHttpHelper parses each non-200 reply into it and throws its message as a
 * ClientException.
 */
package com.wu.yzg.app.sdk.model;

public class ResponseModel {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
