/*
 * Looks up the user behind a ticket with a GET request that appends the ticket as the ticket query
 * parameter; apitype 0 uses the URLUtils user-info endpoint, and any other value uses the
 * WeaverURLUtils one.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.IAuthService;
import com.wu.yzg.app.sdk.model.UserVo;
import com.wu.yzg.app.sdk.util.ClientRestHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

public class AuthServiceImpl implements IAuthService {

	@Override
	public UserVo getUser(String ticket) {
		return ClientRestHelper.executeGetRequest(URLUtils.getUserInfo()+"?ticket="+ticket, null, UserVo.class);
	}


	@Override
	public UserVo getUser(String ticket,int apitype) {
		if (apitype == 0){
			return getUser(ticket);
		}else {
			return ClientRestHelper.executeGetRequest(WeaverURLUtils.getUserInfo()+"?ticket="+ticket, null, UserVo.class);
		}
	}
}
