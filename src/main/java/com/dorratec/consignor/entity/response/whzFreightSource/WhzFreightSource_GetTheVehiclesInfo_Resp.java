package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;

/**
 * 车辆信息(司机主页)
 */
public class WhzFreightSource_GetTheVehiclesInfo_Resp implements Serializable {

    /**
     * Keep this value fixed. Java serialization then still reads instances written before fields
     * were added or removed. Changing it makes those older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * The return code is stored as received, with no parsing or checking. It is null until set, so
     * compare it by calling equals on a known constant, not on this field.
     */
    private String code;
    /**
     * 返回信息
     */
    private String info;
    /**
     * Holds the payload for a single vehicle. It stays null when never set, so callers must check
     * it before reading any vehicle field.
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
        // Returns the stored object itself, not a copy. Edits made through it change this
        // response.
        return data;
    }
    /**
     * 返回数据
     * @param data
     */
    public void setData(Data data) {
        // Data is a non-static inner class, so an instance can only be built from a response
        // object, as response.new Data(). Serializing a Data also writes that enclosing response.
        this.data = data;
    }

    /**
     * Data class
     */
	public class Data  implements Serializable{
        /**
         * An inner class may declare this static field only because it is a compile-time constant.
         * It versions Data separately from the outer class.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 车辆ID
         */
        private String vehiclesid;
        /**
         * 发货地所在省份
         */
        private String startAddressPro;
        /**
         * 发货地所在城市
         */
        private String startAddress;
        /**
         * 发货地所在区县
         */
        private String startAddressArea;
        /**
         * 收货地所在省份
         */
        private String endAddressPro;
        /**
         * 收货地所在城市
         */
        private String endAddress;
        /**
         * 收货地所在区县
         */
        private String endAddressArea;
        /**
         * 发货地省份ID
         */
        private String startAddressProId;
        /**
         * 发货地城市ID
         */
        private String startAddressId;
        /**
         * 发货地区县ID
         */
        private String startAddressAreaId;
        /**
         * 收货地省份ID
         */
        private String endAddressProId;
        /**
         * 收货地城市ID
         */
        private String endAddressId;
        /**
         * 收货地区县ID
         */
        private String endAddressAreaId;
        /**
         * 车辆类型
         */
        private String carType;
        /**
         * 车辆长度
         */
        private String carLang;
        /**
         * 车位总数
         */
        private String numType;
        /**
         * 可载车位数量
         */
        private String carNum;
        /**
         * 可载车重
         */
        private String weight;
        /**
         * 可载车方
         */
        private String volume;
        /**
         * 车主id
         */
        private String sjUserid;
        /**
         * 车主姓名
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
         * 期望发车时间
         */
        private String sjStartTime;
        /**
         * 备注
         */
        private String sjNote;
        /**
         * 货源状态
         */
        private String sjStatus;
        /**
         * 当前单号
         */
        private String orderNum;
        /**
         * 发布时间
         */
        private String addTime;


