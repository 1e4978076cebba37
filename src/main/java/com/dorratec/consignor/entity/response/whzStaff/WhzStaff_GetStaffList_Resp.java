/*
 * Holds the reply listing staff members: a code string, an info string and a Data object whose
 * staffList holds one StaffList entry per staff member. Each entry keeps id, name, mobile, account
 * and time added as strings. Data and StaffList are non-static inner classes, so each needs an
 * enclosing reply instance.
 */
package com.dorratec.consignor.entity.response.whzStaff;

import java.io.Serializable;
import java.util.List;

public class WhzStaff_GetStaffList_Resp implements Serializable {
    public WhzStaff_GetStaffList_Resp() {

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
         * Null until setStaffList runs; the list is kept by reference, not copied.
         */
        private List<StaffList> staffList;

        public void setStaffList(List<StaffList> staffList) {
            this.staffList = staffList;
        }

        public List<StaffList> getStaffList() {
            return staffList;
        }

    }

    public class StaffList implements Serializable {
        public StaffList() {

        }

        private static final long serialVersionUID = 1L;
        /**
         * Held as a String here, while the add-staff reply stores the same-named value as Object,
         * so code moving ids between the two must convert explicitly.
         */
        private String staffUserid;
        private String staffUsername;
        private String staffMobile;
        private String staffAccount;
        /**
         * Kept as raw text, so ordering entries by time needs parsing by the caller.
         */
        private String addTime;

        public void setStaffUserid(String staffUserid) {
            this.staffUserid = staffUserid;
        }

        public String getStaffUserid() {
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

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return addTime;
        }

    }

}
