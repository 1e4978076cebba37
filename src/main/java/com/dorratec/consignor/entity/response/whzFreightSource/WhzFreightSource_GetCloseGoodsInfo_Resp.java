/*
 * Holds one goods record as a response tree. The outer object has code, info and a single Data
 * rather than a page. Data carries goods, time, vehicle, weight, party, price and note text, plus
 * a joinList of sj entries. Addresses appear in two forms: a name and an Id for each of the Pro,
 * plain and Area levels at start and end, and also whole deliveryAddress and shippingAddress
 * strings. Nothing here keeps these forms in step. Every value is a String or a list stored as
 * set, and all nested types are Serializable inner classes.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns the held Data object itself, so changes made through it show up in this
 * response.
 */
public class WhzFreightSource_GetCloseGoodsInfo_Resp implements Serializable {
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
     * Has the same fields as the JoinList in WhzFreightSource_GetAllJoin_Resp except joinStatus.
     * It is still a distinct inner type, so an entry of one cannot be stored in the other's list.
     */
    public class JoinList implements Serializable {
        private static final long serialVersionUID = 1L;
        private String joinAddTime;
        private String orderNum;
        private String sjLicensePlate;
        private String sjLogo;
        private String sjMobile;
        /**
         * sjScore is text, and no numeric form or range is enforced here.
         */
        private String sjScore;
        private String sjStatus;
        private String sjUserid;
        private String sjUsername;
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
        public void setJoinAddTime(String joinAddTime) {
            this.joinAddTime = joinAddTime;
        }

        public String getJoinAddTime() {
            return this.joinAddTime;
        }

    }

    /**
     * The single record body of this response. It is an inner class, so a standalone instance is
     * built as resp.new Data(). All fields start null, and each getter returns exactly what was
     * last set.
     */
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        private String theAwb;
        /**
         * addTime, startTime and endTime are text. No format is checked, and no order between
         * start and end is enforced.
         */
        private String addTime;
        private String goodsName;
        private String startTime;
        private String endTime;
        private String carType;
        private String carLang;
        private String numType;
        /**
         * carNum, confirmCarNum and vehiclesNum are three independent strings, and no method
         * compares them. A confirmCarNum of "5" against a carNum of "3" is stored without
         * complaint.
         */
        private String carNum;
        private String confirmCarNum;
        /**
         * weight and volume are kept as text with no units or parsing. Converting them is left to
         * callers.
         */
        private String weight;
        private String volume;
        private String consignor;
        private String consignorMobile;
        private String consignee;
        private String consigneeMobile;
        /**
         * goodsPrice and price are separate fields with no relation enforced here. Neither is
         * computed from weight, volume or carNum.
         */
        private String goodsPrice;
        private String price;
        /**
         * consignorId and consigneeId sit beside the consignor and consignee names and mobiles.
         * Setting one of these fields does not update any of the others.
         */
        private String consignorId;
        private String consigneeId;
        private String normalLoss;
        /**
         * note and settlementRules are free text stored verbatim.
         */
        private String note;
        private String vehiclesNum;
        private String settlementRules;
        /**
         * List of sj entries for this record, kept by reference. setJoinList stores the caller's
         * list, and getJoinList hands back that same object, or null if none was set.
         */
        private List<JoinList> joinList;
        /**
         * deliveryAddress and shippingAddress are whole-address strings kept alongside the
         * per-level fields. No code here builds one form from the other.
         */
        private String deliveryAddress;
        private String shippingAddress;
        /**
         * goodsid is a String like every other id here. It is not checked for format or
         * uniqueness.
         */
        private String goodsid;
        /**
         * Name fields for each address level. The matching Id fields are declared further down,
         * after their accessors.
         */
        private String startAddressPro;
        private String startAddress;
        private String startAddressArea;
        private String endAddressPro;
        private String endAddress;
        private String endAddressArea;

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsid() {
            return this.goodsid;
        }
        public void setStartAddressPro(String startAddressPro) {
            this.startAddressPro = startAddressPro;
        }

