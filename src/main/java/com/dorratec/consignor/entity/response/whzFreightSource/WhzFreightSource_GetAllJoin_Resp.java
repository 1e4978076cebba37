/*
 * Holds a paged response of join entries. The outer object has code, info and a Data, and Data has
 * page, isAdmin, joinNum and the joinList itself. Each JoinList entry carries an order number,
 * join id, join status, join time and sj profile fields. Every value is text or a list stored
 * exactly as set, with no parsing or checks, and the nested types are Serializable inner classes
 * tied to an enclosing response instance.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

public class WhzFreightSource_GetAllJoin_Resp implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private Data data;
    private String info;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Inner class, so building one needs an enclosing response, for example resp.new JoinList().
     * It has joinStatus, which the JoinList nested in WhzFreightSource_GetCloseGoodsInfo_Resp
     * lacks, and the two types are not interchangeable.
     */
    public class JoinList implements Serializable {
        private static final long serialVersionUID = 1L;
        private String joinAddTime;
        private String orderNum;
        private String sjLicensePlate;
        private String sjLogo;
        private String sjMobile;
        private String sjScore;
        private String sjStatus;
        private String sjUserid;
        private String sjUsername;
        private String joinStatus;
        /**
         * joinId and orderNum are separate strings. Nothing in this class ties an entry's joinId
         * to its orderNum.
         */
        private String joinId;
        public void setJoinId(String joinId) {
            this.joinId = joinId;
        }

        public String getJoinId() {
            return this.joinId;
        }
        public void setSjUserid(String sjUserid) {
            this.sjUserid = sjUserid;
        }

        public String getSjUserid() {
            return this.sjUserid;
        }

        public void setSjUsername(String sjUsername) {
            this.sjUsername = sjUsername;
        }

        public String getSjUsername() {
            return this.sjUsername;
        }

        public void setSjLogo(String sjLogo) {
            this.sjLogo = sjLogo;
        }

        public String getSjLogo() {
            return this.sjLogo;
        }

        public void setSjMobile(String sjMobile) {
            this.sjMobile = sjMobile;
        }

        public String getSjMobile() {
            return this.sjMobile;
        }

        public void setSjLicensePlate(String sjLicensePlate) {
            this.sjLicensePlate = sjLicensePlate;
        }

        public String getSjLicensePlate() {
            return this.sjLicensePlate;
        }

        public void setSjScore(String sjScore) {
            this.sjScore = sjScore;
        }

        public String getSjScore() {
            return this.sjScore;
        }

        public void setSjStatus(String sjStatus) {
            this.sjStatus = sjStatus;
        }

        public String getSjStatus() {
            return this.sjStatus;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderNum() {
            return this.orderNum;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public String getJoinStatus() {
            return this.joinStatus;
        }

        public void setJoinAddTime(String joinAddTime) {
            this.joinAddTime = joinAddTime;
        }

        public String getJoinAddTime() {
            return this.joinAddTime;
        }

    }

    /**
     * isAdmin is text rather than a boolean, so a caller testing it must compare the string
     * itself. This class sets no default, and the field is null until set.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        private String isAdmin;
        private String page;
        private List<JoinList> joinList;
        /**
         * joinNum is stored separately from joinList and is never derived from its size, so the
         * two can differ. For example, a list of 10 entries with joinNum "25" is accepted as is.
         */
        private String joinNum;
        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getJoinNum() {
            return this.joinNum;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public String getIsAdmin() {
            return this.isAdmin;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return this.page;
        }

        /**
         * getJoinList returns the same list object that was set here, so edits made through it
         * change this Data.
         */
        public void setJoinList(List<JoinList> joinList) {
            this.joinList = joinList;
        }

        public List<JoinList> getJoinList() {
            return this.joinList;
        }

    }
}
