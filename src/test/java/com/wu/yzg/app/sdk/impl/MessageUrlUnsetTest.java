/*
 * Writes the config file into a temporary jar and makes a class loader over that jar the thread's
 * context loader, so lookups through that loader see only the jar while the two calls run.
 */
package com.wu.yzg.app.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.wu.yzg.app.sdk.exception.ClientException;
import com.wu.yzg.app.sdk.model.Constant;
import com.wu.yzg.app.sdk.model.TodoMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

import stub.MessageServerStub;

/**
 * Before URLUtils.setMessageUrl: apitype 0 is refused, apitype 1 still reaches serverurl, here from
 * a weaverapp.properties inside a jar.
 */
public class MessageUrlUnsetTest {

	@Test
	public void onlyTheServerUrlRouteWorks() throws Exception {
		MessageServerStub server = new MessageServerStub(8090, "test-app", "test-secret");
		Constant.appId = "test-app";
		Constant.appSecret = "test-secret";
		TodoMessage todo = new TodoMessage();
		todo.setTitle("待办");
		TodoMessageServiceImpl service = new TodoMessageServiceImpl();
		File jar = File.createTempFile("config", ".jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new JarEntry("weaverapp.properties"));
			out.write("serverurl=http://localhost:8090/weaver".getBytes("UTF-8"));
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// A null parent leaves only the bootstrap loader above the jar, so no copy of the file on
		// the test classpath is found through it.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { jar.toURI().toURL() }, null));
		try {
			// The serverurl route works without setMessageUrl; the next call uses the other route
			// and must throw for the catch to be reached.
			assertEquals("待办", service.createTodoMsg(todo, 1).getTitle());
			service.createTodoMsg(todo);
			fail();
		} catch (ClientException e) {
			assertEquals("请设置云掌柜服务地址", e.getMessage());
		} finally {
			// Restores the loader and releases the jar and port 8090 even when an assertion fails,
			// since later tests share all three.
			Thread.currentThread().setContextClassLoader(loader);
			jar.delete();
			server.stop();
		}
	}
}
