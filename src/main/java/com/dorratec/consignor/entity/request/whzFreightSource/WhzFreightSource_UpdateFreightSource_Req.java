/*
 * Carries a user id, a token, goodsid, and the price, loss, settlement and party fields for a
 * freight source update, as a Serializable bean of Strings that are set and read unchanged. Unlike
 * the add requests, it names the record by goodsid rather than taskid and has no address, vehicle
 * or time fields.
 */
package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

public class WhzFreightSource_UpdateFreightSource_Req implements Serializable {

    /**
     * Fixed at 1, so the serialized form stays readable when fields change.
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
    private String goodsid;
    /**
     * 总价
     */
    private String price;
    /**
     * goodsPrice has no field comment and is independent of price; both are plain strings.
     */
    private String goodsPrice;
    /**
     * 自然损耗
     */
    private String normalLoss;
    /**
     * 结算规则
     */
    private String settlementRules;
    /**
     * 发货人
     */
    private String consignor;
    /**
     * 收货人
     */
    private String consignee;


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
     * goodsid is the only field naming the record; it is stored as given, so a null or empty id
     * passes through unchecked.
     */
    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsid() {
        return goodsid;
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

    public void setNormalLoss(String normalLoss) {
        this.normalLoss = normalLoss;
    }

    public String getNormalLoss() {
        return normalLoss;
    }

    public void setSettlementRules(String settlementRules) {
        this.settlementRules = settlementRules;
    }

    public String getSettlementRules() {
        return settlementRules;
    }


}
