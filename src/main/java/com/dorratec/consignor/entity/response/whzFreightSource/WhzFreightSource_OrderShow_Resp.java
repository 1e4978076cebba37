package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class WhzFreightSource_OrderShow_Resp implements Serializable {

    /**
     * Fixed so serialized forms stay readable when fields change. Changing it makes older forms
     * fail to load.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Return code as received, unparsed. It is null until set.
     */
    private String code;
    /**
     * 返回信息
     */
    private String info;
    /**
     * Holds the page marker and the item list. It is null until set, so check it before use.
     */
    private Data data;

    /**
     * 返回码
     * @param code
     */
    public void setCode(String code){
        this.code = code;
    }
    /**
     * 返回码
     * @return
     */
    public String getCode(){
        return this.code;
    }
    /**
     * 返回信息
     * @param info
     */
    public void setInfo(String info){
        this.info = info;
    }
    /**
     * 返回信息
     * @return
     */
    public String getInfo(){
        return this.info;
    }
    /**
     * 返回数据
     * @return
     */
    public Data getData() {
        return data;
    }
    /**
     * 返回数据
     * @param data
     */
    public void setData(Data data) {
        // Data is a non-static inner class, so it has to be built as response.new Data(), and
        // serializing it also writes the response.
        this.data = data;
    }

    /**
     * Data class
     */
	public class Data  implements Serializable{
        /**
         * Each inner class carries its own constant version number. This is allowed because the
         * value is a compile-time constant.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 当前页
         */
        private String page;
        /**
         * 生产线列表
         */
        private List<LineList> lineList;


        /**
          * set page
          * 当前页 
          * @param String page
          */
        public void setPage(String page){
            // The page is text. parseInt("3") gives 3, and an unset page is null, which parseInt
            // rejects.
            this.page = page;
        }
        /**
          * get page
          * 当前页 
          * @return String page
          */
        public String getPage(){
            return this.page;
        }
        /**
          * set List<LineList>
          * 生产线列表
          * @param List<LineList> lineList
          */
        public void setLineList(List<LineList> lineList){
            // Stores the passed list itself, so later changes to that list show here. Null is kept
            // as null.
            this.lineList = lineList;
        }
        /**
          * get lineList
          * 生产线列表
          * @return List<LineList>
          */
        public List<LineList> getLineList(){
            // Returns the live list, or null if it was never set. Check before iterating.
            return this.lineList;
        }

	}

    /**
     * LineList class
     */
	public class LineList  implements Serializable{
        /**
         * LineList belongs to the response, not to Data, so items need response.new LineList().
         * Serializing one also serializes the enclosing response.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 吨数
         */
        private String mineSentTons;
        /**
         * 车数
         */
        private String oreSendNum;

        /**
         * 货源ID
         */
        private String goodsid;
        /**
         * 发货地所在的省份
         */
        private String startAddressPro;
        /**
         * 发货地所在的城市
         */
        private String startAddress;
        /**
         * 发货地所在的县区
         */
        private String startAddressArea;
        /**
         * 收货地所在的省份
         */
        private String endAddressPro;
        /**
         * 收货地所在的城市
         */
        private String endAddress;
        /**
         * 收货地所在的县区
         */
        private String endAddressArea;
        /**
         * 发货地所在的省份ID
         */
        private String startAddressProId;
        /**
         * 发货地所在的城市ID
         */
        private String startAddressId;
        /**
         * 发货地所在的县区ID
         */
        private String startAddressAreaId;
        /**
         * 收货地所在的省份ID
         */
        private String endAddressProId;
        /**
         * 收货地所在的城市ID
         */
        private String endAddressId;
        /**
         * 收货地所在的县区ID
         */
        private String endAddressAreaId;
        /**
         * 发货地址
         */
        private String deliveryAddress;
        /**
         * 运输方式
         */
        private String shippingAddress;
        /**
         * 订单号
         */
        private String orderSn;
        /**
         * 发货时间
         */
        private String addTime;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 车主ID
         */
        private String sjUserid;
        /**
         * 姓名
         */
        private String sjUsername;
        /**
         * 车主头像
         */
        private String sjLogo;
        /**
         * 车主手机号
         */
        private String sjMobile;
        /**
         * 车牌号
         */
        private String sjLicensePlate;
        /**
         * 评分
         */
        private String sjScore;
        /**
         * 接车状态
         */
        private String sjStatus;
        /**
         * 当前单号
         */
        private String sjorderNum;


        /**
         * 吨数
         * @return
         */
        public String getMineSentTons() {
            // Tonnage comes as text. Totals need parsing, for example "8.5" plus "1.5" gives 10.0
            // with Double.parseDouble.
            return mineSentTons;
        }

        /**
         * 吨数
         * @param mineSentTons
         */
        public void setMineSentTons(String mineSentTons) {
            this.mineSentTons = mineSentTons;
        }

        /**
         * 车数
         * @param oreSendNum
         */
        public void setOreSendNum(String oreSendNum){
            // The car count is held as text. Integer.parseInt("2") gives 2, and null or "" throw
            // NumberFormatException.
            this.oreSendNum = oreSendNum;
        }
        /**
         * 车数
         * @return
         */
        public String getOreSendNum(){
            return this.oreSendNum;
        }

        /**
          * set goodsid
          * 货源ID 
          * @param String goodsid
          */
        public void setGoodsid(String goodsid){
            // The goods ID is a string, so match it with equals and preserve any leading zeros.
            this.goodsid = goodsid;
        }
        /**
          * get goodsid
          * 货源ID 
          * @return String goodsid
          */
        public String getGoodsid(){
            return this.goodsid;
        }
        /**
          * set startAddressPro
          * 发货地所在的省份 
          * @param String startAddressPro
          */
        public void setStartAddressPro(String startAddressPro){
            this.startAddressPro = startAddressPro;
        }
        /**
          * get startAddressPro
          * 发货地所在的省份 
          * @return String startAddressPro
          */
        public String getStartAddressPro(){
            return this.startAddressPro;
        }
        /**
          * set startAddress
          * 发货地所在的城市 
          * @param String startAddress
          */
        public void setStartAddress(String startAddress){
            this.startAddress = startAddress;
        }
        /**
          * get startAddress
          * 发货地所在的城市 
          * @return String startAddress
          */
        public String getStartAddress(){
            return this.startAddress;
        }
        /**
          * set startAddressArea
          * 发货地所在的县区 
          * @param String startAddressArea
          */
        public void setStartAddressArea(String startAddressArea){
            this.startAddressArea = startAddressArea;
        }
        /**
          * get startAddressArea
          * 发货地所在的县区 
          * @return String startAddressArea
          */
        public String getStartAddressArea(){
            return this.startAddressArea;
        }
        /**
          * set endAddressPro
          * 收货地所在的省份 
          * @param String endAddressPro
          */
        public void setEndAddressPro(String endAddressPro){
            this.endAddressPro = endAddressPro;
        }
        /**
          * get endAddressPro
          * 收货地所在的省份 
          * @return String endAddressPro
          */
        public String getEndAddressPro(){
            return this.endAddressPro;
        }
        /**
          * set endAddress
          * 收货地所在的城市 
          * @param String endAddress
          */
        public void setEndAddress(String endAddress){
            this.endAddress = endAddress;
        }
        /**
          * get endAddress
          * 收货地所在的城市 
          * @return String endAddress
          */
        public String getEndAddress(){
            return this.endAddress;
        }
        /**
          * set endAddressArea
          * 收货地所在的县区 
          * @param String endAddressArea
          */
        public void setEndAddressArea(String endAddressArea){
            this.endAddressArea = endAddressArea;
        }
        /**
          * get endAddressArea
          * 收货地所在的县区 
          * @return String endAddressArea
          */
        public String getEndAddressArea(){
            return this.endAddressArea;
        }
        /**
          * set startAddressProId
          * 发货地所在的省份ID 
          * @param String startAddressProId
          */
        public void setStartAddressProId(String startAddressProId){
            // Place IDs are set independently of the place names, and nothing here keeps them in
            // agreement.
            this.startAddressProId = startAddressProId;
        }
        /**
          * get startAddressProId
          * 发货地所在的省份ID 
          * @return String startAddressProId
          */
        public String getStartAddressProId(){
            return this.startAddressProId;
        }
        /**
          * set startAddressId
          * 发货地所在的城市ID 
          * @param String startAddressId
          */
        public void setStartAddressId(String startAddressId){
            this.startAddressId = startAddressId;
        }
        /**
          * get startAddressId
          * 发货地所在的城市ID 
          * @return String startAddressId
          */
        public String getStartAddressId(){
            return this.startAddressId;
        }
        /**
          * set startAddressAreaId
          * 发货地所在的县区ID 
          * @param String startAddressAreaId
          */
        public void setStartAddressAreaId(String startAddressAreaId){
            this.startAddressAreaId = startAddressAreaId;
        }
        /**
          * get startAddressAreaId
          * 发货地所在的县区ID 
          * @return String startAddressAreaId
          */
        public String getStartAddressAreaId(){
            return this.startAddressAreaId;
        }
        /**
          * set endAddressProId
          * 收货地所在的省份ID 
          * @param String endAddressProId
          */
        public void setEndAddressProId(String endAddressProId){
            this.endAddressProId = endAddressProId;
        }
        /**
          * get endAddressProId
          * 收货地所在的省份ID 
          * @return String endAddressProId
          */
        public String getEndAddressProId(){
            return this.endAddressProId;
        }
        /**
          * set endAddressId
          * 收货地所在的城市ID 
          * @param String endAddressId
          */
        public void setEndAddressId(String endAddressId){
            this.endAddressId = endAddressId;
        }
        /**
          * get endAddressId
          * 收货地所在的城市ID 
          * @return String endAddressId
          */
        public String getEndAddressId(){
            return this.endAddressId;
        }
        /**
          * set endAddressAreaId
          * 收货地所在的县区ID 
          * @param String endAddressAreaId
          */
        public void setEndAddressAreaId(String endAddressAreaId){
            this.endAddressAreaId = endAddressAreaId;
        }
        /**
          * get endAddressAreaId
          * 收货地所在的县区ID 
          * @return String endAddressAreaId
          */
        public String getEndAddressAreaId(){
            return this.endAddressAreaId;
        }
        /**
          * set deliveryAddress
          * 发货地址 
          * @param String deliveryAddress
          */
        public void setDeliveryAddress(String deliveryAddress){
            this.deliveryAddress = deliveryAddress;
        }
        /**
          * get deliveryAddress
          * 发货地址 
          * @return String deliveryAddress
          */
        public String getDeliveryAddress(){
            return this.deliveryAddress;
        }
        /**
          * set shippingAddress
          * 运输方式 
          * @param String shippingAddress
          */
        public void setShippingAddress(String shippingAddress){
            this.shippingAddress = shippingAddress;
        }
        /**
          * get shippingAddress
          * 运输方式 
          * @return String shippingAddress
          */
        public String getShippingAddress(){
            return this.shippingAddress;
        }
        /**
          * set orderSn
          * 订单号 
          * @param String orderSn
          */
        public void setOrderSn(String orderSn){
            // orderSn and sjorderNum are separate fields, and nothing here requires them to match.
            this.orderSn = orderSn;
        }
        /**
          * get orderSn
          * 订单号 
          * @return String orderSn
          */
        public String getOrderSn(){
            return this.orderSn;
        }
        /**
          * set addTime
          * 发货时间 
          * @param String addTime
          */
        public void setAddTime(String addTime){
            this.addTime = addTime;
        }
        /**
          * get addTime
          * 发货时间 
          * @return String addTime
          */
        public String getAddTime(){
            return this.addTime;
        }
        /**
          * set startTime
          * 开始时间 
          * @param String startTime
          */
        public void setStartTime(String startTime){
            // startTime and addTime are both raw text with no shared format enforced. Comparing
            // them as strings is only meaningful if both use the same sortable format.
            this.startTime = startTime;
        }
        /**
          * get startTime
          * 开始时间 
          * @return String startTime
          */
        public String getStartTime(){
            return this.startTime;
        }
        /**
          * set sjUserid
          * 车主ID 
          * @param String sjUserid
          */
        public void setSjUserid(String sjUserid){
            this.sjUserid = sjUserid;
        }
        /**
          * get sjUserid
          * 车主ID 
          * @return String sjUserid
          */
        public String getSjUserid(){
            return this.sjUserid;
        }
        /**
          * set sjUsername
          * 姓名 
          * @param String sjUsername
          */
        public void setSjUsername(String sjUsername){
            this.sjUsername = sjUsername;
        }
        /**
          * get sjUsername
          * 姓名 
          * @return String sjUsername
          */
        public String getSjUsername(){
            return this.sjUsername;
        }
        /**
          * set sjLogo
          * 车主头像 
          * @param String sjLogo
          */
        public void setSjLogo(String sjLogo){
            this.sjLogo = sjLogo;
        }
        /**
          * get sjLogo
          * 车主头像 
          * @return String sjLogo
          */
        public String getSjLogo(){
            return this.sjLogo;
        }
        /**
          * set sjMobile
          * 车主手机号 
          * @param String sjMobile
          */
        public void setSjMobile(String sjMobile){
            // The owner's phone number, name and plate are stored in plain text and included
            // whenever the item is serialized.
            this.sjMobile = sjMobile;
        }
        /**
          * get sjMobile
          * 车主手机号 
          * @return String sjMobile
          */
        public String getSjMobile(){
            return this.sjMobile;
        }
        /**
          * set sjLicensePlate
          * 车牌号 
          * @param String sjLicensePlate
          */
        public void setSjLicensePlate(String sjLicensePlate){
            this.sjLicensePlate = sjLicensePlate;
        }
        /**
          * get sjLicensePlate
          * 车牌号 
          * @return String sjLicensePlate
          */
        public String getSjLicensePlate(){
            return this.sjLicensePlate;
        }
        /**
          * set sjScore
          * 评分 
          * @param String sjScore
          */
        public void setSjScore(String sjScore){
            // The score is text. Parse it with Double.parseDouble if it may hold decimals such as
            // "4.5", because Integer.parseInt would reject it.
            this.sjScore = sjScore;
        }
        /**
          * get sjScore
          * 评分 
          * @return String sjScore
          */
        public String getSjScore(){
            return this.sjScore;
        }
        /**
          * set sjStatus
          * 接车状态 
          * @param String sjStatus
          */
        public void setSjStatus(String sjStatus){
            // Pickup status is free text. No allowed values are defined here.
            this.sjStatus = sjStatus;
        }
        /**
          * get sjStatus
          * 接车状态 
          * @return String sjStatus
          */
        public String getSjStatus(){
            return this.sjStatus;
        }
        /**
          * set sjorderNum
          * 当前单号 
          * @param String sjorderNum
          */
        public void setSjorderNum(String sjorderNum){
            this.sjorderNum = sjorderNum;
        }
        /**
          * get sjorderNum
          * 当前单号 
          * @return String sjorderNum
          */
        public String getSjorderNum(){
            return this.sjorderNum;
        }
	}

}
