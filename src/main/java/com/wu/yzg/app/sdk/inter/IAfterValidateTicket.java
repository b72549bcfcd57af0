/*
 * Callback that receives the servlet request, the response and a UserVo, and returns a boolean.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.UserVo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IAfterValidateTicket {
	public boolean after(HttpServletRequest req,HttpServletResponse resp,UserVo vo);
}
