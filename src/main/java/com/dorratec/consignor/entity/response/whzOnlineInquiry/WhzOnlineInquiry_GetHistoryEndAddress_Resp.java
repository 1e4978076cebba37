/*
 * Holds one reply to a request for past end addresses: a code string, an info string and a Data
 * object whose list carries one LineList per address entry. Data and LineList are non-static inner
 * classes, so each instance needs an enclosing reply object (for example outer.new Data()), and
 * Java serialization writes that enclosing object along with it.
 */
package com.dorratec.consignor.entity.response.whzOnlineInquiry;

import java.io.Serializable;
import java.util.List;

public class WhzOnlineInquiry_GetHistoryEndAddress_Resp implements Serializable {
    public WhzOnlineInquiry_GetHistoryEndAddress_Resp() {

    }

    /**
     * Fixed at 1, so Java serialization does not reject saved streams on version grounds even
     * after the fields change.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String info;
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

    /**
     * One past end address: its id, the address text, a display name and a shipping address, all
     * kept as plain strings with no checks on format or presence.
     */
    public class LineList implements Serializable {
        public LineList() {

        }

        private static final long serialVersionUID = 1L;
        private String endid;
        private String endAddress;
        private String endAddressName;
        private String shippingAddress;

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

    public class Data implements Serializable {
        public Data() {

        }

        private static final long serialVersionUID = 1L;
        /**
         * Stays null until setList is called, so callers must null-check before iterating.
         */
        private List<LineList> list;

        public void setList(List<LineList> list) {
            this.list = list;
        }

        public List<LineList> getList() {
            return list;
        }

    }

}
