/*
 * Bean for an app message: the test sets receiver and content, and the reply fills msgId with the
 * id the server assigned.
 */
package com.wu.yzg.app.sdk.model;

public class AppMsgRequest {
	private Long msgId;
	private String receiver;
	private String content;

	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
