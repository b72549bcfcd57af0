package com.wu.yzg.app.sdk.model;

public class TodoMessage {
	/**
	 * Boxed Long, so it reads as null until set.
	 */
	private Long msgId;
	private String title;
	private String content;
	private String receiver;

	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
