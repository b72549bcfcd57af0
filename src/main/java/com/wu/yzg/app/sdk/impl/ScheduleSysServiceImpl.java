/*
 * Creates schedules and marks them finished by POSTing to remote endpoints through
 * ClientRestHelper. Each operation has a plain overload that targets the URLUtils endpoint. Its
 * apitype overload reuses the plain one for 0 and switches to the WeaverURLUtils endpoint for any
 * other value.
 */
package com.wu.yzg.app.sdk.impl;

import com.wu.yzg.app.sdk.inter.IScheduleSysService;
import com.wu.yzg.app.sdk.model.ScheduleReq;
import com.wu.yzg.app.sdk.model.ScheduleVo;
import com.wu.yzg.app.sdk.util.ClientRestHelper;
import com.wu.yzg.app.sdk.util.URLUtils;
import com.wu.yzg.app.sdk.util.WeaverURLUtils;

public class ScheduleSysServiceImpl implements IScheduleSysService {

	@Override
	public ScheduleVo createSchedule(ScheduleVo scheduleVo) {
		return ClientRestHelper.executePostRequest(URLUtils.getCreateSchedule(), scheduleVo, ScheduleVo.class);
	}

	@Override
	public ScheduleVo createSchedule(ScheduleVo scheduleVo,int apitype) {
		if (apitype==0){
			return createSchedule(scheduleVo);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getCreateSchedule(), scheduleVo, ScheduleVo.class);
		}
	}

	@Override
	public String updScheduleFinish(ScheduleReq req) {
		// The finish call returns the reply as a raw String, not as a mapped object.
		return ClientRestHelper.executePostRequest(URLUtils.getUpdScheduleFinish(), req,String.class);
	}

	@Override
	public String updScheduleFinish(ScheduleReq req,int apitype) {
		if (apitype == 0){
			return updScheduleFinish(req);
		}else {
			return ClientRestHelper.executePostRequest(WeaverURLUtils.getUpdScheduleFinish(), req,String.class);
		}
	}

}
