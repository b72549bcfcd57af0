package com.wu.yzg.app.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.wu.yzg.app.sdk.exception.ClientException;
import com.wu.yzg.app.sdk.model.Constant;
import com.wu.yzg.app.sdk.model.TodoMessage;

import org.junit.Test;

import stub.MessageServerStub;

/** Before URLUtils.setMessageUrl: apitype 0 is refused, apitype 1 still reaches serverurl. */
public class MessageUrlUnsetTest {

	@Test
	public void onlyTheServerUrlRouteWorks() throws Exception {
		MessageServerStub server = new MessageServerStub(8090, "test-app", "test-secret");
		Constant.appId = "test-app";
		Constant.appSecret = "test-secret";
		TodoMessage todo = new TodoMessage();
		todo.setTitle("待办");
		TodoMessageServiceImpl service = new TodoMessageServiceImpl();
		try {
			assertEquals("待办", service.createTodoMsg(todo, 1).getTitle());
			service.createTodoMsg(todo);
			fail();
		} catch (ClientException e) {
			assertEquals("请设置云掌柜服务地址", e.getMessage());
		} finally {
			server.stop();
		}
	}
}
