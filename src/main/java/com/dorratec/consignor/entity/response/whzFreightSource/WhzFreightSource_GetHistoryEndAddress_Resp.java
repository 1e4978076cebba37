/*
 * Carries the reply for a list of previously used end addresses: top-level code and info strings,
 * plus a Data object whose list holds one LineList entry per address. Setters store values as
 * given with no checks, so any field reads as null until it is set.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

/**
 * 获取货源管理获取历史结束地址
 */
public class WhzFreightSource_GetHistoryEndAddress_Resp implements Serializable {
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
     * Non-static inner class: each instance keeps a reference to the enclosing response, so it is
     * created as resp.new Data(), and serializing it also writes that response.
     */
    public class Data implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Stored and returned as the same reference; null means no list was set, which readers
         * must tell apart from an empty list.
         */
        private List<LineList> list;
        public void setList(List<LineList> list) {
            this.list = list;
        }
        public List<LineList> getList() {
            return list;
        }

    }
    public class LineList implements Serializable{
        private static final long serialVersionUID = 1L;

        private String endAddressName;
        private String endAddress;
        private String shippingAddress;
        private String endid;

        public void setEndid(String endid) {
            this.endid = endid;
        }
        public String getEndid() {
            return endid;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }
        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddressName(String endAddressName) {
            this.endAddressName = endAddressName;
        }
        public String getEndAddressName() {
            return endAddressName;
        }
        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }
        public String getShippingAddress() {
            return shippingAddress;
        }
    }
}
