/*
 * Holds a nested response as plain mutable objects. The outer object carries code, info and one
 * Data. Data carries a page string and a list of LineList entries, and each LineList carries
 * party, amount, time and sj fields plus its own list of OilCardList entries. Every value is a
 * String or a List, stored exactly as passed to its setter with no parsing, checks or defaults, so
 * any field never set reads back as null. The nested types are non-static inner classes and all
 * implement Serializable, so the whole tree can be written by Java serialization.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. A new instance has code, data and info all null until their setters run, and
 * getData returns the Data object last set, not a copy, so changes made through it show up here.
 */
public class WhzFreightSource_CloseOrderShow_Resp implements Serializable {
    /**
     * Fixed version number for Java serialization. Streams written by this class stay readable as
     * long as this value stays 1L and the class changes in compatible ways, such as adding a
     * field. Changing the value makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * code and info are plain text. Nothing in this class reads, compares or validates them, so
     * their meaning is set by whatever fills and reads the object.
     */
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
     * Non-static inner class. Creating one outside the outer class needs an enclosing instance, as
     * in resp.new OilCardList(), and each object keeps a hidden reference to that instance.
     * Because the outer class is also Serializable, serializing an OilCardList writes the response
     * it belongs to as well.
     */
    public class OilCardList implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * startCardAmount is held as text, so a value such as "200.00" is never rounded or parsed
         * here. Callers must convert it themselves if they need arithmetic.
         */
        private String startCardAmount;
        private String startCardNumber;
        private String startCardSorting;
        private String startGasLogo;
        private String startGasStationName;
        private String startGasStationType;
        /**
         * addStatus is not checked against any set of allowed values. Any string, or null, is kept
         * as given and returned unchanged.
         */
        private String addStatus;

        public void setStartCardSorting(String startCardSorting) {
            this.startCardSorting = startCardSorting;
        }

        public String getStartCardSorting() {
            return this.startCardSorting;
        }

        public void setStartGasStationType(String startGasStationType) {
            this.startGasStationType = startGasStationType;
        }

        public String getStartGasStationType() {
            return this.startGasStationType;
        }

        public void setStartGasLogo(String startGasLogo) {
            this.startGasLogo = startGasLogo;
        }

        public String getStartGasLogo() {
            return this.startGasLogo;
        }

        public void setStartGasStationName(String startGasStationName) {
            this.startGasStationName = startGasStationName;
        }

        public String getStartGasStationName() {
            return this.startGasStationName;
        }

        public void setStartCardAmount(String startCardAmount) {
            this.startCardAmount = startCardAmount;
        }

        public String getStartCardAmount() {
            return this.startCardAmount;
        }

        public void setStartCardNumber(String startCardNumber) {
            this.startCardNumber = startCardNumber;
        }

        public String getStartCardNumber() {
            return this.startCardNumber;
        }

        public void setAddStatus(String addStatus) {
            this.addStatus = addStatus;
        }

        public String getAddStatus() {
            return this.addStatus;
        }

    }

    /**
     * One entry of Data.lineList. Like OilCardList, it is an inner class bound to an outer
     * response instance. It pairs each party with a mobile number and records sj details, start
     * and end times, several amounts, and a nested list of OilCardList rows.
     */
    public class LineList implements Serializable {
        private static final long serialVersionUID = 1L;
        private String consignee;
        private String consigneeMobile;
        private String consignor;
        private String consignorMobile;
        private String endNote;
        private String endTime;
        /**
         * freight, goodsPrice, kuiTonsPrice, otherFees, price and realFreight are independent
         * Strings. Nothing here derives one from another, so realFreight is only what was last
         * set, never a total worked out from freight and otherFees.
         */
        private String freight;
        private String goodsPrice;
        private String isPay;
        /**
         * kuiTonsNum, oreSendNum and paidInNum are quantities held as text. The class does not
         * check that they are numeric or that they agree with each other.
         */
        private String kuiTonsNum;
        private String kuiTonsPrice;
        private String normalLoss;
        /**
         * Holds the list reference itself. setOilCardList and getOilCardList neither copy nor wrap
         * it, so adding to the returned list changes this entry. The field stays null until set,
         * so callers must check it before iterating.
         */
        private List<OilCardList> oilCardList;
        private String orderNum;
        private String oreSendNum;
        private String otherFees;
        private String paidInNum;
        private String price;
        private String realFreight;
        private String sjLicensePlate;
        private String sjLogo;
        private String sjMobile;
        private String sjStatus;
        private String sjUserid;
        private String sjUsername;
        private String startTime;

        /**
         * Each getter and setter below maps to exactly one field and has no other effect. Setting
         * a value twice simply keeps the second one.
         */
        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getConsignorMobile() {
            return consignorMobile;
        }

        public void setConsignorMobile(String consignorMobile) {
            this.consignorMobile = consignorMobile;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getIsPay() {
            return this.isPay;
        }

        public void setOreSendNum(String oreSendNum) {
            this.oreSendNum = oreSendNum;
        }

        public String getOreSendNum() {
            return this.oreSendNum;
        }

        public void setPaidInNum(String paidInNum) {
            this.paidInNum = paidInNum;
        }

        public String getPaidInNum() {
            return this.paidInNum;
        }

        public void setKuiTonsNum(String kuiTonsNum) {
            this.kuiTonsNum = kuiTonsNum;
        }

        public String getKuiTonsNum() {
            return this.kuiTonsNum;
        }

        public void setKuiTonsPrice(String kuiTonsPrice) {
            this.kuiTonsPrice = kuiTonsPrice;
        }

        public String getKuiTonsPrice() {
            return this.kuiTonsPrice;
        }

        public void setNormalLoss(String normalLoss) {
            this.normalLoss = normalLoss;
        }

        public String getNormalLoss() {
            return this.normalLoss;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return this.price;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsPrice() {
            return this.goodsPrice;
        }

        public void setOtherFees(String otherFees) {
            this.otherFees = otherFees;
        }

        public String getOtherFees() {
            return this.otherFees;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getFreight() {
            return this.freight;
        }

        public void setRealFreight(String realFreight) {
            this.realFreight = realFreight;
        }

        public String getRealFreight() {
            return this.realFreight;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public void setEndNote(String endNote) {
            this.endNote = endNote;
        }

        public String getEndNote() {
            return this.endNote;
        }

        public void setOilCardList(List<OilCardList> oilCardList) {
            this.oilCardList = oilCardList;
        }

        public List<OilCardList> getOilCardList() {
            return this.oilCardList;
        }

    }

    /**
     * Page wrapper for the line entries. page is kept as text beside the list, and neither value
     * is checked against the other, so a page string can sit next to an empty list.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<LineList> lineList;
        private String page;

        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return this.page;
        }

        /**
         * Stores the caller's list as is. A null argument is accepted, and getLineList later
         * returns that null unchanged.
         */
        public void setLineList(List<LineList> lineList) {
            this.lineList = lineList;
        }

        public List<LineList> getLineList() {
            return this.lineList;
        }

    }
}
