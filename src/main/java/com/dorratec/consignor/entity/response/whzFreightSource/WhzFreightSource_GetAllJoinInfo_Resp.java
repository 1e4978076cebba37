/*
 * Holds a small response tree: code and info text, plus a Data object whose joinList holds entries
 * with only sj name, mobile and licence plate fields. Setters store values unchanged and getters
 * return them, lists included, without copying, so every field is null until set. The nested
 * classes are Serializable inner classes of this response.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

public class WhzFreightSource_GetAllJoinInfo_Resp implements Serializable {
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
     * This JoinList is its own type, distinct from the JoinList classes nested in other response
     * classes even where their fields overlap. An instance cannot be passed where one of those is
     * expected.
     */
    public class JoinList implements Serializable {
        private static final long serialVersionUID = 1L;
        private String sjLicensePlate;
        private String sjMobile;
        private String sjUsername;

        public void setSjUsername(String sjUsername) {
            this.sjUsername = sjUsername;
        }

        public String getSjUsername() {
            return this.sjUsername;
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

    }

    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<JoinList> joinList;

        public void setJoinList(List<JoinList> joinList) {
            this.joinList = joinList;
        }

        public List<JoinList> getJoinList() {
            return this.joinList;
        }

    }
}
