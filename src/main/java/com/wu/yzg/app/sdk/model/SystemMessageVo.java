/*
 * Input for creating a system message. Title, content and receiver go into the JSON body, and
 * MessageServerStub rejects a title that is null or blank.
 */
package com.wu.yzg.app.sdk.model;

public class SystemMessageVo {
	private String title;
	private String content;
	private String receiver;
	private String agentIdKey;
	/**
	 * Primitive boolean, so it defaults to false and is never null in the JSON body.
	 */
	private boolean push;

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

	public String getAgentIdKey() {
		return agentIdKey;
	}

	public void setAgentIdKey(String agentIdKey) {
		this.agentIdKey = agentIdKey;
	}

	public boolean isPush() {
		return push;
	}

	public void setPush(boolean push) {
		this.push = push;
	}
}
