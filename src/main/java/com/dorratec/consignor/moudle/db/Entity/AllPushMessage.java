/*
 * Stores push messages as rows of the allpush table through xUtils, with nowTime as the primary
 * key. Each static helper opens a DbManager from the config returned by AppUtils.getDbManager()
 * and runs one operation. It then prints and swallows any DbException and closes the manager in
 * finally, so callers never see an exception and instead get null or an empty list on failure.
 * Rows are written with save, removed by nowTime or smsid, and read back as the newest row, as all
 * rows, or as the rows of one action.
 */
package com.dorratec.consignor.moudle.db.Entity;

import com.dorratec.consignor.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

@Table(name="allpush")
public class AllPushMessage {
    @Column(name="type")
    private String type;
    @Column(name="smsid")
    private String smsid;//消息的唯一id
    @Column(name="title")
    private String title;
    @Column(name="summary")
    private String summary;
    @Column(name="userid")
    private String userid;//当前登录的用户id
    @Column(name="action")
    private String action;
    /**
     * Primary key held as text: saving a message whose nowTime equals an existing row's replaces
     * that row instead of adding another one.
     */
    @Column(name="nowTime",isId = true)//时间，主键
    private String nowTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    /**
     * Declared below the accessors but mapped like the other annotated fields, so it is read and
     * written with the row.
     */
    @Column(name="refuse_reason")
    private String refuse_reason;

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 增
     * @param tb
     */
    public static void save(AllPushMessage tb) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // saveOrUpdate inserts when no row has this nowTime and updates the matching row
            // otherwise.
            db.saveOrUpdate(tb);
        } catch (DbException e) {
            e.printStackTrace();
        }finally {
            try {
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除用过nowTime删除
     * @param nowTime
     */
    public static void delete(String nowTime){
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // Removes at most one row, since nowTime is the key; a value that matches no row
            // deletes nothing.
            db.delete(AllPushMessage.class, WhereBuilder.b("nowTime", "=", nowTime));
        } catch (DbException e) {
            e.printStackTrace();
        }finally {
            try {
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据smsid删除
     * @param smsid
     */
    public static void deleteBySmsid(String smsid){
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // smsid is not the key, so every row sharing this smsid is removed, not just one.
            db.delete(AllPushMessage.class, WhereBuilder.b("smsid", "=", smsid));
        } catch (DbException e) {
            e.printStackTrace();
        }finally {
            try {
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询最新的一条推送
     * @return
     */
    public static AllPushMessage getLastOne(){
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // Sorts descending by nowTime and takes the first row; the column is text, so ordering
            // is character by character, e.g. "9" ranks above "10". The row is fully loaded before
            // finally closes the manager.
            return db.selector(AllPushMessage.class).orderBy("nowTime",true).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取所有消息
     * @return
     */
    public static List<AllPushMessage> getAllList() {
        List<AllPushMessage> list = new ArrayList<>();
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // findAll may return null; copying into a fresh ArrayList makes the result non-null
            // and independent of the library's list, and an exception leaves the empty list
            // created above.
            List<AllPushMessage> findAll = db.findAll(AllPushMessage.class);
            if (findAll != null) {
                list = new ArrayList<>(findAll);
            }
        } catch (DbException e1) {
            e1.printStackTrace();
        }finally {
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

    /**
     * 获取某个类型的信息
     * @return
     */
    public static List<AllPushMessage> getActionList(String action) {
        List<AllPushMessage> list = new ArrayList<>();
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // Exact match on action; no matching rows and a failed query both yield an empty list.
            List<AllPushMessage> findAll = db.selector(AllPushMessage.class).where("action","=",action).findAll();
            if (findAll != null) {
                list = new ArrayList<>(findAll);
            }
        } catch (DbException e1) {
            e1.printStackTrace();
        }finally {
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
