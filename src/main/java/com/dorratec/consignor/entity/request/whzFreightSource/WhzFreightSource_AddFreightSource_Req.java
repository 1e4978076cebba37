/*
 * Holds the fields of a request that adds a freight source as a Serializable bean of String
 * values. Each value is set and read unchanged through a plain setter and getter, with no parsing,
 * defaults or checks. It has no id field for an existing record. Unlike
 * WhzFreightSource_AddFreightSourceMp_Req, it carries carLang but has no distance, coordinate,
 * contract, urgency or add fields.
 */
package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

public class WhzFreightSource_AddFreightSource_Req implements Serializable {

    /**
     * Fixed at 1, so objects serialized before a field change still deserialize; missing fields
     * read back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户ID
     */
    private String userid;
    /**
     * 用户token
     */
    private String token;
    /**
     * 起点
     */
    private String startAddress;
    /**
     * 终点
     */
    private String endAddress;
    /**
     * 起点名称
     */
    private String deliveryAddressName;
    /**
     * 送货地址
     */
    private String shippingAddress;
    /**
     * 总价
     */
    private String price;
    /**
     * goodsPrice has no field comment and is stored apart from the total price.
     */
    private String goodsPrice;
    /**
     * 自然损耗
     */
    private String normalLoss;
    /**
     * 货物名称
     */
    private String goodsName;
    /**
     * 结算规则
     */
    private String settlementRules;
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 车辆车牌归属地
     */
    private String carLang;
    /**
     * 车号类型
     */
    private String numType;
    /**
     * 车号
     */
    private String carNum;
    /**
     * 重量
     */
    private String weight;
    /**
     * 体积
     */
    private String volume;
    /**
     * 发货人
     */
    private String consignor;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 备注
     */
    private String note;
    /**
     * 收货公司
     */
    private String consigneecompanyname;
    /**
     * 联系人
     */
    private String consigneename;
    /**
     * 联系电话
     */
    private String consitelephonenumber;
    /**
     * 个人发布
     */
    private String startTime;
    /**
     * 截至时间
     */
    private String endTime;

    /**
     * Every accessor stores or returns one field reference as given, so a null set earlier is
     * returned as null.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * The start and end addresses and the two named address fields are four independent strings;
     * none is filled from another.
     */
    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setDeliveryAddressName(String deliveryAddressName) {
        this.deliveryAddressName = deliveryAddressName;
    }

    public String getDeliveryAddressName() {
        return deliveryAddressName;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Monetary values stay strings, so formats such as "100" or "100.00" reach the receiver
     * exactly as set.
     */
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setSettlementRules(String settlementRules) {
        this.settlementRules = settlementRules;
    }

    public String getSettlementRules() {
        return settlementRules;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

    /**
     * carLang is set on its own; nothing ties it to carNum or numType, so each must be filled
     * separately.
     */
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

    /**
     * weight and volume are not parsed, so empty, zero or non-numeric text is kept as given.
     */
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

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * The three consignee contact fields are separate from consignee above and are not filled from
     * it.
     */
    public void setConsigneecompanyname(String consigneecompanyname) {
        this.consigneecompanyname = consigneecompanyname;
    }

    public String getConsigneecompanyname() {
        return consigneecompanyname;
    }

    public void setConsigneename(String consigneename) {
        this.consigneename = consigneename;
    }

    public String getConsigneename() {
        return consigneename;
    }

    public void setConsitelephonenumber(String consitelephonenumber) {
        this.consitelephonenumber = consitelephonenumber;
    }

    public String getConsitelephonenumber() {
        return consitelephonenumber;
    }

    /**
     * note is free text with no length limit in this class.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * startTime and endTime are unformatted strings; this class does not check that one comes
     * before the other.
     */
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
}
