/*
 * Default IAfterValidateTicket that ignores the request, the response and the user, and always
 * returns true.
 */
package com.wu.yzg.app.sdk.inter.impl;

import com.wu.yzg.app.sdk.inter.IAfterValidateTicket;
import com.wu.yzg.app.sdk.model.UserVo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefaultAfterTickectImpl implements IAfterValidateTicket {
    @Override
    public boolean after(HttpServletRequest req, HttpServletResponse resp, UserVo userVo) {
        // Always returns true: it writes nothing to the response and does not read the UserVo.
        return true;
    }
}
