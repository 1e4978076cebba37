/*
 * Holds a reply of code, info and a Data payload whose only content is a list of LineList rows,
 * each row holding three strings read and written through plain accessors. Nothing converts or
 * validates, so unset fields stay null, and Data and LineList are inner classes that need an
 * enclosing reply to be created.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;
import java.util.List;

public class WhzFreightSource_GetDriverMobile_Resp implements Serializable {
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
        private static final long serialVersionUID = 1L;

        /**
         * Returned by reference, not copied, so edits made through getLineList change this
         * payload.
         */
        private List<LineList> lineList;

        public void setLineList(List<LineList> lineList) {
            this.lineList = lineList;
        }

        public List<LineList> getLineList() {
            return lineList;
        }

    }

    public class LineList implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The three fields of a row are set independently, so a row may carry a mobile with no
         * plate or name.
         */
        private String sjUsername;
        private String sjMobile;
        private String sjLicensePlate;

        public void setSjUsername(String sjUsername) {
            this.sjUsername = sjUsername;
        }

        public String getSjUsername() {
            return sjUsername;
        }

        public void setSjMobile(String sjMobile) {
            this.sjMobile = sjMobile;
        }

        public String getSjMobile() {
            return sjMobile;
        }

        public void setSjLicensePlate(String sjLicensePlate) {
            this.sjLicensePlate = sjLicensePlate;
        }

        public String getSjLicensePlate() {
            return sjLicensePlate;
        }

    }
}
