/*
 * Stores push messages as rows of the pushReceiverMessage table through the xUtils database layer,
 * and is Serializable so the same object can travel in intent extras. Each static method gets a
 * DbManager from x.getDb(AppUtils.getDbManager()), runs one save, update or query, logs the
 * outcome and closes the manager in a finally block. nowTime is the primary key, so saving a row
 * whose nowTime already exists replaces it. A DbException is printed and swallowed: writes fail
 * silently, and queries return an empty list or null.
 */
package com.dorratec.consignor.push;

import android.util.Log;

import com.dorratec.consignor.app.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 推送的实体类
 */
@Table(name = "pushReceiverMessage")
public class PushReceiverMessage implements Serializable {
    /**
     * Log tag shared by the database operations below.
     */
    public static final String TAG = "pushReceiverMessageDb";

    //标题
    @Column(name = "title")
    private String title;
    //摘要内容
    @Column(name = "summary")
    private String summary;
    //时间戳，作为主键
    @Column(isId = true, name = "nowTime")
    private Double nowTime;
    //执行动作
    @Column(name = "action")
    private String action;
    //动作行为参数，各个动作依据行为动作确定数据结构
    @Column(name = "actionParam")
    private String actionParam;
    //链接地址
    @Column(name = "linkUrl")
    private String linkUrl;
    //消息所属的用户
    @Column(name = "userid")
    private String userid;
    //该消息是否已经读取
    @Column(name = "read")
    private boolean isread;
    @Column(name = "isDir")
    private boolean isDir;
    //消息推送的类型 //1-直接显示 2-打开后显示 3-不推送消息 只提示到消息列表
    @Column(name = "pushType")
    private String pushType;
    //按天格式化后的日期，用于分组
    @Column(name = "day")
    private String day;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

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

    /**
     * nowTime is the row id, and save, updateRead and every ordering below rely on it, so messages
     * sharing a nowTime overwrite one another.
     */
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

    /**
     * Reads the same isread field as isread().
     */
    public boolean isIsread() {
        return isread;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Used by the log calls in save, updateRead and getTopMessage; it prints every column except
     * linkUrl.
     */
    @Override
    public String toString() {
        return "PushReceiverMessage{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", nowTime=" + nowTime +
                ", action='" + action + '\'' +
                ", actionParam='" + actionParam + '\'' +
                ", userid='" + userid + '\'' +
                ", isread=" + isread +
                ", isDir=" + isDir +
                ", pushType='" + pushType + '\'' +
                ", day='" + day + '\'' +
                '}';
    }


    /**
     * Inserts the message, or replaces the row with the same nowTime, then logs it. On DbException
     * nothing is stored and the caller is not told.
     */
    public static void save(PushReceiverMessage data) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            db.saveOrUpdate(data);
            if (data == null) {
                Log.d(TAG, "save entity pushReceiverMessage is null");
            } else {
                Log.d(TAG, "save entity " + data.toString());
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
    }

    /**
     * 将消息标记为已读
     */
    public static void updateRead(PushReceiverMessage data, boolean isDir) {
        // Marks the message read in memory first, then writes only the read column of the row
        // matched by its nowTime. If the update throws, the object stays marked read while the
        // stored row does not.
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            data.setIsread(true);
            db.update(data, "read");
            if (data == null) {
                Log.d(TAG, "update top entity pushReceiverMessage is null");
            } else {
                Log.d(TAG, "update top  entity " + data.toString());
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
    }

    /**
     * 按时间排序获取消息，最多limit条
     */
    public static List<PushReceiverMessage> getAllList(boolean read, int limit) {
        // The read argument is passed as orderBy's descending flag: true returns the newest limit
        // rows first, false the oldest. The result is empty, never null, when there are no rows or
        // the query fails.
        List<PushReceiverMessage> dbModels = new ArrayList<>();
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            List<PushReceiverMessage> all = db.selector(PushReceiverMessage.class)
                    .orderBy("nowTime", read)
                    .limit(limit)
                    .findAll();
            if (all != null) {
                // Copying into a new ArrayList keeps the returned list separate from the one
                // findAll produced.
                dbModels = new ArrayList<>(all);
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
        return dbModels;
    }


    /**
     * Groups rows by their day string, orders them by nowTime newest first and caps the result at
     * 50 groups. Because of groupBy it returns DbModel rows of column values rather than
     * PushReceiverMessage objects. Returns null if the query throws.
     */
    public static List<DbModel> getAllByTime() {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            List<DbModel> dbModels = db.selector(PushReceiverMessage.class)
                    .groupBy("day")
                    .orderBy("nowTime", true)
                    .limit(50)
                    .findAll();
            return dbModels;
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
        return null;
    }


    /**
     * Returns up to 50 messages whose day equals the given string exactly, newest first, or null
     * if the query throws. The string must be built the same way day was set before saving, which
     * UhoIntentService does with TimeFormat.getDateStr.
     */
    public static List<PushReceiverMessage> getAllByTime(String day) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            List<PushReceiverMessage> dbModels = db.selector(PushReceiverMessage.class)
                    .where("day", "=", day)
                    .orderBy("nowTime", true)
                    .limit(50)
                    .findAll();
            return dbModels;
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
        return null;
    }


    /**
     * Finds the newest message of user uid whose action is one of the listed values. Returns null
     * when none matches or the query throws.
     */
    public static PushReceiverMessage getTopMessage(String uid, List<String> action) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        PushReceiverMessage data = null;
        try {
            // findFirst takes the first row of the descending order, so only the newest match is
            // returned.
            data = db.selector(PushReceiverMessage.class)
                    .where(WhereBuilder.b("action", "IN", action).and("userid", "=", uid))
                    .orderBy("nowTime", true)
                    .findFirst();
            if (data == null) {
                Log.d(TAG, "get top entity dbModels is null");
            } else {
                Log.d(TAG, "get top  entity " + data.toString());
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
        return data;
    }

    /**
     * Returns the newest message of user uid whose read flag equals isread; with isread false, for
     * example, that is the latest unread one.
     */
    public static PushReceiverMessage getTopMessage(String uid, boolean isread) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        PushReceiverMessage data = null;
        try {
            Selector<PushReceiverMessage> userid = db.selector(PushReceiverMessage.class)
                    .where(WhereBuilder.b("read", "=", isread).and("userid", "=", uid))
                    .orderBy("nowTime", true);
            // Logs the selector's text, which shows the SQL it will run.
            Log.d(TAG, "get top entity sql = " + userid.toString());
            data = userid
                    .findFirst();
            if (data == null) {
                Log.d(TAG, "get top entity dbModels is null");
            } else {
                Log.d(TAG, "get top entity " + data.toString());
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
        return data;
    }

    /**
     * Combines both filters: the newest message of uid with the given read flag and an action in
     * the list.
     */
    public static PushReceiverMessage getTopMessage(String uid, List<String> action, boolean isread) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        PushReceiverMessage data = null;
        try {
            Selector<PushReceiverMessage> userid = db.selector(PushReceiverMessage.class)
                    .where(WhereBuilder.b("read", "=", isread).and("action", "IN", action).and("userid", "=", uid))
                    .orderBy("nowTime", true);
            Log.d(TAG, "get top entity sql = " + userid.toString());
            data = userid
                    .findFirst();
            if (data == null) {
                Log.d(TAG, "get top entity dbModels is null");
            } else {
                Log.d(TAG, "get top entity " + data.toString());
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
        return data;
    }


}
