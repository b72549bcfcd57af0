/*
 * Schedule operations: createSchedule returns a ScheduleVo, and updScheduleFinish takes a
 * ScheduleReq and returns a String. Each has an extra overload that takes an int apitype.
 */
package com.wu.yzg.app.sdk.inter;

import com.wu.yzg.app.sdk.model.ScheduleReq;
import com.wu.yzg.app.sdk.model.ScheduleVo;

public interface IScheduleSysService {
	public ScheduleVo createSchedule(ScheduleVo schedule);
	public ScheduleVo createSchedule(ScheduleVo schedule,int apitype);
	public String updScheduleFinish(ScheduleReq scheduleReq);
	public String updScheduleFinish(ScheduleReq scheduleReq,int apitype);
}
