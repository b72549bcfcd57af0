/*
 * Sends to-do message requests as HTTP POSTs and signs each call with the caller's appId and
 * secret. Each operation has a three-argument form that posts to a URLUtils endpoint. It also has
 * an apitype form that hands off to the three-argument form when apitype is 0 and otherwise posts
 * to the matching WeaverURLUtils endpoint. A single message is posted as it is. A list of messages
 * is wrapped in a CreateTodoMsgAllReq and a list of ids in a ReadMsgVo, and the response of that
 * same type is unwrapped back into the list. The class keeps no fields, so calls share no state.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.ITodoMsgService;
import com.wu.yzg.app.sdk.model.CreateTodoMsgAllReq;
import com.wu.yzg.app.sdk.model.ReadMsgVo;
import com.wu.yzg.app.sdk.model.TodoMessage;
import com.wu.yzg.app.sdk.util.ClientHttpHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

import java.util.Arrays;
import java.util.List;

public class TodoMsgServiceImpl implements ITodoMsgService {
	@Override
	public TodoMessage createTodoMsg(TodoMessage todoMessage,String appId,String secret){
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateTodoMsg(), todoMessage, appId, secret, TodoMessage.class);
	}
	@Override
	public TodoMessage createTodoMsg(TodoMessage todoMessage,String appId,String secret,int apitype){
		// Only 0 selects the URLUtils endpoint; any other value, negative ones included, goes to
		// WeaverURLUtils.
		if(apitype == 0){
			return createTodoMsg(todoMessage, appId, secret);
		}
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsg(), todoMessage, appId, secret, TodoMessage.class);
	}
	@Override
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage,String appId,String secret){
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateTodoMsgByCode(), todoMessage, appId, secret, TodoMessage.class);
	}
	@Override
	public TodoMessage createTodoMsgByCode(TodoMessage todoMessage,String appId,String secret,int apitype){
		if(apitype == 0){
			return createTodoMsgByCode(todoMessage, appId, secret);
		}
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgByCode(), todoMessage, appId, secret, TodoMessage.class);
	}
	@Override
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,String appId,String secret){
		// The endpoint takes a wrapper object, so the list is set on a new CreateTodoMsgAllReq
		// instead of being posted bare.
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateTodoMsgAll(), req, appId, secret, CreateTodoMsgAllReq.class).getTodoMessages();
	}
	@Override
	public List<TodoMessage> createTodoMsgAll(List<TodoMessage> todoMessages,String appId,String secret,int apitype){
		if(apitype == 0){
			return createTodoMsgAll(todoMessages, appId, secret);
		}
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgAll(), req, appId, secret, CreateTodoMsgAllReq.class).getTodoMessages();
	}
	@Override
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,String appId,String secret){
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientHttpHelper.executePostRequest(URLUtils.getCreateTodoMsgByCodeAll(), req, appId, secret, CreateTodoMsgAllReq.class).getTodoMessages();
	}
	@Override
	public List<TodoMessage> createTodoMsgByCodeAll(List<TodoMessage> todoMessages,String appId,String secret,int apitype){
		if(apitype == 0){
			return createTodoMsgByCodeAll(todoMessages, appId, secret);
		}
		CreateTodoMsgAllReq req = new CreateTodoMsgAllReq();
		req.setTodoMessages(todoMessages);
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getCreateTodoMsgByCodeAll(), req, appId, secret, CreateTodoMsgAllReq.class).getTodoMessages();
	}
	@Override
	public Long doMsg(Long msgId,String appId,String secret){
		// A single id is sent through the same ReadMsgVo list shape the batch call uses:
		// Arrays.asList(msgId) makes a fixed-size list of one, for example [42].
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(Arrays.asList(msgId));
		// Returns the first id of the response list, so an empty msgIds list in the response ends
		// in an IndexOutOfBoundsException.
		return ClientHttpHelper.executePostRequest(URLUtils.getDoTodoMsg(),readMsgVo,appId,secret,ReadMsgVo.class).getMsgIds().get(0);
	}
	@Override
	public Long doMsg(Long msgId,String appId,String secret,int apitype){
		if(apitype==0){
			return doMsg(msgId, appId, secret);
		}
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(Arrays.asList(msgId));
		// For apitype other than 0 the single-id call shares the getDoMsgBatch endpoint with
		// doMsgAll, as a list of one.
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getDoMsgBatch(),readMsgVo,appId,secret,ReadMsgVo.class).getMsgIds().get(0);
	}
	@Override
	public List<Long> doMsgAll(List<Long> msgIds,String appId,String secret){
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(msgIds);
		// The response's id list is returned as is, with no check that it matches the ids sent.
		return ClientHttpHelper.executePostRequest(URLUtils.getDoTodoMsg(),readMsgVo,appId,secret,ReadMsgVo.class).getMsgIds();
	}
	@Override
	public List<Long> doMsgAll(List<Long> msgIds,String appId,String secret,int apitype){
		if(apitype==0){
			return doMsgAll(msgIds, appId, secret);
		}
		ReadMsgVo readMsgVo = new ReadMsgVo();
		readMsgVo.setMsgIds(msgIds);
		return ClientHttpHelper.executePostRequest(WeaverURLUtils.getDoMsgBatch(),readMsgVo,appId,secret,ReadMsgVo.class).getMsgIds();
	}
}
