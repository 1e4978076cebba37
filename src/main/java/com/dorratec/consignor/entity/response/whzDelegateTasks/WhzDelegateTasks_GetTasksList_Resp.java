/*
 * Serializable response bean for a paged list of delegated tasks: code and info strings, and a
 * Data holder with a page field and a list of TaskList items. Each TaskList describes one task,
 * with its id and type text, loading and delivery places given both as names and as ids at
 * province, city and district level, goods name and id, weight, note, availability window, publish
 * time, contact, bid flag, contract, progress and today flag. All values are Strings, so numbers,
 * times and flags must be parsed or compared as text, and any of them may be null if never set.
 * Data and TaskList are non-static inner classes, created through an enclosing response, as in
 * resp.new TaskList().
 */
package com.dorratec.consignor.entity.response.whzDelegateTasks;

import java.io.Serializable;
import java.util.List;

public class WhzDelegateTasks_GetTasksList_Resp implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	private String info;

	public void setInfo(String info) {
		this.info = info;
	}
	public String getInfo() {
		return info;
	}

	/**
	 * Null until setData is called; check it before reading page or taskList.
	 */
	private Data data; 

	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable { 
		private static final long serialVersionUID = 1L;

		/**
		 * 分页总数
		 */
		private String page;

		/**
		 * Held as text, so a loop over pages needs Integer.parseInt first, and a null or
		 * non-numeric value makes that call throw.
		 */
		public void setPage(String page) {
			this.page = page;
		}
		public String getPage() {
			return page;
		}

		private List<TaskList> taskList; 

		/**
		 * Keeps the given list reference rather than a copy; null is accepted and then returned by
		 * getTaskList.
		 */
		public void setTaskList(List<TaskList> taskList) {
			this.taskList = taskList;
		}
		public List<TaskList> getTaskList() {
			return taskList;
		}

	}

	public class TaskList implements Serializable { 
		private static final long serialVersionUID = 1L;
		/**
		 * 委托任务id
		 */
		private String taskid;

		public void setTaskid(String taskid) {
			this.taskid = taskid;
		}
		public String getTaskid() {
			return taskid;
		}

		/**
		 * 发货/xxx/xxx/xxx;收贷/xxx/xxx/xxx
		 */
		private String type;

		/**
		 * Nothing here parses type; a reader of the documented format splits on ';' into two parts
		 * and each part on '/', so "A/1/2/3;B/4/5/6" yields two groups of four pieces, the first
		 * piece of each being the label.
		 */
		public void setType(String type) {
			this.type = type;
		}
		public String getType() {
			return type;
		}
		
		/**
		 * 装货省份
		 */
		private String startAddressPro;

		public void setStartAddressPro(String startAddressPro) {
			this.startAddressPro = startAddressPro;
		}
		public String getStartAddressPro() {
			return startAddressPro;
		}
		/**
		 * 装货城市
		 */
		private String startAddress;

		public void setStartAddress(String startAddress) {
			this.startAddress = startAddress;
		}
		public String getStartAddress() {
			return startAddress;
		}
		/**
		 * 装货县区
		 */
		private String startAddressArea;

		public void setStartAddressArea(String startAddressArea) {
			this.startAddressArea = startAddressArea;
		}
		public String getStartAddressArea() {
			return startAddressArea;
		}
		/**
		 * 送貨省份
		 */
		private String endAddressPro;

		public void setEndAddressPro(String endAddressPro) {
			this.endAddressPro = endAddressPro;
		}
		public String getEndAddressPro() {
			return endAddressPro;
		}
		/**
		 * 送貨城市
		 */
		private String endAddress;

		public void setEndAddress(String endAddress) {
			this.endAddress = endAddress;
		}
		public String getEndAddress() {
			return endAddress;
		}
		/**
		 * 送貨县区
		 */
		private String endAddressArea;

		public void setEndAddressArea(String endAddressArea) {
			this.endAddressArea = endAddressArea;
		}
		public String getEndAddressArea() {
			return endAddressArea;
		}
		
		/**
		 * 装货省份ID
		 */
		private String startAddressProId;

		/**
		 * Each place has both a name field and an id field, set separately; nothing keeps
		 * startAddressProId in step with startAddressPro, so lookups by id and displays by name
		 * can disagree if only one is updated.
		 */
		public void setStartAddressProId(String startAddressProId) {
			this.startAddressProId = startAddressProId;
		}
		public String getStartAddressProId() {
			return startAddressProId;
		}
		
		/**
		 * 装货城市ID
		 */
		private String startAddressId;

		public void setStartAddressId(String startAddressId) {
			this.startAddressId = startAddressId;
		}
		public String getStartAddressId() {
			return startAddressId;
		}
		
		/**
		 * 装货县区ID
		 */
		private String startAddressAreaId;

		public void setStartAddressAreaId(String startAddressAreaId) {
			this.startAddressAreaId = startAddressAreaId;
		}
		public String getStartAddressAreaId() {
			return startAddressAreaId;
		}
		
		/**
		 * 送貨省ID
		 */
		private String endAddressProId;

		public void setEndAddressProId(String endAddressProId) {
			this.endAddressProId = endAddressProId;
		}
		public String getEndAddressProId() {
			return endAddressProId;
		}
		
		/**
		 * 送貨市ID
		 */
		private String endAddressId;

		public void setEndAddressId(String endAddressId) {
			this.endAddressId = endAddressId;
		}
		public String getEndAddressId() {
			return endAddressId;
		}
		
		/**
		 * 送貨县区ID
		 */
		private String endAddressAreaId;

		public void setEndAddressAreaId(String endAddressAreaId) {
			this.endAddressAreaId = endAddressAreaId;
		}
		public String getEndAddressAreaId() {
			return endAddressAreaId;
		}

		/**
		 * 运往地
		 */
		private String deliveryAddress;

		public void setDeliveryAddress(String deliveryAddress) {
			this.deliveryAddress = deliveryAddress;
		}
		public String getDeliveryAddress() {
			return deliveryAddress;
		}

		/**
		 * 输出地
		 */
		private String shippingAddress;

		public void setShippingAddress(String shippingAddress) {
			this.shippingAddress = shippingAddress;
		}
		public String getShippingAddress() {
			return shippingAddress;
		}

		/**
		 * 货物名称
		 */
		private String goodsName;

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		public String getGoodsName() {
			return goodsName;
		}
		
		/**
		 * 货物名称ID
		 */
		private String goodsNameId;

		public void setGoodsNameId(String goodsNameId) {
			this.goodsNameId = goodsNameId;
		}
		public String getGoodsNameId() {
			return goodsNameId;
		}
		
		/**
		 * 总量
		 */
		private String weight;

		/**
		 * Total weight as text; parse before arithmetic, so "40" becomes 40.0 through
		 * Double.parseDouble, while null or an empty string makes that call throw.
		 */
		public void setWeight(String weight) {
			this.weight = weight;
		}
		public String getWeight() {
			return weight;
		}

		/**
		 * 货物来历
		 */
		private String note;

		public void setNote(String note) {
			this.note = note;
		}
		public String getNote() {
			return note;
		}

		/**
		 * 可运送起始
		 */
		private String startTime;

		/**
		 * Start and end of the window are strings with no format fixed here, so ordering them
		 * needs parsing with a format the sender uses, and nothing checks that startTime comes
		 * before endTime.
		 */
		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
		public String getStartTime() {
			return startTime;
		}

		/**
		 * 可运送限制
		 */
		private String endTime;

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public String getEndTime() {
			return endTime;
		}

		/**
		 * 发布时间
		 */
		private String addTime;

		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}
		public String getAddTime() {
			return addTime;
		}

		/**
		 * 联系人
		 */
		private String contacts;

		public void setContacts(String contacts) {
			this.contacts = contacts;
		}
		public String getContacts() {
			return contacts;
		}

		/**
		 * 联系方式
		 */
		private String contactPhone;

		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}
		public String getContactPhone() {
			return contactPhone;
		}

		/**
		 * 是否允许投标(1:可，2：不可)
		 */
		private String isBid;

		/**
		 * Compare as text, as in "1".equals(getIsBid()) for allowed; a null value matches neither
		 * code.
		 */
		public void setIsBid(String isBid) {
			this.isBid = isBid;
		}
		public String getIsBid() {
			return isBid;
		}

		/**
		 * 货物id
		 */
		private String goodsid;

		public void setGoodsid(String goodsid) {
			this.goodsid = goodsid;
		}
		public String getGoodsid() {
			return goodsid;
		}

		/**
		 * 委托合同
		 */
		private String entrustContract;

		/**
		 * Contract value kept as a plain string that this class neither checks nor resolves.
		 */
		public void setEntrustContract(String entrustContract) {
			this.entrustContract = entrustContract;
		}
		public String getEntrustContract() {
			return entrustContract;
		}

		/**
		 * 进度(0:无进度,上传委托合同)
		 */
		private String progress;

		/**
		 * Stored as a string code; test with "0".equals(getProgress()) rather than a numeric
		 * comparison, and treat null as unset.
		 */
		public void setProgress(String progress) {
			this.progress = progress;
		}
		public String getProgress() {
			return progress;
		}

		/**
		 * 今日(0:无,1:有)
		 */
		private String todayData;

		/**
		 * Today flag held as "0" or "1" text; "1".equals(getTodayData()) is false for null, so a
		 * missing flag reads as no data.
		 */
		public void setTodayData(String todayData) {
			this.todayData = todayData;
		}
		public String getTodayData() {
			return todayData;
		}
	}
}
