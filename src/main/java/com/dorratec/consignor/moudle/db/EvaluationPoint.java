/*
 * Maps the EvaluationPoint table through xUtils annotations, with userid as the id column, and
 * getAllList reads a user's rows.
 */
package com.dorratec.consignor.moudle.db;

import com.dorratec.consignor.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 新评价的红点标记，和 MsgPoint 一样存在 point.db 中。
 */
@Table(name = "EvaluationPoint")
public class EvaluationPoint {
	@Column(name = "userid", isId = true)
	private String userid;//用户id

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * 获取该用户的所有标记
	 * @param userid
	 * @return
	 */
	public static List<EvaluationPoint> getAllList(String userid) {
		List<EvaluationPoint> list = new ArrayList<>();
		// Opens the point database from the config AppUtils supplies; the finally block closes it
		// after this one query.
		DbManager db = x.getDb(AppUtils.getPointDbManager());
		try {
			List<EvaluationPoint> findAll = db.selector(EvaluationPoint.class).where("userid", "=", userid).findAll();
			// The list starts empty and is only ever replaced by a new list, so the method never
			// returns null.
			if (findAll != null) {
				list = new ArrayList<>(findAll);
			}
		} catch (DbException e) {
			// On a DbException the error is printed and the empty list returned, so callers cannot
			// tell a failed read from no marks.
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
