package com.wu.yzg.app.sdk.example;

import com.alibaba.fastjson.JSON;
import com.wu.yzg.app.sdk.auth.filter.TicketValidationFilter;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The container's part of a web application that uses the SDK: Jetty runs TicketValidationFilter
 * on /* with the init-params web.xml would give, and behind it a servlet that answers the request's
 * "user" attribute as JSON, or {} where there is none.
 * Start: mvn exec:java -Dexec.mainClass=com.wu.yzg.app.sdk.example.ExampleWebApp -Dyzg_url=... [PORT]
 */
public class ExampleWebApp {
	private static final String[] INIT_PARAMS = { "yzg_url", "appId", "appSecret", "login_url", "after_class", "force_login" };

	public static Server start(int port, Map<String, String> initParams) throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		FilterHolder filter = new FilterHolder(TicketValidationFilter.class);
		filter.setInitParameters(initParams);
		context.addFilter(filter, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(new ServletHolder(new HttpServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				Object user = req.getAttribute("user");
				resp.setContentType("application/json;charset=UTF-8");
				resp.getWriter().write(user == null ? "{}" : JSON.toJSONString(user));
			}
		}), "/*");
		Server server = new Server(port);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> initParams = new HashMap<>();
		for (String name : INIT_PARAMS) {
			if (System.getProperty(name) != null) {
				initParams.put(name, System.getProperty(name));
			}
		}
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, initParams);
		System.out.println("示例应用已启动: " + server.getURI());
		server.join();
	}
}
