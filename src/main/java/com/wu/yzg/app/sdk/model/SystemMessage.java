/*
 * Reply of the system message create calls: MessageServerStub answers with only msgId, title and
 * content, which fill these three fields.
 */
package com.wu.yzg.app.sdk.model;

public class SystemMessage {
	private Long msgId;
	private String title;
	private String content;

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
}
