/*
 * Guards servlet requests with a login ticket. A ticket from the request is turned into a user
 * through AuthServiceImpl and checked by a pluggable callback. If both succeed, the request goes
 * on with the user stored as a request attribute and the ticket kept in a cookie. A later request
 * whose ticket equals that cookie skips the lookup unless force_login is on. init must run before
 * doFilter: it reads the settings, pushes the service URL and credentials into static holders, and
 * loads the callback; every failure ends in doError.
 */
package com.wu.yzg.app.sdk.auth.filter;

import com.alibaba.fastjson.JSON;
import com.wu.yzg.app.sdk.impl.AuthServiceImpl;
import com.wu.yzg.app.sdk.inter.IAfterValidateTicket;
import com.wu.yzg.app.sdk.inter.IAuthService;
import com.wu.yzg.app.sdk.inter.impl.DefaultAfterTickectImpl;
import com.wu.yzg.app.sdk.model.Constant;
import com.wu.yzg.app.sdk.model.ResponseModel;
import com.wu.yzg.app.sdk.model.UserVo;
import com.wu.yzg.app.sdk.util.RequestUtils;
import com.wu.yzg.app.sdk.util.URLUtils;

import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketValidationFilter implements Filter{
	
	/**
	 * Decides whether a validated user may reach the resource; init always leaves it non-null by
	 * falling back to DefaultAfterTickectImpl.
	 */
	private IAfterValidateTicket afterValidateTicket;
	//处理完账号校验的回调
	private String after_class;
	//登录页面地址
	private String login_url = null;
	//源助管地址
	private String yzg_url;
	//账号id
	private String appId;
	//账号秘钥
	private String appSecret;
	
	/**
	 * When true, a matching cookie no longer skips validation, and a request with neither ticket
	 * nor cookie is rejected instead of passed on.
	 */
	private boolean force_login;
	
	
	private static final Logger LOGGER = LoggerFactory.getLogger(TicketValidationFilter.class);
	
	private final String YZG_KEY = "yzg_ticket";

	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest)req;
		HttpServletResponse response = (HttpServletResponse)resp;
		//先从成求参数中获取ticket
		String ticket = request.getParameter(YZG_KEY);
		//没有ticket时改用em_auth_code，走另一套接口
	    int type = 0;
	    if (StringUtils.isBlank(ticket)){
	        ticket = request.getParameter("em_auth_code");
	        type = 1;
        }
        // Cuts everything from the first question mark, e.g. "abc?x=1" becomes "abc", so the value
        // can match the stored cookie and is sent to the lookup URL clean.
        if(StringUtils.isNotBlank(ticket) && ticket.contains("?")){
		    ticket = ticket.substring(0,ticket.indexOf("?"));
        }
		String localTicket = RequestUtils.getCookieValue(request, YZG_KEY);
		if(localTicket != null){
			localTicket = URLDecoder.decode(localTicket, "UTF-8");
		}
		
		if(!force_login && localTicket != null && localTicket.equals(ticket)){
			LOGGER.warn("tickect 已经处理,忽略....");
			chain.doFilter(request, response);	
		}else {
			// Any non-null ticket is looked up again here, including one already held in the
			// cookie when force_login is set.
			if (ticket!= null){
				boolean passed = false;
				try {
					//获取账号信息
					IAuthService authService = new AuthServiceImpl();
					UserVo user = authService.getUser(ticket,type);
					if(user != null){
						//用户信息校验后，业务方后续确认用户是否可以访问当前资源
						if(afterValidateTicket.after(request, response, user)){
							//处理成功后，把用户信息放到请求属性
							req.setAttribute("user", user);
							//存储登陆凭证
							RequestUtils.setCookie(request, response, YZG_KEY, ticket, -1);
							passed = true;
							chain.doFilter(req, resp);
						}else{
							doError(request, response, null);
						}
					}else{
						LOGGER.error("tickect 获取用户失败");
						doError(request, response, null);
					}
				} catch (Exception e) {
					//后续资源的异常不是登录失败
					if(passed){
						throw e;
					}
					LOGGER.error("tickect 获取失败",e);
					doError(request, response, e);
				}
			}else if(force_login && localTicket == null){
				doError(request, response, null);
			}else{
				chain.doFilter(req, resp);
			}
		}
		
	}
	
	/**
	 * Builds a code 9999 ResponseModel carrying the exception message or a default text. JSON
	 * clients, and every caller when login_url is unset, get it as the response body; all others
	 * get only a redirect to login_url.
	 */
	private void doError(HttpServletRequest request, HttpServletResponse response, Exception e) throws ServletException, IOException{
		String accept = request.getHeader("Accept");
		String message = e == null?"登录失败":e.getMessage();
		ResponseModel model = new ResponseModel();
		model.setCode("9999");
		model.setMessage(message);
		message = JSON.toJSONString(model);
		if((accept != null && accept.contains("json")) || login_url == null){
			response.setContentType("application/json;charset=UTF-8");
			ServletOutputStream outputStream = response.getOutputStream();
			outputStream.write(message.getBytes("UTF-8"));
			outputStream.flush();
			outputStream.close();
		}else{
			response.sendRedirect(login_url);
		}
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
		after_class = getValue(after_class,"after_class",config);
		login_url = getValue(login_url,"login_url",config);
		appId = getValue(appId,"appId",config);
		appSecret = getValue(appSecret,"appSecret",config);
		yzg_url = getValue(yzg_url,"yzg_url",config);
		// force_login is always recomputed from its init parameter with default "false", so a
		// value given through setReLogin before init is replaced; only "true", in any letter case,
		// turns it on.
		String force_loginStr = getValue("false","force_login",config);
		
		if("true".equalsIgnoreCase(force_loginStr)){
			force_login = true;
		}else{
			force_login = false;
		}
		// These are static settings, shared by every filter instance, so the last instance to run
		// init decides them.
		URLUtils.setMessageUrl(yzg_url);
		Constant.appId = appId;
		Constant.appSecret = appSecret;
		if(after_class != null){
			try {
				// The named class must implement IAfterValidateTicket and have an accessible
				// no-arg constructor; if it fails to load or has the wrong type, the default
				// callback below is used.
				Class<?> clz = Class.forName(after_class);
				Object obj = clz.newInstance();
				if(obj instanceof IAfterValidateTicket){
					afterValidateTicket = (IAfterValidateTicket)obj;
				}
			} catch (ClassNotFoundException e) {
				LOGGER.error("after_class 没有配置");
			} catch (InstantiationException e) {
				LOGGER.error("初始化 after_class 错误",e);
			} catch (IllegalAccessException e) {
				LOGGER.error("初始化 after_class 错误",e);
			}
		}
		if(afterValidateTicket == null){
			afterValidateTicket = new DefaultAfterTickectImpl();
		}
	}
	
	/**
	 * A blank or missing init parameter keeps the current value, so values set through setters
	 * before init act as defaults.
	 */
	private String getValue(String old,String key,FilterConfig config){
		String value = config.getInitParameter(key);
		if(StringUtils.isBlank(value)){
			return old;
		}else{
			return value;
		}
	}

	public String getLogin_url() {
		return login_url;
	}

	public void setLogin_url(String login_url) {
		this.login_url = login_url;
	}

	public String getYzg_url() {
		return yzg_url;
	}

	public void setYzg_url(String yzg_url) {
		this.yzg_url = yzg_url;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getAfter_class() {
		return after_class;
	}

	public void setAfter_class(String after_class) {
		this.after_class = after_class;
	}

	public boolean isReLogin() {
		return force_login;
	}

	public void setReLogin(boolean reLogin) {
		this.force_login = reLogin;
	}
}
