/*
 * Maps each message to one row of the xUtils table message and gives static helpers that write and
 * query that table. Every helper follows the same path: it opens a DbManager from
 * x.getDb(AppUtils.getDbManager()), runs one statement, prints any DbException instead of throwing
 * it, and closes the manager in finally, so no connection is held between calls. The nowTime
 * column is the primary key, and every query orders by it. On a database error getAllList returns
 * an empty list, while the other queries return null.
 */
package com.dorratec.consignor.db;

import com.dorratec.consignor.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

@Table(name = "message")
public class Message {

    /**
     * Column action holds the category that getUserNoReadMessage filters on through its type
     * argument.
     */
    @Column(name = "action")
    private String action;   //类型
    @Column(name = "actionParam")
    private String actionParam;   //参数
    @Column(name = "isDir")
    private boolean isDir; //是否是目录
    /**
     * The Java field isread is stored in column read, so queries and updateRead must use the
     * column name read, not the field name.
     */
    @Column(name = "read")
    private boolean isread;  //是否阅读
    @Column(name = "summary")
    private String summary; //概要
    /**
     * nowTime is the primary key: two messages saved with the same nowTime value share one row,
     * and the later save overwrites the earlier.
     */
    @Column(isId = true, name = "nowTime")
    private Double nowTime;   //当前时间
    @Column(name = "title")
    private String title;  //标题
    @Column(name = "type")
    private int type;  //类型
    @Column(name = "userid")
    private String userid;  //用户id
    /**
     * day is the text key that both getAllByTime overloads group or match on, compared as an exact
     * string.
     */
    @Column(name = "day")
    private String day;  // 天

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public boolean isDir() {
        return isDir;
    }

    public void setDir(boolean dir) {
        isDir = dir;
    }

    public boolean isread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Inserts the message, or overwrites the row with the same nowTime; a failed write is only
     * printed, so callers cannot tell that it failed.
     */
    public static void save(Message message) {
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            dbManager.saveOrUpdate(message);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the given message read. The flag is set on the caller's object first, so the in-memory
     * copy says read even if the database write then fails.
     */
    public static void updateRead(Message m, boolean success) {
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            m.setIsread(true);
            // Only column read is written, for the row whose nowTime id matches the message, so
            // other fields changed on the object are not saved.
            dbManager.update(m, "read");
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取所有信息列表
     *
     * @param desc  true 时间越近的放前面，false 时间越远放前面
     * @param count 最多返回条数
     */
    public static List<Message> getAllList(boolean desc, int count) {
        // Starts as an empty list so callers get a non-null result when the query fails or finds
        // nothing.
        List<Message> list = new ArrayList<Message>();
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            // desc true sorts by nowTime descending, newest first; limit caps the rows, so count
            // 20 on a table of 35 rows returns the 20 newest.
            List<Message> msg = dbManager.selector(Message.class).orderBy("nowTime", desc).limit(count).findAll();
            if (msg != null) {
                list = new ArrayList<Message>(msg);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 按照限定天数显示历史信息记录
     */
    public static List<DbModel> getAllByTime() {
        // Groups rows by day and returns one DbModel per distinct day, at most 50, ordered by
        // nowTime descending; returns null if the query fails.
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            return dbManager.selector(Message.class).groupBy("day").orderBy("nowTime", true).limit(50).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取指定天数数据
     *
     * @param time 天
     */
    public static List<Message> getAllByTime(String time) {
        // Returns up to 50 messages whose day equals time exactly, newest first, or null if the
        // query fails.
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            return dbManager.selector(Message.class).where("day", "=", time).orderBy("nowTime", true).limit(50).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取用户未读的
     *
     * @param userid 用户id
     * @param type   类型
     */
    public static List<Message> getUserNoReadMessage(String userid, String type) {
        DbManager dbManager = x.getDb(AppUtils.getDbManager());
        try {
            // All three conditions must hold: the user matches, the action column equals the type
            // argument, and read is false; the newest 50 such rows are returned.
            return dbManager.selector(Message.class).where(WhereBuilder.b("userid", "=", userid).and("action", "=", type).and("read", "=", false)).orderBy("nowTime", true).limit(50).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbManager != null) {
                    dbManager.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
