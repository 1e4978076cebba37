package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class WhzFreightSource_OrderList_Resp implements Serializable {

    /**
     * Kept fixed so older serialized forms of this response still load after fields are added.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Return code as received, with no parsing. It is null until set.
     */
    private String code;
    /**
     * 返回信息
     */
    private String info;
    /**
     * Holds only the goods list. It is null until set, so check it before reading the list.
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
        // Data must be created as response.new Data(), because it is a non-static inner class.
        this.data = data;
    }

	/**
	 * Declaring GoodsList before Data has no effect in Java. Like Data, GoodsList is a non-static
	 * inner class, so each item needs an enclosing response and serializes it along with itself.
	 */
	public class GoodsList  implements Serializable{
        /**
         * An inner class may declare this field only because it is a compile-time constant. It
         * versions GoodsList on its own.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 发布的ID
         */
        private String theAwb;
        /**
         * 货源ID
         */
        private String goodsid;
        /**
         * 发货点所在的省份
         */
        private String startAddressPro;
        /**
         * 发货点所在城市
         */
        private String startAddress;
        /**
         * 发货点所在区县
         */
        private String startAddressArea;
        /**
         * 收货点所在省份
         */
        private String endAddressPro;
        /**
         * 收货点所在城市
         */
        private String endAddress;
        /**
         * 收货点所在区县
         */
        private String endAddressArea;
        /**
         * 发货点所在省份ID
         */
        private String startAddressProId;
        /**
         * 发货点所在城市ID
         */
        private String startAddressId;
        /**
         * 发货点所在区县ID
         */
        private String startAddressAreaId;
        /**
         * 收货点所在省份ID
         */
        private String endAddressProId;
        /**
         * 收货点所在城市ID
         */
        private String endAddressId;
        /**
         * 收货点所在区县ID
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
         * 货物名称
         */
        private String goodsName;
        /**
         * 车型
         */
        private String carType;
        /**
         * 车长
         */
        private String carLang;
        /**
         * 车位总数
         */
        private String numType;
        /**
         * 运单数量
         */
        private String carNum;
        /**
         * 运单
         */
        private String runNum;
        /**
         * 发货时间
         */
        private String addTime;
        /**
         * 当前完成的吨数
         */
        private String allMineSentTons;
        /**
         * 当前完成的车数
         */
        private String allMineSentCar;


        /**
          * set theAwb
          * 发布的ID 
          * @param String theAwb
          */
        public void setTheAwb(String theAwb){
            // theAwb and goodsid are two separate IDs. Nothing here ties one to the other, so set
            // and read each explicitly.
            this.theAwb = theAwb;
        }
        /**
          * get theAwb
          * 发布的ID 
          * @return String theAwb
          */
        public String getTheAwb(){
            return this.theAwb;
        }
        /**
          * set goodsid
          * 货源ID 
          * @param String goodsid
          */
        public void setGoodsid(String goodsid){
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
          * 发货点所在的省份 
          * @param String startAddressPro
          */
        public void setStartAddressPro(String startAddressPro){
            this.startAddressPro = startAddressPro;
        }
        /**
          * get startAddressPro
          * 发货点所在的省份 
          * @return String startAddressPro
          */
        public String getStartAddressPro(){
            return this.startAddressPro;
        }
        /**
          * set startAddress
          * 发货点所在城市 
          * @param String startAddress
          */
        public void setStartAddress(String startAddress){
            this.startAddress = startAddress;
        }
        /**
          * get startAddress
          * 发货点所在城市 
          * @return String startAddress
          */
        public String getStartAddress(){
            return this.startAddress;
        }
        /**
          * set startAddressArea
          * 发货点所在区县 
          * @param String startAddressArea
          */
        public void setStartAddressArea(String startAddressArea){
            this.startAddressArea = startAddressArea;
        }
        /**
          * get startAddressArea
          * 发货点所在区县 
          * @return String startAddressArea
          */
        public String getStartAddressArea(){
            return this.startAddressArea;
        }
        /**
          * set endAddressPro
          * 收货点所在省份 
          * @param String endAddressPro
          */
        public void setEndAddressPro(String endAddressPro){
            this.endAddressPro = endAddressPro;
        }
        /**
          * get endAddressPro
          * 收货点所在省份 
          * @return String endAddressPro
          */
        public String getEndAddressPro(){
            return this.endAddressPro;
        }
        /**
          * set endAddress
          * 收货点所在城市 
          * @param String endAddress
          */
        public void setEndAddress(String endAddress){
            this.endAddress = endAddress;
        }
        /**
          * get endAddress
          * 收货点所在城市 
          * @return String endAddress
          */
        public String getEndAddress(){
            return this.endAddress;
        }
        /**
          * set endAddressArea
          * 收货点所在区县 
          * @param String endAddressArea
          */
        public void setEndAddressArea(String endAddressArea){
            this.endAddressArea = endAddressArea;
        }
        /**
          * get endAddressArea
          * 收货点所在区县 
          * @return String endAddressArea
          */
        public String getEndAddressArea(){
            return this.endAddressArea;
        }
        /**
          * set startAddressProId
          * 发货点所在省份ID 
          * @param String startAddressProId
          */
        public void setStartAddressProId(String startAddressProId){
            // Place IDs and place names are independent fields. A changed ID does not update its
            // name.
            this.startAddressProId = startAddressProId;
        }
        /**
          * get startAddressProId
          * 发货点所在省份ID 
          * @return String startAddressProId
          */
        public String getStartAddressProId(){
            return this.startAddressProId;
        }
        /**
          * set startAddressId
          * 发货点所在城市ID 
          * @param String startAddressId
          */
        public void setStartAddressId(String startAddressId){
            this.startAddressId = startAddressId;
        }
        /**
          * get startAddressId
          * 发货点所在城市ID 
          * @return String startAddressId
          */
        public String getStartAddressId(){
            return this.startAddressId;
        }
        /**
          * set startAddressAreaId
          * 发货点所在区县ID 
          * @param String startAddressAreaId
          */
        public void setStartAddressAreaId(String startAddressAreaId){
            this.startAddressAreaId = startAddressAreaId;
        }
        /**
          * get startAddressAreaId
          * 发货点所在区县ID 
          * @return String startAddressAreaId
          */
        public String getStartAddressAreaId(){
            return this.startAddressAreaId;
        }
        /**
          * set endAddressProId
          * 收货点所在省份ID 
          * @param String endAddressProId
          */
        public void setEndAddressProId(String endAddressProId){
            this.endAddressProId = endAddressProId;
        }
        /**
          * get endAddressProId
          * 收货点所在省份ID 
          * @return String endAddressProId
          */
        public String getEndAddressProId(){
            return this.endAddressProId;
        }
        /**
          * set endAddressId
          * 收货点所在城市ID 
          * @param String endAddressId
          */
        public void setEndAddressId(String endAddressId){
            this.endAddressId = endAddressId;
        }
        /**
          * get endAddressId
          * 收货点所在城市ID 
          * @return String endAddressId
          */
        public String getEndAddressId(){
            return this.endAddressId;
        }
        /**
          * set endAddressAreaId
          * 收货点所在区县ID 
          * @param String endAddressAreaId
          */
        public void setEndAddressAreaId(String endAddressAreaId){
            this.endAddressAreaId = endAddressAreaId;
        }
        /**
          * get endAddressAreaId
          * 收货点所在区县ID 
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
          * set goodsName
          * 货物名称 
          * @param String goodsName
          */
        public void setGoodsName(String goodsName){
            this.goodsName = goodsName;
        }
        /**
          * get goodsName
          * 货物名称 
          * @return String goodsName
          */
        public String getGoodsName(){
            return this.goodsName;
        }
        /**
          * set carType
          * 车型 
          * @param String carType
          */
        public void setCarType(String carType){
            this.carType = carType;
        }
        /**
          * get carType
          * 车型 
          * @return String carType
          */
        public String getCarType(){
            return this.carType;
        }
        /**
          * set carLang
          * 车长 
          * @param String carLang
          */
        public void setCarLang(String carLang){
            this.carLang = carLang;
        }
        /**
          * get carLang
          * 车长 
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
            // The total seats are held as text. Parse before comparing with other counts, because
            // string comparison orders "10" before "9".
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
          * 运单数量 
          * @param String carNum
          */
        public void setCarNum(String carNum){
            this.carNum = carNum;
        }
        /**
          * get carNum
          * 运单数量 
          * @return String carNum
          */
        public String getCarNum(){
            return this.carNum;
        }
        /**
          * set runNum
          * 运单 
          * @param String runNum
          */
        public void setRunNum(String runNum){
            // The count is stored unparsed. Null stays null, and an empty string will not parse as
            // a number.
            this.runNum = runNum;
        }
        /**
          * get runNum
          * 运单 
          * @return String runNum
          */
        public String getRunNum(){
            return this.runNum;
        }
        /**
          * set addTime
          * 发货时间 
          * @param String addTime
          */
        public void setAddTime(String addTime){
            // The send time is raw text, with no format or time zone applied.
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
          * set allMineSentTons
          * 当前完成的吨数 
          * @param String allMineSentTons
          */
        public void setAllMineSentTons(String allMineSentTons){
            // Tonnage is text, so summing across items requires parsing each value. For example,
            // "10.5" and "4" add to 14.5 via Double.parseDouble, while string concatenation would
            // give "10.54".
            this.allMineSentTons = allMineSentTons;
        }
        /**
          * get allMineSentTons
          * 当前完成的吨数 
          * @return String allMineSentTons
          */
        public String getAllMineSentTons(){
            return this.allMineSentTons;
        }
        /**
          * set allMineSentCar
          * 当前完成的车数 
          * @param String allMineSentCar
          */
        public void setAllMineSentCar(String allMineSentCar){
            // The finished car count is text. Integer.parseInt("3") gives 3, and null or "" throw
            // NumberFormatException.
            this.allMineSentCar = allMineSentCar;
        }
        /**
          * get allMineSentCar
          * 当前完成的车数 
          * @return String allMineSentCar
          */
        public String getAllMineSentCar(){
            return this.allMineSentCar;
        }
	}

	public class Data  implements Serializable{
        /**
         * Its own version number, separate from the enclosing response. Changing it breaks reading
         * earlier serialized Data objects.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 发布的货源工作的集合
         */
        private List<GoodsList> goodsList;


        /**
          * set List<GoodsList>
          * 发布的货源工作的集合 
          * @param List<GoodsList> goodsList
          */
        public void setGoodsList(List<GoodsList> goodsList){
            // Keeps the given list without copying it. Null and an empty list are distinct, and
            // this type has no page field.
            this.goodsList = goodsList;
        }
        /**
          * get List<GoodsList>
          * 发布的货源工作的集合 
          * @return List<GoodsList>
          */
        public List<GoodsList> getGoodsList(){
            // Returns the stored list, not a copy, or null if it was never set. Edits to the
            // returned list change this response.
            return this.goodsList;
        }

	}

}
