/*
 * Holds a reply of code, info and one Data record keyed by a goodsid string, plus a JoinList of
 * rows attached to that record. Data repeats the place, vehicle and price fields of the
 * close-supply list rows and adds times, weight, volume, consignor and consignee details, prices,
 * normalLoss, a note and an audit value. Every value is a String or List set and read through its
 * own accessor pair with no validation, so a field never set stays null. Both nested types are
 * inner classes, so each instance needs an enclosing reply and serializes it.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

public class WhzFreightSource_GetGoodsInfo_Resp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text and never interpreted here; callers compare it as a string.
     */
    private String code;
    private String info;
    /**
     * A single object rather than a list, so this reply carries one record; it is null until
     * setData runs.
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

    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Same key field as the close-supply list rows, but nothing here links the two types, so
         * moving data between them is done field by field.
         */
        private String goodsid;
        /**
         * Place fields come in two parallel sets: six text values for start and end (Pro, plain,
         * Area) and six Id strings below; no method keeps a text value and its Id consistent.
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
         * Stored beside the structured place fields, with no derivation either way.
         */
        private String deliveryAddress;
        private String shippingAddress;
        private String theAwb;
        /**
         * addTime, startTime and endTime are free text with no enforced format, and nothing checks
         * that startTime comes before endTime.
         */
        private String addTime;
        private String goodsName;
        private String startTime;
        private String endTime;
        private String carType;
        private String carLang;
        private String numType;
        /**
         * carNum and confirmCarNum are separate strings, and nothing relates them; with carNum 10
         * and confirmCarNum 4 the gap of 6 appears only after parsing, since as strings 10 sorts
         * before 4.
         */
        private String carNum;
        private String confirmCarNum;
        /**
         * weight and volume are text, so their units and decimal format are whatever was supplied;
         * nothing here converts them.
         */
        private String weight;
        private String volume;
        /**
         * Consignor and consignee each carry a name, a mobile and an id as independent strings;
         * setting one leaves the other two untouched, so they can disagree.
         */
        private String consignor;
        private String consignorMobile;
        private String consignee;
        private String consigneeMobile;
        private String consignorId;
        private String consigneeId;
        /**
         * price and goodsPrice are distinct strings; neither is computed from the other or from
         * weight, so any total has to be worked out by callers after parsing.
         */
        private String price;
        private String goodsPrice;
        /**
         * Text like every other figure here, so a value such as 0.5 must be parsed before use, and
         * a null passes through unchanged.
         */
        private String normalLoss;
        private String note;
        /**
         * A third vehicle count next to carNum and confirmCarNum, each set on its own with no
         * relation kept among them.
         */
        private String vehiclesNum;
        private String settlementRules;
        /**
         * A String rather than an enum or boolean, so any text, including null, is stored as
         * given.
         */
        private String audit;
        /**
         * Returned by reference, not copied, so edits through getJoinList change this record; null
         * and empty are both possible and are not told apart here.
         */
        private List<JoinList> joinList;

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

        public void setConsignorId(String consignorId) {
            this.consignorId = consignorId;
        }

        public String getConsignorId() {
            return consignorId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getConsigneeId() {
            return consigneeId;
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

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getAudit() {
            return audit;
        }

        public void setJoinList(List<JoinList> joinList) {
            this.joinList = joinList;
        }

        public List<JoinList> getJoinList() {
            return joinList;
        }

    }

    /**
     * An inner class of the reply, not of Data, so each row is bound to an enclosing reply rather
     * than to the Data whose list holds it.
     */
    public class JoinList implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The sj fields and the join fields are set independently, so a row can hold a joinId with
         * no sjUserid, or the reverse.
         */
        private String sjUserid;
        private String sjUsername;
        private String sjLogo;
        private String sjMobile;
        private String sjLicensePlate;
        /**
         * sjScore and orderNum are Strings, so ordering rows by them as text can differ from
         * numeric order: as strings, 9 sorts after 10.
         */
        private String sjScore;
        /**
         * sjStatus and joinStatus are separate strings that can change independently; nothing here
         * ties one to the other.
         */
        private String sjStatus;
        private String orderNum;
        private String joinId;
        private String joinStatus;
        /**
         * Free text with no enforced format, kept apart from the record's own addTime.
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
