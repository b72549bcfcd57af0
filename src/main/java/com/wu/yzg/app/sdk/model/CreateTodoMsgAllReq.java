package com.wu.yzg.app.sdk.model;

import java.util.List;

public class CreateTodoMsgAllReq {
	private List<TodoMessage> todoMessages;

	public List<TodoMessage> getTodoMessages() {
		return todoMessages;
	}

	public void setTodoMessages(List<TodoMessage> todoMessages) {
		this.todoMessages = todoMessages;
	}
}
