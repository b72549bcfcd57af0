/*
 * Body that names one schedule by its scheduleId, as the finish call sends it.
 */
package com.wu.yzg.app.sdk.model;

public class ScheduleReq {
	private Long scheduleId;

	public Long getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(Long scheduleId) {
		this.scheduleId = scheduleId;
	}
}
