/*
 * Records user ids in the MsgPoint table using the config from AppUtils.getPointDbManager() rather
 * than getDbManager(). Each helper opens a DbManager, performs one call, prints any DbException
 * and closes the manager in finally.
 */
package com.dorratec.consignor.moudle.db.Entity;

import com.dorratec.consignor.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import org.xutils.x;

@Table(name="MsgPoint")
public class MsgPoint {
    /**
     * The only column and also the primary key, so the table holds each user id at most once.
     */
    @Column(name="userid", isId = true)
    private String userid;//用户id
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * 保存
     * @param tb
     */
    public static void save(MsgPoint tb){
        DbManager db = x.getDb(AppUtils.getPointDbManager());
        try {
            // Saving an id that is already present updates that row instead of adding a duplicate.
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
     * 删除
     * @param userid
     */
    public static void delete(String userid) {
        // A missing id is not an error: the delete simply matches no row.
        DbManager db = x.getDb(AppUtils.getPointDbManager());
        try {
            // Removes by id value: the userid.
            db.deleteById(MsgPoint.class,userid);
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
     * 获取所有消息
     * @return
     */
    public static List<MsgPoint> getAllList(String userid) {
        List<MsgPoint> list = new ArrayList<>();
        DbManager db = x.getDb(AppUtils.getPointDbManager());
        try {
            // Filters on the primary key, so the list holds zero or one element, and it is empty
            // when the query fails.
            List<MsgPoint> findAll = db.selector(MsgPoint.class).where("userid" ,"=",userid).findAll();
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
