/*
 * Schedule bean that is sent on create and returned with the scheduleId the server assigned. Start
 * and end times travel as plain strings, so nothing here checks their format or their order.
 */
package com.wu.yzg.app.sdk.model;

public class ScheduleVo {
	private Long scheduleId;
	private String title;
	private String startTime;
	private String endTime;
	private String receiver;

	public Long getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(Long scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
