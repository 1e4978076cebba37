/*
 * Holds the reply to adding a staff member: a code string, an info string and a Data object
 * echoing the new member's id, name, mobile and account. Data and StaffUserid are non-static inner
 * classes tied to an enclosing reply instance.
 */
package com.dorratec.consignor.entity.response.whzStaff;

import java.io.Serializable;

public class WhzStaff_AddStaff_Resp implements Serializable {
    public WhzStaff_AddStaff_Resp() {

    }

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

    public class Data implements Serializable {
        public Data() {

        }

        private static final long serialVersionUID = 1L;
        /**
         * Typed Object, not String, so it holds whatever value is assigned. Callers must check its
         * runtime type before casting, and Java serialization fails at run time if that value is
         * not Serializable.
         */
        private Object staffUserid;
        private String staffUsername;
        private String staffMobile;
        private String staffAccount;

        public void setStaffUserid(Object staffUserid) {
            this.staffUserid = staffUserid;
        }

        public Object getStaffUserid() {
            return staffUserid;
        }

        public void setStaffUsername(String staffUsername) {
            this.staffUsername = staffUsername;
        }

        public String getStaffUsername() {
            return staffUsername;
        }

        public void setStaffMobile(String staffMobile) {
            this.staffMobile = staffMobile;
        }

        public String getStaffMobile() {
            return staffMobile;
        }

        public void setStaffAccount(String staffAccount) {
            this.staffAccount = staffAccount;
        }

        public String getStaffAccount() {
            return staffAccount;
        }

    }

    /**
     * Declares only a serialVersionUID, so an instance carries no data of its own.
     */
    public class StaffUserid implements Serializable {
        public StaffUserid() {

        }

        private static final long serialVersionUID = 1L;
    }

}
