/*
 * Groups the Message rows of one day; moreMessage stays null until set.
 */
package com.dorratec.consignor.moudle.fargment.Entity;

import com.dorratec.consignor.db.Message;
import java.util.List;

/**
 * 消息列表中的一天：当天的消息。
 */
public class DisplayMessage {
	/**
	 * 当天的消息
	 */
	private List<Message> moreMessage;

	public List<Message> getMoreMessage() {
		return moreMessage;
	}

	public void setMoreMessage(List<Message> moreMessage) {
		this.moreMessage = moreMessage;
	}
}
