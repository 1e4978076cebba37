/*
 * Holds one page of the stopped goods list: top-level code and info strings, a Data object with a
 * page string and a goodsList, and one GoodsList per goods source. GoodsList carries the route as
 * name and Id strings, cargo and vehicle fields, and allTons and allCar. It matches the supply
 * list reply field for field, except that supply items have dayTons, dayCar and audit in place of
 * allTons and allCar, so code mapping one to the other must handle those fields separately.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 货源管理-已停运列表
 */
public class WhzFreightSource_GetStopGoods_Resp implements Serializable{
    /**
     * Kept at 1L, so adding a field does not break reading older serialized replies; the new field
     * just stays null.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * Stays null until setData is called; a reply with only code and info set has no page or goods
     * list to read.
     */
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
     * Inner class bound to its enclosing response: it is created as resp.new Data(), and its
     * serialized form includes that response.
     */
    public class Data implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Null until set, and stored by reference; an empty page and an unset list are different
         * states for the reader.
         */
        private List<GoodsList> goodsList;
        /**
         * page is a string, so moving to the next page means parsing it, e.g.
         * Integer.parseInt("2") + 1 gives 3; null or non-numeric text throws
         * NumberFormatException.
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
     * One entry of goodsList; it is also an inner class, so it needs an enclosing response
     * instance to be constructed.
     */
    public class GoodsList implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Route fields use the same names as the detail reply's Data, so values can be copied
         * across by matching getters and setters one to one.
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
        private String shippingAddress;
        private String deliveryAddress;
        private String addTime;
        private String goodsName;
        private String carType;
        private String carLang;
        private String numType;
        private String carNum;
        /**
         * A count kept as text and not derived here from any list; this reply holds no JoinList
         * entries.
         */
        private String joinNum;
        private String price;
        /**
         * A string rather than a boolean, so any check must compare against the exact text the
         * sender uses.
         */
        private String isEmployees;
        private String goodsid;
        private String theAwb;
        /**
         * These take the place of the supply list's dayTons and dayCar; both are unparsed strings.
         */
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

        /**
         * Plain assignment; no sum is formed from carNum or other fields, and no check is made
         * against them.
         */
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
