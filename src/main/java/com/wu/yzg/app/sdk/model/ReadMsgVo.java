/*
 * Holds msgIds, the key MessageServerStub's doMsgBatch endpoint reads and answers with.
 */
package com.wu.yzg.app.sdk.model;

import java.util.List;

public class ReadMsgVo {
	private List<Long> msgIds;

	public List<Long> getMsgIds() {
		return msgIds;
	}

	public void setMsgIds(List<Long> msgIds) {
		this.msgIds = msgIds;
	}
}
