package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.TodoMessage;

import java.util.List;

public interface ITodoMsgService {
	TodoMessage createTodoMsg(TodoMessage todoMessage,String appId,String secret);
	TodoMessage createTodoMsg(TodoMessage todoMessage,String appId,String secret,int apitype);
	List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,String appId,String secret);
	List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,String appId,String secret,int apitype);
	TodoMessage createTodoMsgByCode(TodoMessage todoMessage,String appId,String secret);
	TodoMessage createTodoMsgByCode(TodoMessage todoMessage,String appId,String secret,int apitype);
	List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,String appId,String secret);
	List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,String appId,String secret, int apitype);
	/**
	 * Returns the first id the server echoes back for the single msgId.
	 */
	Long doMsg(Long msgId,String appId,String secret);
	Long doMsg(Long msgId,String appId,String secret,int apitype);
	List<Long> doMsgAll(List<Long> msgIds,String appId,String secret);
	List<Long> doMsgAll(List<Long> msgIds,String appId,String secret,int apitype);
}
