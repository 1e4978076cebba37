package com.dorratec.consignor.entity.response.whzIcommon;

import com.cx.tools.http.Response;
import java.io.Serializable;
import java.util.List;

/**
 * 货物分类, 两级.
 * Answer of /whzIcommon/getGoodsType. code and info come from Response; data stays null when
 * absent.
 */
public class WhzIcommon_GetGoodsType_Resp extends Response implements Serializable {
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

		private List<Onelist> onelist;


		public void setOnelist(List<Onelist> onelist) {
			this.onelist = onelist;
		}
		public List<Onelist> getOnelist() {
			return onelist;
		}
	}

	/**
	 * Static, like Twolist: both travel on their own, as Serializable extras and through Gson.
	 */
	public static class Onelist implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 分类ID
		 */
		private String linkageid;
		/**
		 * 分类名称
		 */
		private String name;
		private List<Twolist> twolist;
		/**
		 * Selection state kept by the screens; the server does not send it.
		 */
		private boolean check;


		public void setLinkageid(String linkageid) {
			this.linkageid = linkageid;
		}
		public String getLinkageid() {
			return linkageid;
		}

		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}

		public void setTwolist(List<Twolist> twolist) {
			this.twolist = twolist;
		}
		public List<Twolist> getTwolist() {
			return twolist;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}
		public boolean isCheck() {
			return check;
		}
	}

	public static class Twolist implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 分类ID, 发布货源时作为 goodsName 发送
		 */
		private String linkageid;
		/**
		 * 分类名称
		 */
		private String name;
		/**
		 * Selection state kept by the screens.
		 */
		private boolean show;


		public void setLinkageid(String linkageid) {
			this.linkageid = linkageid;
		}
		public String getLinkageid() {
			return linkageid;
		}

		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}

		public void setShow(boolean show) {
			this.show = show;
		}
		public boolean isShow() {
			return show;
		}
	}

}
