/*
 * Resolves a ticket string to a UserVo, with an overload that adds an apitype.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.UserVo;

public interface IAuthService {
	public UserVo getUser(String ticket);
	public UserVo getUser(String ticket,int apitype);
}
