/*
 * Holds a reply made of a code string, an info string and a Data payload, where Data carries a
 * page string and a list of GoodsList rows, each row a flat set of string fields about places,
 * vehicles, price and counts. Every field is a plain String or List that is set and read through a
 * matching accessor pair, with no validation, conversion or defaults, so any field never set stays
 * null. Data and GoodsList are inner (non-static) classes, so each instance is tied to an
 * enclosing reply, is created as reply.new Data(), and carries that reply along when serialized.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

public class WhzFreightSource_GetCloseSupplyGoods_Resp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String and never interpreted here, so any check on it is a string comparison made
     * by callers.
     */
    private String code;
    private String info;
    /**
     * Null until setData is called; getData returns the very object stored, so changes made
     * through it are seen by every holder of this reply.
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
     * As an inner class it keeps an implicit reference to the reply that created it, which is why
     * that reply must also be Serializable for a Data to serialize.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Stored and returned by reference, never copied or wrapped, so editing the list from
         * getGoodsList edits this payload; the list may be null or empty, and nothing here tells
         * the two apart.
         */
        private List<GoodsList> goodsList;
        /**
         * Page is text, not a number, so callers that page through results must parse it; a null
         * or non-numeric value passes through untouched.
         */
        private String page;

        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return page;
        }

        public void setGoodsList(List<GoodsList> goodsList) {
            this.goodsList = goodsList;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }

    }

    /**
     * Like Data, this is an inner class bound to an enclosing reply, and its fields are
     * independent Strings with no cross-checks.
     */
    public class GoodsList implements Serializable {
        private static final long serialVersionUID = 1L;

        private String goodsid;
        /**
         * Each place is carried twice: as the Pro, plain and Area text fields for start and end,
         * and as the matching Id strings below. Nothing keeps a text value and its Id in
         * agreement, so setting one leaves the other as it was.
         */
        private String startAddressPro;
        private String startAddress;
        private String startAddressArea;
        private String endAddressPro;
        private String endAddress;
        private String endAddressArea;
        private String startAddressProId;
        private String startAddressId;
        private String startAddressAreaId;
        private String endAddressProId;
        private String endAddressId;
        private String endAddressAreaId;
        /**
         * Stored beside the structured place fields; neither is derived from the other.
         */
        private String deliveryAddress;
        private String shippingAddress;
        private String theAwb;
        private String goodsName;
        private String carType;
        private String carLang;
        private String numType;
        /**
         * carNum, joinNum, price, allTons and allCar are Strings, so arithmetic needs parsing
         * first; a price of 12.5 reaches callers as the text 12.5, and parsing an empty or null
         * value fails in the caller, never in this class.
         */
        private String carNum;
        private String joinNum;
        /**
         * Time kept as text with no enforced format, so comparing two values compares strings
         * unless callers parse them.
         */
        private String addTime;
        private String price;
        /**
         * Stored as a String rather than a boolean, so any text, including null, is accepted as
         * given.
         */
        private String isEmployees;
        private String allTons;
        private String allCar;

        public void setTheAwb(String theAwb) {
            this.theAwb = theAwb;
        }

        public String getTheAwb() {
            return theAwb;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsid() {
            return goodsid;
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

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarLang(String carLang) {
            this.carLang = carLang;
        }

        public String getCarLang() {
            return carLang;
        }

        public void setNumType(String numType) {
            this.numType = numType;
        }

        public String getNumType() {
            return numType;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setIsEmployees(String isEmployees) {
            this.isEmployees = isEmployees;
        }

        public String getIsEmployees() {
            return isEmployees;
        }

        public void setAllTons(String allTons) {
            this.allTons = allTons;
        }

        public String getAllTons() {
            return allTons;
        }

        public void setAllCar(String allCar) {
            this.allCar = allCar;
        }

        public String getAllCar() {
            return allCar;
        }

    }
}
