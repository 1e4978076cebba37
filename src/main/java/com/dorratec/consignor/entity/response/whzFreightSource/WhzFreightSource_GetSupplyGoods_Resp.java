/*
 * Holds one page of the supply goods list in the same shape as the stopped list reply: top-level
 * code and info strings, Data with page and goodsList, and GoodsList entries. Each entry carries
 * the route as name and Id strings, cargo, vehicle and price fields, plus dayTons, dayCar and
 * audit, which the stopped list items lack. Every value is a string stored unchecked, so unset
 * fields read as null and numbers must be parsed by the reader.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 货源-供货列表
 */
public class WhzFreightSource_GetSupplyGoods_Resp implements Serializable {
    /**
     * Left at 1L, so Java serialization does not reject older streams after fields change; missing
     * fields come back null.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * Null until setData is called, so readers check it before calling getGoodsList.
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
     * Non-static inner class: it holds the enclosing response, so construction needs resp.new
     * Data(), and serializing it carries the outer object along.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Stored and returned by reference with no copy; getGoodsList returns null if the list was
         * never set.
         */
        private List<GoodsList> goodsList;
        /**
         * The same text page field as in the stopped list reply; paging arithmetic needs parsing,
         * and a null value makes Integer.parseInt throw.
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
     * Entry type for goodsList, bound to an enclosing response like Data. The stopped list reply
     * has a class with the same name, but the two are distinct types, so one cannot be assigned to
     * the other.
     */
    public class GoodsList implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Route names and their Id counterparts follow the same six-plus-six layout as the other
         * replies; nothing links a name to its Id.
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
         * joinNum is text. To test for any joins, parse it or compare it with the sender's exact
         * string, since "0" and "00" differ as strings.
         */
        private String joinNum;
        private String price;
        /**
         * A string flag whose meaning depends on the exact values sent; no boolean conversion
         * happens here.
         */
        private String isEmployees;
        private String goodsid;
        private String theAwb;
        /**
         * dayTons and dayCar take the place of allTons and allCar from the stopped list. They are
         * unparsed strings, so "12.5", for example, needs Double.parseDouble before it can be
         * summed.
         */
        private String dayTons;
        private String dayCar;
        /**
         * Of these replies, only supply items have this field; it is stored as given, with no
         * allowed values defined.
         */
        private String audit;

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
         * Plain assignment with no validation, like every other setter here.
         */
        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getAudit() {
            return audit;
        }

        public void setDayTons(String dayTons) {
            this.dayTons = dayTons;
        }

        public String getDayTons() {
            return dayTons;
        }
        public void setDayCar(String dayCar) {
            this.dayCar = dayCar;
        }

        public String getDayCar() {
            return dayCar;
        }
    }
}
