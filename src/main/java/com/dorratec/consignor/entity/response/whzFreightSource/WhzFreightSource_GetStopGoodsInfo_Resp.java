/*
 * Holds the detail reply for a single stopped goods source: top-level code and info strings plus
 * one Data object, where the list replies beside it wrap a list instead. Data carries the start
 * and end of the route as separate name and Id strings at three levels each, along with cargo,
 * vehicle, party and pricing fields and a joinList of JoinList entries. Each class is a plain
 * holder whose setters store values unchecked, so unset fields read as null.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 货源管理-停运货源信息
 */
public class WhzFreightSource_GetStopGoodsInfo_Resp implements Serializable{
    /**
     * Fixed at 1L, so Java serialization keeps accepting streams written before a field was added
     * or removed; fields missing from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * A single detail object rather than a list, as in the stopped list reply; it stays null until
     * setData is called, so readers check it before drilling in.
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
     * Non-static inner class: it keeps a hidden reference to the enclosing response, so it is
     * built as outer.new Data(), and serializing it on its own also writes that response.
     */
    public class Data implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Same field name and String type as goodsid in the list items of the stopped list and
         * supply list replies.
         */
        private String goodsid;//货id
        /**
         * The start and end each come as three name fields (Pro, plain, Area), and each has a
         * matching Id field, twelve fields in all. A name and its Id are set independently, so
         * nothing here keeps them consistent.
         */
        private String startAddressPro;
        private String startAddress;
        private String startAddressArea;
        private String endAddressPro;
        private String endAddress;
        private String endAddressArea;
        /**
         * Id counterparts of the six name fields above, in the same order; they are strings, so
         * they compare by equals, not numerically.
         */
        private String startAddressProId;
        private String startAddressId;
        private String startAddressAreaId;
        private String endAddressProId;
        private String endAddressId;
        private String endAddressAreaId;
        /**
         * Free-text addresses kept apart from the structured route fields; nothing here derives
         * them from the name fields or checks them against those fields.
         */
        private String deliveryAddress;
        private String shippingAddress;
        private String theAwb;
        /**
         * Times are plain strings that are not parsed here, so any format check or time comparison
         * happens in the caller.
         */
        private String addTime;
        private String goodsName;
        private String startTime;
        private String endTime;
        /**
         * Vehicle fields are strings too. carNum and confirmCarNum are separate values that this
         * class never compares, so any relation between them is left to the caller.
         */
        private String carType;
        private String carLang;
        private String numType;
        private String carNum;
        private String confirmCarNum;
        /**
         * Quantities and money (weight, volume, price, goodsPrice, normalLoss) are strings. A
         * caller doing arithmetic must parse them and handle null or non-numeric text; for
         * example, Double.parseDouble(null) throws NullPointerException.
         */
        private String weight;
        private String volume;
        /**
         * Contact fields for both sides of the shipment, stored as given with no format checks.
         */
        private String consignor;
        private String consignorMobile;
        private String consignee;
        private String consigneeMobile;
        private String price;
        private String goodsPrice;
        private String normalLoss;
        private String note;
        /**
         * Another count-like string beside carNum and confirmCarNum; the three are independent
         * fields.
         */
        private String vehiclesNum;
        private String settlementRules;
        /**
         * Null until setJoinList is called; a reply with no joins may leave it null rather than
         * empty.
         */
        private List<JoinList> joinList;//参加列表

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
        public void setTheAwb(String theAwb) {
            this.theAwb = theAwb;
        }
        public String getTheAwb() {
            return theAwb;
        }
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
        public String getAddTime() {
            return addTime;
        }
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
        public String getGoodsName() {
            return goodsName;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
        public String getStartTime() {
            return startTime;
        }
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
        public String getEndTime() {
            return endTime;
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
        public void setConfirmCarNum(String confirmCarNum) {
            this.confirmCarNum = confirmCarNum;
        }
        public String getConfirmCarNum() {
            return confirmCarNum;
        }
        public void setWeight(String weight) {
            this.weight = weight;
        }
        public String getWeight() {
            return weight;
        }
        public void setVolume(String volume) {
            this.volume = volume;
        }
        public String getVolume() {
            return volume;
        }
        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }
        public String getConsignor() {
            return consignor;
        }
        public void setConsignorMobile(String consignorMobile) {
            this.consignorMobile = consignorMobile;
        }
        public String getConsignorMobile() {
            return consignorMobile;
        }
        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }
        public String getConsignee() {
            return consignee;
        }
        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }
        public String getConsigneeMobile() {
            return consigneeMobile;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public String getPrice() {
            return price;
        }
        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
        public String getGoodsPrice() {
            return goodsPrice;
        }
        public void setNormalLoss(String normalLoss) {
            this.normalLoss = normalLoss;
        }
        public String getNormalLoss() {
            return normalLoss;
        }
        public void setNote(String note) {
            this.note = note;
        }
        public String getNote() {
            return note;
        }
        public void setVehiclesNum(String vehiclesNum) {
            this.vehiclesNum = vehiclesNum;
        }
        public String getVehiclesNum() {
            return vehiclesNum;
        }
        public void setSettlementRules(String settlementRules) {
            this.settlementRules = settlementRules;
        }
        public String getSettlementRules() {
            return settlementRules;
        }

        /**
         * Keeps the caller's list object itself rather than a copy, so later changes to that list
         * show through getJoinList.
         */
        public void setJoinList(List<JoinList> joinList) {
            this.joinList = joinList;
        }
        public List<JoinList> getJoinList() {
            return joinList;
        }

    }

    /**
     * Non-static inner class like Data, with one instance per joinList element. Each instance
     * keeps a reference to the enclosing response and is created through it, e.g. resp.new
     * JoinList().
     */
    public class JoinList implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * All eleven fields are strings set independently; nothing ties joinId to the sj fields,
         * so a partly filled entry is possible.
         */
        private String joinId;
        private String sjUserid;
        private String sjUsername;
        private String sjLogo;
        private String sjMobile;
        private String sjLicensePlate;
        /**
         * sjScore is text, so comparing or sorting it as a string puts "10" before "9"; parse it
         * first.
         */
        private String sjScore;
        /**
         * sjStatus and joinStatus are two separate status strings, and no allowed values for
         * either are defined here.
         */
        private String sjStatus;
        private String orderNum;
        private String joinStatus;
        /**
         * A plain string like addTime in Data, so ordering joins by time depends on the string
         * format used.
         */
        private String joinAddTime;

        public void setJoinId(String joinId) {
            this.joinId = joinId;
        }
        public String getJoinId() {
            return joinId;
        }

        public void setSjUserid(String sjUserid) {
            this.sjUserid = sjUserid;
        }
        public String getSjUserid() {
            return sjUserid;
        }

        public void setSjUsername(String sjUsername) {
            this.sjUsername = sjUsername;
        }
        public String getSjUsername() {
            return sjUsername;
        }

        public void setSjLogo(String sjLogo) {
            this.sjLogo = sjLogo;
        }
        public String getSjLogo() {
            return sjLogo;
        }

        public void setSjMobile(String sjMobile) {
            this.sjMobile = sjMobile;
        }
        public String getSjMobile() {
            return sjMobile;
        }

        public void setSjLicensePlate(String sjLicensePlate) {
            this.sjLicensePlate = sjLicensePlate;
        }
        public String getSjLicensePlate() {
            return sjLicensePlate;
        }

        public void setSjScore(String sjScore) {
            this.sjScore = sjScore;
        }
        public String getSjScore() {
            return sjScore;
        }

        public void setSjStatus(String sjStatus) {
            this.sjStatus = sjStatus;
        }
        public String getSjStatus() {
            return sjStatus;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
        public String getOrderNum() {
            return orderNum;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }
        public String getJoinStatus() {
            return joinStatus;
        }

        public void setJoinAddTime(String joinAddTime) {
            this.joinAddTime = joinAddTime;
        }
        public String getJoinAddTime() {
            return joinAddTime;
        }
    }
}