        /**
          * set vehiclesid
          * 车辆ID 
          * @param String vehiclesid
          */
        public void setVehiclesid(String vehiclesid){
            this.vehiclesid = vehiclesid;
        }
        /**
          * get vehiclesid
          * 车辆ID 
          * @return String vehiclesid
          */
        public String getVehiclesid(){
            // IDs are kept as strings, so leading zeros and non-digit IDs survive unchanged.
            // Compare them with equals, because == only tests whether two references are the same
            // object.
            return this.vehiclesid;
        }
        /**
          * set startAddressPro
          * 发货地所在省份 
          * @param String startAddressPro
          */
        public void setStartAddressPro(String startAddressPro){
            this.startAddressPro = startAddressPro;
        }
        /**
          * get startAddressPro
          * 发货地所在省份 
          * @return String startAddressPro
          */
        public String getStartAddressPro(){
            return this.startAddressPro;
        }
        /**
          * set startAddress
          * 发货地所在城市 
          * @param String startAddress
          */
        public void setStartAddress(String startAddress){
            this.startAddress = startAddress;
        }
        /**
          * get startAddress
          * 发货地所在城市 
          * @return String startAddress
          */
        public String getStartAddress(){
            return this.startAddress;
        }
        /**
          * set startAddressArea
          * 发货地所在区县 
          * @param String startAddressArea
          */
        public void setStartAddressArea(String startAddressArea){
            this.startAddressArea = startAddressArea;
        }
        /**
          * get startAddressArea
          * 发货地所在区县 
          * @return String startAddressArea
          */
        public String getStartAddressArea(){
            return this.startAddressArea;
        }
        /**
          * set endAddressPro
          * 收货地所在省份 
          * @param String endAddressPro
          */
        public void setEndAddressPro(String endAddressPro){
            this.endAddressPro = endAddressPro;
        }
        /**
          * get endAddressPro
          * 收货地所在省份 
          * @return String endAddressPro
          */
        public String getEndAddressPro(){
            return this.endAddressPro;
        }
        /**
          * set endAddress
          * 收货地所在城市 
          * @param String endAddress
          */
        public void setEndAddress(String endAddress){
            this.endAddress = endAddress;
        }
        /**
          * get endAddress
          * 收货地所在城市 
          * @return String endAddress
          */
        public String getEndAddress(){
            return this.endAddress;
        }
        /**
          * set endAddressArea
          * 收货地所在区县 
          * @param String endAddressArea
          */
        public void setEndAddressArea(String endAddressArea){
            this.endAddressArea = endAddressArea;
        }
        /**
          * get endAddressArea
          * 收货地所在区县 
          * @return String endAddressArea
          */
        public String getEndAddressArea(){
            return this.endAddressArea;
        }
        /**
          * set startAddressProId
          * 发货地省份ID 
          * @param String startAddressProId
          */
        public void setStartAddressProId(String startAddressProId){
            // The place names and place IDs are set one by one. Nothing here keeps a name matched
            // to its ID, or a city inside its province.
            this.startAddressProId = startAddressProId;
        }
        /**
          * get startAddressProId
          * 发货地省份ID 
          * @return String startAddressProId
          */
        public String getStartAddressProId(){
            return this.startAddressProId;
        }
        /**
          * set startAddressId
          * 发货地城市ID 
          * @param String startAddressId
          */
        public void setStartAddressId(String startAddressId){
            this.startAddressId = startAddressId;
        }
        /**
          * get startAddressId
          * 发货地城市ID 
          * @return String startAddressId
          */
        public String getStartAddressId(){
            return this.startAddressId;
        }
        /**
          * set startAddressAreaId
          * 发货地区县ID 
          * @param String startAddressAreaId
          */
        public void setStartAddressAreaId(String startAddressAreaId){
            this.startAddressAreaId = startAddressAreaId;
        }
        /**
          * get startAddressAreaId
          * 发货地区县ID 
          * @return String startAddressAreaId
          */
        public String getStartAddressAreaId(){
            return this.startAddressAreaId;
        }
        /**
          * set endAddressProId
          * 收货地省份ID 
          * @param String endAddressProId
          */
        public void setEndAddressProId(String endAddressProId){
            this.endAddressProId = endAddressProId;
        }
        /**
          * get endAddressProId
          * 收货地省份ID 
          * @return String endAddressProId
          */
        public String getEndAddressProId(){
            return this.endAddressProId;
        }
        /**
          * set endAddressId
          * 收货地城市ID 
          * @param String endAddressId
          */
        public void setEndAddressId(String endAddressId){
            this.endAddressId = endAddressId;
        }
        /**
          * get endAddressId
          * 收货地城市ID 
          * @return String endAddressId
          */
        public String getEndAddressId(){
            return this.endAddressId;
        }
        /**
          * set endAddressAreaId
          * 收货地区县ID 
          * @param String endAddressAreaId
          */
        public void setEndAddressAreaId(String endAddressAreaId){
            this.endAddressAreaId = endAddressAreaId;
        }
        /**
          * get endAddressAreaId
          * 收货地区县ID 
          * @return String endAddressAreaId
          */
        public String getEndAddressAreaId(){
            return this.endAddressAreaId;
        }
        /**
          * set carType
          * 车辆类型 
          * @param String carType
          */
        public void setCarType(String carType){
            this.carType = carType;
        }
        /**
          * get carType
          * 车辆类型 
          * @return String carType
          */
        public String getCarType(){
            return this.carType;
        }
        /**
          * set carLang
          * 车辆长度 
          * @param String carLang
          */
        public void setCarLang(String carLang){
            this.carLang = carLang;
        }
        /**
          * get carLang
          * 车辆长度 
          * @return String carLang
          */
        public String getCarLang(){
            return this.carLang;
        }
        /**
          * set numType
          * 车位总数 
          * @param String numType
          */
        public void setNumType(String numType){
            // Counts arrive as text and must be parsed before any arithmetic.
            // Integer.parseInt("5") gives 5, while "5.0", "" or null throw NumberFormatException.
            this.numType = numType;
        }
        /**
          * get numType
          * 车位总数 
          * @return String numType
          */
        public String getNumType(){
            return this.numType;
        }
        /**
          * set carNum
          * 可载车位数量 
          * @param String carNum
          */
        public void setCarNum(String carNum){
            this.carNum = carNum;
        }
        /**
          * get carNum
          * 可载车位数量 
          * @return String carNum
          */
        public String getCarNum(){
            return this.carNum;
        }
        /**
          * set weight
          * 可载车重 
          * @param String weight
          */
        public void setWeight(String weight){
            // No unit or number format is held for weight or volume. "12.5" parses with
            // Double.parseDouble but not with Integer.parseInt.
            this.weight = weight;
        }
        /**
          * get weight
          * 可载车重 
          * @return String weight
          */
        public String getWeight(){
            return this.weight;
        }
        /**
          * set volume
          * 可载车方 
          * @param String volume
          */
        public void setVolume(String volume){
            this.volume = volume;
        }
        /**
          * get volume
          * 可载车方 
          * @return String volume
          */
        public String getVolume(){
            return this.volume;
        }
        /**
          * set sjUserid
          * 车主id
          * @param String sjUserid
          */
        public void setSjUserid(String sjUserid){
            this.sjUserid = sjUserid;
        }
        /**
          * get sjUserid
          * 车主id
          * @return String sjUserid
          */
        public String getSjUserid(){
            return this.sjUserid;
        }
        /**
          * set sjUsername
          * 车主姓名
          * @param String sjUsername
          */
        public void setSjUsername(String sjUsername){
            this.sjUsername = sjUsername;
        }
        /**
          * get sjUsername
          * 车主姓名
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
            // The owner's phone number, name and plate are held as plain text. They are written
            // out with the rest of the object whenever it is serialized.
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
         * set sjStartTime
         * 期望发车时间
         * @param String sjStartTime
         */
        public void setSjStartTime(String sjStartTime){
            // Times are kept as the text received. No format, parsing or time zone is applied
            // here, so ordering by these strings only works if the format sorts lexically.
            this.sjStartTime = sjStartTime;
        }
        /**
         * get sjStartTime
         * 期望发车时间
         * @return String sjStartTime
         */
        public String getSjStartTime(){
            return this.sjStartTime;
        }
        /**
         * set sjNote
         * 备注
         * @param String sjNote
         */
        public void setSjNote(String sjNote){
            this.sjNote = sjNote;
        }
        /**
         * get sjNote
         * 备注
         * @return String sjNote
         */
        public String getSjNote(){
            return this.sjNote;
        }
        /**
          * set sjStatus
          * 货源状态
          * @param String sjStatus
          */
        public void setSjStatus(String sjStatus){
            // Raw status text. This class keeps no list of allowed values and accepts any string,
            // including null.
            this.sjStatus = sjStatus;
        }
        /**
          * get sjStatus
          * 货源状态
          * @return String sjStatus
          */
        public String getSjStatus(){
            return this.sjStatus;
        }
        /**
          * set orderNum
          * 当前单号
          * @param String orderNum
          */
        public void setOrderNum(String orderNum){
            this.orderNum = orderNum;
        }
        /**
          * get orderNum
          * 当前单号
          * @return String orderNum
          */
        public String getOrderNum(){
            return this.orderNum;
        }
        /**
          * set addTime
          * 发布时间
          * @param String addTime
          */
        public void setAddTime(String addTime){
            this.addTime = addTime;
        }
        /**
          * get addTime
          * 发布时间
          * @return String addTime
          */
        public String getAddTime(){
            return this.addTime;
        }
	}

}
