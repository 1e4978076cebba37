/*
 * Holds one page of online inquiry records, returned with a code string and an info string. Data
 * carries the page marker and a List of RecordList rows. Each row pairs three address levels for
 * the start and for the end, a name field and a matching Id field per level, with goods, weight,
 * time, contact and bid fields. Every value, including numeric-looking ones, is a String, so
 * parsing and validation fall to whoever reads them. Data and RecordList are non-static inner
 * classes, so creating them in code needs an existing reply instance.
 */
package com.dorratec.consignor.entity.response.whzOnlineInquiry;

import java.io.Serializable;
import java.util.List;

public class WhzOnlineInquiry_GetOnlineInquiryList_Resp implements Serializable {
    public WhzOnlineInquiry_GetOnlineInquiryList_Resp() {

    }

    /**
     * Fixed version 1 for Java serialization, so streams written before a field change still pass
     * the version check.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String info;
    /**
     * Null until setData runs; the setter stores the reference it is given, so getData returns
     * that same object.
     */
    private Data data;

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
     * Page payload: a page marker plus the rows for that page, both null until their setters run.
     */
    public class Data implements Serializable {
        public Data() {

        }

        private static final long serialVersionUID = 1L;
        /**
         * The page is text, not a number; a caller moving to the next page must parse it and
         * handle a null or non-numeric value itself.
         */
        private String page;
        /**
         * Stored by reference, so later changes the caller makes to the list it passed in show
         * through getRecordList.
         */
        private List<RecordList> recordList;

        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return page;
        }

        public void setRecordList(List<RecordList> recordList) {
            this.recordList = recordList;
        }

        public List<RecordList> getRecordList() {
            return recordList;
        }

    }

    /**
     * One inquiry row. Address fields come in pairs, for example startAddressPro with
     * startAddressProId, and nothing here keeps a name and its id consistent: setting one leaves
     * the other as it was.
     */
    public class RecordList implements Serializable {
        public RecordList() {

        }

        private static final long serialVersionUID = 1L;
        private String recordId;        //询价记录
        private String startAddressPro;    //始发地
        private String startAddress;    //始发区址
        private String startAddressArea;
        private String endAddressPro;    //目的地
        private String endAddress;
        private String endAddressArea;
        private String startAddressProId;
        private String startAddressId;
        private String startAddressAreaId;
        private String endAddressProId;
        private String endAddressId;
        private String endAddressAreaId;
        /**
         * deliveryAddress and shippingAddress are free-text fields kept apart from the structured
         * start and end levels above.
         */
        private String deliveryAddress;
        private String shippingAddress;
        private String goodsName;    //货物
        private String goodsNameId;
        /**
         * Held as text, so a value such as "12.5" must be parsed before any sum or comparison; a
         * null or blank value reaches the caller unchanged.
         */
        private String weight;    //载货量
        /**
         * Kept as the raw text received; no date parsing or time zone handling happens here.
         */
        private String addTime;    //询价时间
        private String phone;
        /**
         * A String rather than a boolean, so callers compare its text, and null means it was never
         * set.
         */
        private String isBid;

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setStartAddressPro(String startAddressPro) {
            this.startAddressPro = startAddressPro;
        }

        public String getStartAddressPro() {
            return startAddressPro;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddressArea(String startAddressArea) {
            this.startAddressArea = startAddressArea;
        }

        public String getStartAddressArea() {
            return startAddressArea;
        }

        public void setEndAddressPro(String endAddressPro) {
            this.endAddressPro = endAddressPro;
        }

        public String getEndAddressPro() {
            return endAddressPro;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddressArea(String endAddressArea) {
            this.endAddressArea = endAddressArea;
        }

        public String getEndAddressArea() {
            return endAddressArea;
        }

        public void setStartAddressProId(String startAddressProId) {
            this.startAddressProId = startAddressProId;
        }

        public String getStartAddressProId() {
            return startAddressProId;
        }

        public void setStartAddressId(String startAddressId) {
            this.startAddressId = startAddressId;
        }

        public String getStartAddressId() {
            return startAddressId;
        }

        public void setStartAddressAreaId(String startAddressAreaId) {
            this.startAddressAreaId = startAddressAreaId;
        }

        public String getStartAddressAreaId() {
            return startAddressAreaId;
        }

        public void setEndAddressProId(String endAddressProId) {
            this.endAddressProId = endAddressProId;
        }

        public String getEndAddressProId() {
            return endAddressProId;
        }

        public void setEndAddressId(String endAddressId) {
            this.endAddressId = endAddressId;
        }

        public String getEndAddressId() {
            return endAddressId;
        }

        public void setEndAddressAreaId(String endAddressAreaId) {
            this.endAddressAreaId = endAddressAreaId;
        }

        public String getEndAddressAreaId() {
            return endAddressAreaId;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsNameId(String goodsNameId) {
            this.goodsNameId = goodsNameId;
        }

        public String getGoodsNameId() {
            return goodsNameId;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight() {
            return weight;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setIsBid(String isBid) {
            this.isBid = isBid;
        }

        public String getIsBid() {
            return isBid;
        }
    }

}
