/*
 * Calls each service implementation against one MessageServerStub, after pointing URLUtils at its
 * /yzg base and putting its credentials in Constant. Calls that pass 1 as the last argument take
 * the serverurl route. Calls that pass an appId and a secret check that those values, not the ones
 * in Constant, are sent.
 */
package com.wu.yzg.app.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wu.yzg.app.sdk.exception.ClientException;
import com.wu.yzg.app.sdk.model.AppMsgRequest;
import com.wu.yzg.app.sdk.model.Constant;
import com.wu.yzg.app.sdk.model.ScheduleReq;
import com.wu.yzg.app.sdk.model.ScheduleVo;
import com.wu.yzg.app.sdk.model.SystemMessage;
import com.wu.yzg.app.sdk.model.SystemMessageVo;
import com.wu.yzg.app.sdk.model.TodoMessage;
import com.wu.yzg.app.sdk.util.URLUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.MessageServerStub;

/** Each service against the stand-in; apitype 0 goes to /yzg, apitype 1 to serverurl (/weaver). */
public class MessageServicesTest {
	private static MessageServerStub server;

	@BeforeClass
	public static void start() throws Exception {
		server = new MessageServerStub(8090, "test-app", "test-secret");
		URLUtils.setMessageUrl("http://localhost:8090/yzg");
		Constant.appId = "test-app";
		Constant.appSecret = "test-secret";
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	/**
	 * Sets title, content and receiver; the title must be non-blank, or MessageServerStub refuses
	 * the create call.
	 */
	private static SystemMessageVo systemMessage(String title) {
		SystemMessageVo vo = new SystemMessageVo();
		vo.setTitle(title);
		vo.setContent("内容");
		vo.setReceiver("u1");
		return vo;
	}

	private static TodoMessage todo(String title) {
		TodoMessage todo = new TodoMessage();
		todo.setTitle(title);
		todo.setReceiver("u1");
		return todo;
	}

	@Test
	public void systemMessageIsStoredOnBothRoutes() {
		SystemMessageServiceImpl service = new SystemMessageServiceImpl();
		SystemMessage first = service.createSysMsg(systemMessage("通知"));
		SystemMessage second = service.createSysMsgByCode(systemMessage("通知2"), 1, "agent", false);
		assertEquals("通知", first.getTitle());
		// MessageServerStub draws every id from one counter, so the second create always gets a
		// larger msgId.
		assertTrue(second.getMsgId() > first.getMsgId());
	}

	@Test
	public void appIdAndSecretServicesSendTheGivenSecret() {
		SystemMessage message = new SystemMsgServiceImpl().createSysMsgAll(systemMessage("全员"), "test-app", "test-secret", 1);
		assertEquals("全员", message.getTitle());
		try {
			// Wrong secret: MessageServerStub answers 401 with its 应用未授权 message, which
			// ClientHttpHelper rethrows as the exception's message.
			new TodoMsgServiceImpl().createTodoMsg(todo("待办"), "test-app", "wrong");
			fail();
		} catch (ClientException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("未授权"));
		}
	}

	@Test
	public void todosAreCreatedAndMarkedDone() {
		TodoMessageServiceImpl service = new TodoMessageServiceImpl();
		Long msgId = service.createTodoMsg(todo("审批")).getMsgId();
		assertEquals(msgId, service.doMsg(msgId));
		List<TodoMessage> created = new TodoMsgServiceImpl().createTodoMsgByCodeAll(Arrays.asList(todo("a"), todo("b")), "test-app", "test-secret");
		List<Long> ids = Arrays.asList(created.get(0).getMsgId(), created.get(1).getMsgId(), msgId);
		// the one already done is not marked again
		assertEquals(ids.subList(0, 2), service.doMsgAll(ids, 1));
	}

	@Test
	public void scheduleIsCreatedAndFinished() {
		ScheduleSysServiceImpl service = new ScheduleSysServiceImpl();
		ScheduleVo vo = new ScheduleVo();
		vo.setTitle("会议");
		vo.setStartTime("2026-12-18 09:00");
		Long scheduleId = service.createSchedule(vo, 1).getScheduleId();
		ScheduleReq req = new ScheduleReq();
		req.setScheduleId(scheduleId);
		// Finishing returns the id as a string, matching MessageServerStub's String.valueOf
		// answer.
		assertEquals(String.valueOf(scheduleId), service.updScheduleFinish(req));
		// An id 1000 past the new one is expected to be unknown, which gives the 400 日程不存在 error.
		req.setScheduleId(scheduleId + 1000);
		try {
			service.updScheduleFinish(req, 1);
			fail();
		} catch (ClientException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("日程不存在"));
		}
	}

	@Test
	public void appMessageIsSent() {
		AppMsgRequest request = new AppMsgRequest();
		request.setReceiver("u1");
		request.setContent("你好");
		AppMsgRequest sent = new IApplicationMsgServiceImpl().sendAppMessage(request);
		// MessageServerStub stores the posted body and only adds msgId, so content comes back
		// unchanged.
		assertNotNull(sent.getMsgId());
		assertEquals("你好", sent.getContent());
	}

	@Test
	public void emptyTitleIsRefused() {
		try {
			// One blank title fails the whole batch, because MessageServerStub checks every title
			// before it stores any.
			new TodoMessageServiceImpl().createTodoMsgAll(Arrays.asList(todo("a"), todo(" ")));
			fail();
		} catch (ClientException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("title"));
		}
	}

	@Test
	public void ticketResolvesToItsUser() {
		String ticket = server.login("u7", "张三");
		// The same ticket resolves on both routes, because MessageServerStub keeps one user store
		// for every base path.
		assertEquals("张三", new AuthServiceImpl().getUser(ticket).getUserName());
		assertEquals("u7", new AuthServiceImpl().getUser(ticket, 1).getUserId());
		try {
			new AuthServiceImpl().getUser("unknown");
			fail();
		} catch (ClientException e) {
			// An unknown ticket gives MessageServerStub's 400 "ticket 无效" reply, raised as a
			// ClientException.
			assertTrue(e.getMessage(), e.getMessage().contains("ticket"));
		}
	}
}