        public String getStartAddressPro() {
            return this.startAddressPro;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartAddress() {
            return this.startAddress;
        }

        public void setStartAddressArea(String startAddressArea) {
            this.startAddressArea = startAddressArea;
        }

        public String getStartAddressArea() {
            return this.startAddressArea;
        }

        public void setEndAddressPro(String endAddressPro) {
            this.endAddressPro = endAddressPro;
        }

        public String getEndAddressPro() {
            return this.endAddressPro;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndAddress() {
            return this.endAddress;
        }

        public void setEndAddressArea(String endAddressArea) {
            this.endAddressArea = endAddressArea;
        }

        public String getEndAddressArea() {
            return this.endAddressArea;
        }

        /**
         * These accessors use fields declared later in the class body. Java field scope covers the
         * whole class, so this order compiles; the declarations simply sit below the methods
         * rather than with the other fields.
         */
        public void setStartAddressProId(String startAddressProId) {
            this.startAddressProId = startAddressProId;
        }

        public String getStartAddressProId() {
            return this.startAddressProId;
        }

        public void setStartAddressId(String startAddressId) {
            this.startAddressId = startAddressId;
        }

        public String getStartAddressId() {
            return this.startAddressId;
        }

        public void setStartAddressAreaId(String startAddressAreaId) {
            this.startAddressAreaId = startAddressAreaId;
        }

        public String getStartAddressAreaId() {
            return this.startAddressAreaId;
        }

        public void setEndAddressProId(String endAddressProId) {
            this.endAddressProId = endAddressProId;
        }

        public String getEndAddressProId() {
            return this.endAddressProId;
        }

        public void setEndAddressId(String endAddressId) {
            this.endAddressId = endAddressId;
        }

        public String getEndAddressId() {
            return this.endAddressId;
        }

        public void setEndAddressAreaId(String endAddressAreaId) {
            this.endAddressAreaId = endAddressAreaId;
        }

        public String getEndAddressAreaId() {
            return this.endAddressAreaId;
        }

        /**
         * Ids for the same six address levels as the name fields above. A name and its Id have
         * separate setters, so updating startAddress alone leaves startAddressId unchanged.
         */
        private String startAddressProId;
        private String startAddressId;
        private String startAddressAreaId;
        private String endAddressProId;
        private String endAddressId;
        private String endAddressAreaId;
        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getDeliveryAddress() {
            return this.deliveryAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getShippingAddress() {
            return this.shippingAddress;
        }

        /**
         * theAwb is stored and returned unchanged, and its content is not parsed here.
         */
        public void setTheAwb(String theAwb) {
            this.theAwb = theAwb;
        }

        public String getTheAwb() {
            return this.theAwb;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return this.addTime;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarType() {
            return this.carType;
        }

        public void setCarLang(String carLang) {
            this.carLang = carLang;
        }

        public String getCarLang() {
            return this.carLang;
        }

        public void setNumType(String numType) {
            this.numType = numType;
        }

        public String getNumType() {
            return this.numType;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarNum() {
            return this.carNum;
        }

        public void setConfirmCarNum(String confirmCarNum) {
            this.confirmCarNum = confirmCarNum;
        }

        public String getConfirmCarNum() {
            return this.confirmCarNum;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight() {
            return this.weight;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getVolume() {
            return this.volume;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getConsignor() {
            return this.consignor;
        }

        public void setConsignorMobile(String consignorMobile) {
            this.consignorMobile = consignorMobile;
        }

        public String getConsignorMobile() {
            return this.consignorMobile;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee() {
            return this.consignee;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeMobile() {
            return this.consigneeMobile;
        }

        /**
         * The Id setters change only their own field. A new consignorId does not clear or replace
         * consignor or consignorMobile.
         */
        public void setConsignorId(String consignorId) {
            this.consignorId = consignorId;
        }

        public String getConsignorId() {
            return this.consignorId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getConsigneeId() {
            return this.consigneeId;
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

        /**
         * normalLoss shares its name with a LineList field in
         * WhzFreightSource_CloseOrderShow_Resp, but the two classes are unrelated and no value
         * passes between them.
         */
        public void setNormalLoss(String normalLoss) {
            this.normalLoss = normalLoss;
        }

        public String getNormalLoss() {
            return this.normalLoss;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return this.note;
        }

        /**
         * vehiclesNum is text and is not compared with joinList's size. Five joined entries with
         * vehiclesNum "2" are kept as given.
         */
        public void setVehiclesNum(String vehiclesNum) {
            this.vehiclesNum = vehiclesNum;
        }

        public String getVehiclesNum() {
            return this.vehiclesNum;
        }

        public void setSettlementRules(String settlementRules) {
            this.settlementRules = settlementRules;
        }

        public String getSettlementRules() {
            return this.settlementRules;
        }

        /**
         * Replaces the whole list reference. Passing null clears it, and a later getJoinList then
         * returns null.
         */
        public void setJoinList(List<JoinList> joinList) {
            this.joinList = joinList;
        }

        public List<JoinList> getJoinList() {
            return this.joinList;
        }

    }

}
