/*
 * Maps one received notification row to the xUtils table PushEntity and gives two static helpers
 * that persist and query those rows. Rows are keyed by nowTime and filtered per user by userid:
 * save writes one entity and getAllList reads every entity for a user. Each helper opens its own
 * DbManager from AppUtils.getDbManager() and closes it in finally, so no database handle is shared
 * between calls. Both helpers swallow DbException by printing it.
 */
package com.dorratec.consignor.service.entity;

import com.dorratec.consignor.app.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import org.xutils.x;

@Table(name = "PushEntity")
public class PushEntity implements Serializable {
    @Column(name = "userid")
    private String userid;
    /**
     * Primary key column: saveOrUpdate replaces an existing row whose nowTime equals this value,
     * so two messages given the same nowTime keep only the later one.
     */
    @Column(isId = true, name = "nowTime")
    private Double nowTime;//id
    @Column(name = "title")
    private String title;
    @Column(name = "summary")
    private String summary;
    @Column(name = "refuse_reason")
    private String refuse_reason;//不通过原因

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    @Column(name = "type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored under the column name read while the field is isread, so queries must use the column
     * name.
     */
    @Column(name = "read")
    private boolean isread;//是否已读

    public boolean isread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    @Column(name = "action")
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Column(name = "actionParam")
    private String actionParam;

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public Double getNowTime() {
        return nowTime;
    }

    public void setNowTime(Double nowTime) {
        this.nowTime = nowTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    /**
     * A failure is only printed, so callers cannot tell whether the row was written.
     */
    public static void save(PushEntity item) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            db.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns a fresh ArrayList copy of the matching rows. The list is empty, never null, when the
     * user has no rows, when findAll yields null, or when the query throws.
     */
    public static List<PushEntity> getAllList(String userId) {
        List<PushEntity> newsList = new ArrayList<PushEntity>();
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            List<PushEntity> allData = db.selector(PushEntity.class).where("userid", "=", userId).findAll();
            if (allData != null) {
                newsList = new ArrayList<PushEntity>(allData);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return newsList;

    }


}
