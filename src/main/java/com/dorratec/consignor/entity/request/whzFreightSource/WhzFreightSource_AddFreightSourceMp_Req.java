/*
 * Carries the fields of a freight source request as one Serializable bean in which every value is
 * held as a String, including prices, distance, weight and coordinates. Each setter stores its
 * argument as given and each getter returns it, with no parsing, trimming, defaults or null
 * checks, so any format rule belongs to whoever fills or reads the object. Compared with
 * WhzFreightSource_AddFreightSource_Req, it adds taskid, distance, coordinates, the yh, contract
 * and urgency fields, and addList, addUserName and addOpenid, and it has no carLang field.
 */
package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

public class WhzFreightSource_AddFreightSourceMp_Req implements Serializable {

    /**
     * Fixed at 1, so a serialized form still reads back after fields are added; fields absent from
     * the stream come back null.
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
     * 货源ID(修改用)
     */
    private String taskid;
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
     * 距离 备注：就是运输距离
     */
    private String distance;
    /**
     * 总价
     */
    private String price;
    /**
     * goodsPrice has no field comment and is a separate value from the total price above it.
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
     * 个人发布
     */
    private String startTime;
    /**
     * 截至时间
     */
    private String endTime;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 印花单位
     */
    private String yhPeople;
    /**
     * 印花电话
     */
    private String yhMobile;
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
     * 合同编号
     */
    private String contractnumber;
    /**
     * 合同金额
     */
    private String contractamount;
    /**
     * 合同时间
     */
    private String contractdatetime;

    /**
     * 0非加急 1加急
     */
    private String ifUrgent;

    /**
     * 读取表格新增
     */
    private String addList;
    /**
     * addUserName and addOpenid have no field comment and, like addList, are plain text passed
     * through unchanged.
     */
    private String addUserName;
    private String addOpenid;

    public String getAddList() {
        return addList;
    }

    /**
     * addList is one String, not a collection; this class does not split or parse it.
     */
    public void setAddList(String addList) {
        this.addList = addList;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public String getAddOpenid() {
        return addOpenid;
    }

    public void setAddOpenid(String addOpenid) {
        this.addOpenid = addOpenid;
    }

    /**
     * Each setter and getter below stores or returns one field reference and does nothing else, so
     * a null set here is returned as null later.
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

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskid() {
        return taskid;
    }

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
     * distance is free text; no unit or numeric check is applied here, so "12" and "12km" are both
     * kept verbatim.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * price and goodsPrice are independent strings; neither is derived from the other, or from
     * weight and volume, in this class.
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
     * numType and carNum are set separately; nothing here checks that a car number fits its number
     * type.
     */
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
     * weight and volume are unparsed strings, so zero, negative or empty values pass through
     * unchanged.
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

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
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

    /**
     * Longitude and latitude are held as text and never parsed, so their range and precision are
     * whatever the caller supplies.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setYhPeople(String yhPeople) {
        this.yhPeople = yhPeople;
    }

    public String getYhPeople() {
        return yhPeople;
    }

    public void setYhMobile(String yhMobile) {
        this.yhMobile = yhMobile;
    }

    public String getYhMobile() {
        return yhMobile;
    }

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
     * The three contract fields are independent strings; contractamount is not compared with price
     * or goodsPrice.
     */
    public void setContractnumber(String contractnumber) {
        this.contractnumber = contractnumber;
    }

    public String getContractnumber() {
        return contractnumber;
    }

    public void setContractamount(String contractamount) {
        this.contractamount = contractamount;
    }

    public String getContractamount() {
        return contractamount;
    }

    /**
     * contractdatetime, like startTime and endTime, is stored as an unformatted string, so any
     * date pattern is set by the caller.
     */
    public void setContractdatetime(String contractdatetime) {
        this.contractdatetime = contractdatetime;
    }

    public String getContractdatetime() {
        return contractdatetime;
    }

    /**
     * Accepts any string; nothing in this class limits ifUrgent to the two codes its field comment
     * lists.
     */
    public void setIfUrgent(String ifUrgent) {
        this.ifUrgent = ifUrgent;
    }

    public String getIfUrgent() {
        return ifUrgent;
    }

}
