/*
 * Serializable request bean carrying a user id, a token and a vehicle number as Strings, each
 * stored and returned unchanged by its setter and getter.
 */
package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * 获取指定车号信息
 */
public class WhzFreightSource_GetTheVehiclesInfo_Req implements Serializable {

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
     * 车号
     */
    private String vehiclesid;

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
     * vehiclesid is passed through as given; nothing here checks its format or that it is
     * non-empty.
     */
    public void setVehiclesid(String vehiclesid) {
        this.vehiclesid = vehiclesid;
    }

    public String getVehiclesid() {
        return vehiclesid;
    }
}
