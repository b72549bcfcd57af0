/*
 * To-do message operations with no appId or secret parameters: creating one message or a list, by
 * the plain or the ByCode route, and doMsg or doMsgAll on message ids. Each one has an int apitype
 * overload. ITodoMsgService declares the same set of calls with the credentials passed on each
 * call.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.TodoMessage;

import java.util.List;

public interface ITodoMessageService {
	public TodoMessage createTodoMsg(TodoMessage todoMessage);
	public TodoMessage createTodoMsg(TodoMessage todoMessage,int apitype);
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages);
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,int apitype);
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage);
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage,int apitype);
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages);
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,int apitype);
	public Long doMsg(Long msgId);
	public Long doMsg(Long msgId,int apitype);
	public List<Long> doMsgAll(List<Long> msgIds);
	public List<Long> doMsgAll(List<Long> msgIds,int apitype);
}
