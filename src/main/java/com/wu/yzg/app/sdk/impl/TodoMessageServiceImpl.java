package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.ITodoMessageService;
import com.wu.yzg.app.sdk.model.CreateTodoMsgAllReq;
import com.wu.yzg.app.sdk.model.ReadMsgVo;
import com.wu.yzg.app.sdk.model.TodoMessage;
import com.wu.yzg.app.sdk.util.ClientRestHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

import java.util.Arrays;
import java.util.List;

public class TodoMessageServiceImpl implements ITodoMessageService {

	@Override
	public TodoMessage createTodoMsg(TodoMessage todoMessage) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateTodoMsg(), todoMessage, TodoMessage.class);
	}

	@Override
	public TodoMessage createTodoMsg(TodoMessage todoMessage,int apitype) {
		if (apitype == 0){
			return createTodoMsg(todoMessage);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsg(), todoMessage, TodoMessage.class);
		}
	}

	@Override
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateTodoMsgByCode(), todoMessage, TodoMessage.class);
	}

	@Override
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage,int apitype) {
		if (apitype == 0){
			return createTodoMsgByCode(todoMessage);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgByCode(), todoMessage, TodoMessage.class);
		}
	}

	@Override
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages) {
		// The list travels inside a request wrapper, and the result is the list read from the
		// reply, not the argument list.
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientRestHelper.executePostRequest(URLUtils.getCreateTodoMsgAll(), req, CreateTodoMsgAllReq.class).getTodoMessages();
	}

	@Override
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,int apitype) {
		if (apitype == 0){
			return createTodoMsgAll(todoMessages);
		}else {
			CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
			req.setTodoMessages(todoMessages);
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgAll(), req, CreateTodoMsgAllReq.class).getTodoMessages();
		}
	}

	@Override
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages) {
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientRestHelper.executePostRequest(URLUtils.getCreateTodoMsgByCodeAll(), req, CreateTodoMsgAllReq.class).getTodoMessages();
	}

	@Override
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,int apitype) {
		if (apitype == 0){
			return createTodoMsgByCodeAll(todoMessages);
		}else {
			CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
			req.setTodoMessages(todoMessages);
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgByCodeAll(), req, CreateTodoMsgAllReq.class).getTodoMessages();
		}
	}

	@Override
	public Long doMsg(Long msgId) {
		// A single id is sent as a one-element list to the endpoint doMsgAll also uses, and the
		// first id of the reply is returned. For example, doMsg(42L) posts msgIds [42] and returns
		// msgIds.get(0) from the reply. A reply with an empty id list makes get(0) throw
		// IndexOutOfBoundsException.
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(Arrays.asList(msgId));
		return ClientRestHelper.executePostRequest(URLUtils.getDoTodoMsg(), readMsgVo, ReadMsgVo.class).getMsgIds().get(0);
	}

	@Override
	public Long doMsg(Long msgId,int apitype) {
		if (apitype == 0){
			return doMsg(msgId);
		}else{
			ReadMsgVo readMsgVo = new ReadMsgVo();
			readMsgVo.setMsgIds(Arrays.asList(msgId));
			// The non-zero route also uses the batch endpoint for a single id, the same one
			// doMsgAll uses.
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getDoMsgBatch(), readMsgVo, ReadMsgVo.class).getMsgIds().get(0);
		}
	}

	@Override
	public List<Long> doMsgAll(List<Long> msgIds) {
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(msgIds);
		return ClientRestHelper.executePostRequest(URLUtils.getDoTodoMsg(), readMsgVo, ReadMsgVo.class).getMsgIds();
	}

	@Override
	public List<Long> doMsgAll(List<Long> msgIds,int apitype) {
		if (apitype == 0){
			return doMsgAll(msgIds);
		}else{
			ReadMsgVo readMsgVo = new ReadMsgVo();
			readMsgVo.setMsgIds(msgIds);
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getDoMsgBatch(), readMsgVo, ReadMsgVo.class).getMsgIds();
		}
	}



}
