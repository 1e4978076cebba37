package com.dorratec.consignor.entity.response.whzDelegateTasks;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Counts for the three waybill tabs, as strings.
 * Answer of /whzDelegateTasks/getTasksNum. code and info come from Response; data stays null when
 * absent.
 */
public class WhzDelegateTasks_GetTasksNum_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Data data;

	@Override
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 询价中
		 */
		private String consultingNum;
		/**
		 * 进行中
		 */
		private String ongoingNum;
		/**
		 * 已完成
		 */
		private String finishedNum;


		public void setConsultingNum(String consultingNum) {
			this.consultingNum = consultingNum;
		}
		public String getConsultingNum() {
			return consultingNum;
		}

		public void setOngoingNum(String ongoingNum) {
			this.ongoingNum = ongoingNum;
		}
		public String getOngoingNum() {
			return ongoingNum;
		}

		public void setFinishedNum(String finishedNum) {
			this.finishedNum = finishedNum;
		}
		public String getFinishedNum() {
			return finishedNum;
		}
	}

}
