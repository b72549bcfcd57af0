package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the message server, which can't be had here (not the real server): a small HTTP
 * server on this machine that keeps everything in memory and answers the endpoints the SDK calls,
 * matched by the end of the path, so any base path works. Every call but /login needs the
 * appId and secret headers it was started with.
 * Start: mvn exec:java -Dexec.args="PORT APPID SECRET" (defaults 8090 demo-app demo-secret).
 */
public class MessageServerStub implements HttpHandler {
	private final HttpServer server;
	private final String appId;
	private final String secret;
	private long nextId = 1;
	private final Map<String, JSONObject> users = new HashMap<>();
	private final Map<Long, JSONObject> messages = new HashMap<>();
	private final Map<Long, JSONObject> todos = new HashMap<>();
	private final Map<Long, JSONObject> schedules = new HashMap<>();

	public MessageServerStub(int port, String appId, String secret) throws IOException {
		this.appId = appId;
		this.secret = secret;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		MessageServerStub stub = new MessageServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
				args.length > 1 ? args[1] : "demo-app", args.length > 2 ? args[2] : "demo-secret");
		System.out.println("消息服务替身已启动: http://localhost:" + stub.getPort() + "/yzg");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Stands in for the portal where a user signs in: a new ticket for that user. */
	public synchronized String login(String userId, String userName) {
		String ticket = UUID.randomUUID().toString();
		JSONObject user = new JSONObject();
		user.put("userId", userId);
		user.put("userName", userName);
		users.put(ticket, user);
		System.out.println("login 存储 ticket " + ticket + ": " + user);
		return ticket;
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		try {
			if (path.endsWith("/login")) {
				send(exchange, 200, "text/plain;charset=UTF-8", login(query.get("userId"), query.get("userName")));
				return;
			}
			if (!appId.equals(exchange.getRequestHeaders().getFirst("appId")) || !secret.equals(exchange.getRequestHeaders().getFirst("secret"))) {
				throw new Refusal(401, "应用未授权: appId 或 secret 错误");
			}
			JSONObject body = "POST".equals(exchange.getRequestMethod()) ? JSON.parseObject(read(exchange.getRequestBody())) : null;
			String[] parts = path.split("/");
			String endpoint = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
			send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONString(answer(endpoint, query, body)));
		} catch (RuntimeException e) {
			JSONObject error = new JSONObject();
			error.put("code", "9999");
			error.put("message", e.getMessage());
			send(exchange, e instanceof Refusal ? ((Refusal) e).status : 400, "application/json;charset=UTF-8", error.toJSONString());
		}
	}

	private Object answer(String endpoint, Map<String, String> query, JSONObject body) {
		switch (endpoint) {
		case "thirdWeb/userInfo":
			JSONObject user = users.get(query.get("ticket"));
			if (user == null) {
				throw new Refusal(400, "ticket 无效: " + query.get("ticket"));
			}
			return user;
		case "sysMsg/createSysMsg":
		case "sysMsg/createSysMsgByCode":
		case "sysMsg/createSysMsgAll":
		case "sysMsg/createSysMsgAllByCode":
			JSONObject message = store(messages, "msgId", require(body, "title"), endpoint);
			JSONObject answer = new JSONObject();
			for (String key : new String[] { "msgId", "title", "content" }) {
				answer.put(key, message.get(key));
			}
			return answer;
		case "todoMsg/createTodoMsg":
		case "todoMsg/createTodoMsgByCode":
			return store(todos, "msgId", require(body, "title"), endpoint);
		case "todoMsg/createTodoMsgAll":
		case "todoMsg/createTodoMsgByCodeAll":
			JSONArray list = body.getJSONArray("todoMessages");
			for (int i = 0; i < list.size(); i++) {
				require(list.getJSONObject(i), "title");
			}
			for (int i = 0; i < list.size(); i++) {
				store(todos, "msgId", list.getJSONObject(i), endpoint);
			}
			return body;
		case "todoMsg/doMsgBatch":
			JSONArray done = new JSONArray();
			for (Long msgId : body.getJSONArray("msgIds").toJavaList(Long.class)) {
				JSONObject todo = todos.get(msgId);
				if (todo != null && !todo.getBooleanValue("done")) {
					todo.put("done", true);
					done.add(msgId);
					System.out.println(endpoint + " 已办 " + msgId);
				}
			}
			JSONObject marked = new JSONObject();
			marked.put("msgIds", done);
			return marked;
		case "sysSchedule/createSchedule":
			return store(schedules, "scheduleId", require(body, "title"), endpoint);
		case "sysSchedule/updScheduleFinish":
			JSONObject schedule = schedules.get(body.getLong("scheduleId"));
			if (schedule == null) {
				throw new Refusal(400, "日程不存在: " + body.get("scheduleId"));
			}
			schedule.put("finished", true);
			System.out.println(endpoint + " 完成 " + schedule.get("scheduleId"));
			return String.valueOf(schedule.get("scheduleId"));
		case "appMsg/sendAppMessage":
			return store(messages, "msgId", require(body, "content"), endpoint);
		default:
			throw new Refusal(404, "接口不存在: " + endpoint);
		}
	}

	private JSONObject require(JSONObject item, String field) {
		if (item == null || item.getString(field) == null || item.getString(field).trim().isEmpty()) {
			throw new Refusal(400, field + " 不能为空");
		}
		return item;
	}

	private JSONObject store(Map<Long, JSONObject> map, String idKey, JSONObject item, String endpoint) {
		long id = nextId++;
		item.put(idKey, id);
		map.put(id, item);
		System.out.println(endpoint + " 存储 " + item.toJSONString());
		return item;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		private final int status;

		Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}
}
