/*
 * Unchecked exception that ClientHttpHelper throws for error replies and IO failures, keeping the
 * IO cause where there is one.
 */
package com.wu.yzg.app.sdk.exception;

public class ClientException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ClientException(String message) {
		super(message);
	}

	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
