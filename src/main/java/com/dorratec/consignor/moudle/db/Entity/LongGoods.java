/*
 * Persists route entries in the LongGoods table through xUtils, each row holding start and end ids
 * and points under the p, c and a prefixes, keyed by md5Code. The static helpers open a DbManager
 * from AppUtils.getDbManager() and catch and print DbException. On failure they return an empty
 * list or do nothing. Rows are added with add, listed with getAllList and removed by key with
 * delete, while the swipe flag lives only on the in-memory object.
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

@Table(name="LongGoods")
public class LongGoods {

    /**
     * Start side: each of the p, c and a prefixes pairs an Id column with a Point column, and the
     * end fields below mirror this layout.
     */
    @Column(name="pstartId")
    private String pstartId;
    @Column(name="pstartPoint")
    private String pstartPoint;
    @Column(name="cstartId")
    private String cstartId;
    @Column(name="cstartPoint")
    private String cstartPoint;
    @Column(name="astartId")
    private String astartId;
    @Column(name="astartPoint")
    private String astartPoint;

    @Column(name="pendId")
    private String pendId;
    @Column(name="pendPoint")
    private String pendPoint;
    @Column(name="cendId")
    private String cendId;
    @Column(name="cendPoint")
    private String cendPoint;
    @Column(name="aendId")
    private String aendId;
    @Column(name="aendPoint")
    private String aendPoint;

    /**
     * Primary key: add rejects a second row with the same md5Code, and delete removes rows by it.
     */
    @Column(name="md5Code",isId = true)
    private String md5Code;

    public String getPstartId() {
        return pstartId;
    }

    public void setPstartId(String pstartId) {
        this.pstartId = pstartId;
    }

    public String getPstartPoint() {
        return pstartPoint;
    }

    public void setPstartPoint(String pstartPoint) {
        this.pstartPoint = pstartPoint;
    }

    public String getCstartId() {
        return cstartId;
    }

    public void setCstartId(String cstartId) {
        this.cstartId = cstartId;
    }

    public String getCstartPoint() {
        return cstartPoint;
    }

    public void setCstartPoint(String cstartPoint) {
        this.cstartPoint = cstartPoint;
    }

    public String getAstartId() {
        return astartId;
    }

    public void setAstartId(String astartId) {
        this.astartId = astartId;
    }

    public String getAstartPoint() {
        return astartPoint;
    }

    public void setAstartPoint(String astartPoint) {
        this.astartPoint = astartPoint;
    }

    public String getPendId() {
        return pendId;
    }

    public void setPendId(String pendId) {
        this.pendId = pendId;
    }

    public String getPendPoint() {
        return pendPoint;
    }

    public void setPendPoint(String pendPoint) {
        this.pendPoint = pendPoint;
    }

    public String getCendId() {
        return cendId;
    }

    public void setCendId(String cendId) {
        this.cendId = cendId;
    }

    public String getCendPoint() {
        return cendPoint;
    }

    public void setCendPoint(String cendPoint) {
        this.cendPoint = cendPoint;
    }

    public String getAendId() {
        return aendId;
    }

    public void setAendId(String aendId) {
        this.aendId = aendId;
    }

    public String getAendPoint() {
        return aendPoint;
    }

    public void setAendPoint(String aendPoint) {
        this.aendPoint = aendPoint;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    private boolean swipeLayoutOpen;

    public boolean isSwipeLayoutOpen() {
        return swipeLayoutOpen;
    }

    public void setSwipeLayoutOpen(boolean swipeLayoutOpen) {
        this.swipeLayoutOpen = swipeLayoutOpen;
    }


    public static List<LongGoods> getAllList() {
        List<LongGoods> list = new ArrayList<>();
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // A selector with no where clause returns every row; a null result or a DbException
            // leaves the empty list.
            List<LongGoods> findAll = db.selector(LongGoods.class).findAll();
            if (findAll != null) {
                list = new ArrayList<>(findAll);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void delete(String md5Code){
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // Deletes the row whose primary key equals md5Code; an unknown key removes nothing.
            db.deleteById(LongGoods.class,md5Code);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void add(LongGoods tb) {
        DbManager db = x.getDb(AppUtils.getDbManager());
        try {
            // save only inserts, unlike the saveOrUpdate calls in the other entities: an md5Code
            // that already exists makes the insert throw, and the caught exception leaves the
            // table unchanged.
            db.save(tb);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
