/*
 * Runs TicketValidationFilter in Jetty through ExampleWebApp and checks, through the servlet's
 * JSON echo of the request's user attribute, how each sign-in case ends. Each test starts its own
 * Jetty with the shared init-params plus its extras. One MessageServerStub serves the whole class
 * and issues the tickets through login.
 */
package com.wu.yzg.app.sdk.auth.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wu.yzg.app.sdk.example.ExampleWebApp;
import com.wu.yzg.app.sdk.inter.IAfterValidateTicket;
import com.wu.yzg.app.sdk.model.UserVo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.MessageServerStub;

/** The filter in Jetty, as web.xml would declare it, against the stand-in on 8090 (serverurl too). */
public class TicketValidationFilterTest {
	private static MessageServerStub server;
	/**
	 * Created per test by startJetty, so every test must call it before stopJetty runs.
	 */
	private Server jetty;

	/**
	 * Handed to the filter by its binary name through the after_class init-param. It rejects every
	 * user, so even a valid ticket should end in the 登录失败 error that afterClassCanRefuseTheUser
	 * expects.
	 */
	public static class RefuseAll implements IAfterValidateTicket {
		@Override
		public boolean after(HttpServletRequest req, HttpServletResponse resp, UserVo vo) {
			return false;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = new MessageServerStub(8090, "test-app", "test-secret");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void stopJetty() throws Exception {
		jetty.stop();
	}

	private void startJetty(String... extraParams) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("yzg_url", "http://localhost:8090/yzg");
		params.put("appId", "test-app");
		params.put("appSecret", "test-secret");
		// extraParams are key and value pairs, and a repeated key overrides a default, as yzg_url
		// does in emAuthCodeGoesToTheServerUrlRoute.
		for (int i = 0; i < extraParams.length; i += 2) {
			params.put(extraParams[i], extraParams[i + 1]);
		}
		jetty = ExampleWebApp.start(0, params);
	}

	/** status, then the body, the Set-Cookie header and the Location header */
	private String[] get(String query, String cookie, String accept) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(jetty.getURI() + query).openConnection();
		conn.setInstanceFollowRedirects(false);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		conn.setRequestProperty("Accept", accept);
		int status = conn.getResponseCode();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// getInputStream throws on 4xx and 5xx, so those bodies come from the error stream, which
		// may be null.
		try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			for (int b; in != null && (b = in.read()) != -1;) {
				body.write(b);
			}
		}
		return new String[] { String.valueOf(status), body.toString("UTF-8"), conn.getHeaderField("Set-Cookie"), conn.getHeaderField("Location") };
	}

	@Test
	public void ticketSignsTheUserIn() throws Exception {
		startJetty();
		String ticket = server.login("u1", "Tom");
		String[] answer = get("?yzg_ticket=" + ticket, null, "*/*");
		assertEquals("200", answer[0]);
		assertEquals("{\"userId\":\"u1\",\"userName\":\"Tom\"}", answer[1]);
		// The ticket is stored in a yzg_ticket cookie; startsWith allows for the attributes such
		// as Path that follow the value.
		assertTrue(answer[2], answer[2].startsWith("yzg_ticket=" + ticket));
	}

	@Test
	public void ticketInCookieIsAskedAgainOnlyWithForceLogin() throws Exception {
		startJetty();
		String ticket = server.login("u2", "Ann");
		// With the same ticket already in the cookie and no force_login, the test expects no user
		// to be set, so the answer is {}.
		assertEquals("{}", get("?yzg_ticket=" + ticket, "yzg_ticket=" + ticket, "*/*")[1]);
		// A new Jetty is started because the init-params are fixed when the filter is created.
		jetty.stop();
		startJetty("force_login", "true");
		assertTrue(get("?yzg_ticket=" + ticket, "yzg_ticket=" + ticket, "*/*")[1].contains("Ann"));
	}

	@Test
	public void unknownTicketAnswers9999OrRedirectsToLogin() throws Exception {
		startJetty("login_url", "http://localhost/login.html");
		String[] json = get("?yzg_ticket=unknown", null, "application/json");
		// MessageServerStub answers an unknown ticket with a 400 carrying code 9999 and "ticket
		// 无效", and a JSON client gets that back as JSON.
		assertTrue(json[1], json[1].contains("\"code\":\"9999\"") && json[1].contains("ticket 无效"));
		String[] page = get("?yzg_ticket=unknown", null, "text/html");
		assertEquals("302", page[0]);
		assertEquals("http://localhost/login.html", page[3]);
	}

	@Test
	public void afterClassCanRefuseTheUser() throws Exception {
		startJetty("after_class", RefuseAll.class.getName());
		String[] answer = get("?yzg_ticket=" + server.login("u3", "Bob"), null, "*/*");
		assertTrue(answer[1], answer[1].contains("\"code\":\"9999\"") && answer[1].contains("登录失败"));
		// No Set-Cookie header: the ticket of a refused user is not stored.
		assertEquals(null, answer[2]);
	}

	@Test
	public void emAuthCodeGoesToTheServerUrlRoute() throws Exception {
		// nothing listens on the yzg_url, so only the serverurl route can answer
		startJetty("yzg_url", "http://localhost:1/yzg");
		// MessageServerStub matches endpoints by the end of the path, so the serverurl route
		// reaches the same users that login created.
		assertTrue(get("?em_auth_code=" + server.login("u4", "Eve"), null, "*/*")[1].contains("Eve"));
	}

	@Test
	public void servletErrorAfterSignInIsNoLoginFailure() throws Exception {
		startJetty("login_url", "http://localhost/login.html");
		((ServletContextHandler) jetty.getHandler()).addServlet(new ServletHolder(new HttpServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.getWriter().write("partial");
				throw new IllegalStateException("业务错误");
			}
		}), "/fail");
		String[] answer = get("fail?yzg_ticket=" + server.login("u5", "Sam"), null, "text/html");
		// The servlet's exception comes back as a 500 with no Location header, so an error after
		// sign-in must not become a redirect to login_url.
		assertEquals("500", answer[0]);
		assertEquals(null, answer[3]);
	}

	@Test
	public void noTicketPassesWithNoUserUnlessForceLogin() throws Exception {
		startJetty();
		String[] answer = get("", null, "*/*");
		assertEquals("200", answer[0]);
		assertEquals("{}", answer[1]);
		jetty.stop();
		startJetty("force_login", "true");
		assertTrue(get("", null, "application/json")[1].contains("\"code\":\"9999\""));
		// A valid ticket found only in the cookie passes under force_login, yet no user is set, so
		// the answer is {}.
		assertEquals("{}", get("", "yzg_ticket=" + server.login("u6", "Kim"), "*/*")[1]);
	}
}
