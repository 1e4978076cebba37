/*
 * Holds a reply of code, info and a Data payload of thirteen figures, grouped by prefix into day
 * values, all values and two car counts. Each figure is a String moved only through its own getter
 * and setter. Nothing computes one figure from another, checks them or supplies defaults, so unset
 * figures stay null. Data is an inner class, so it is created from, and serialized with, an
 * enclosing reply.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;

public class WhzFreightSource_GetGoodsStatistics_Resp implements Serializable {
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
         * Day fields pair a car count with a tons figure under the same prefix, both as Strings; a
         * dayMineSentTons of 120.5 reaches callers as text and must be parsed before any
         * arithmetic.
         */
        private String dayMineSentCar;
        private String dayMineSentTons;
        private String dayPaidInCar;
        private String dayPaidInTons;
        /**
         * Has no all counterpart, which is why the day group holds six fields and the all group
         * five.
         */
        private String dayPaidInOreTons;
        /**
         * Kui figures are stored as given; whatever relation they bear to the sent and paid-in
         * tons is not enforced by this class.
         */
        private String dayKuiTons;
        /**
         * The all fields are separate from the day fields, and nothing sums day values into them,
         * so a day value larger than its all value is stored without complaint.
         */
        private String allMineSentCar;
        private String allMineSentTons;
        private String allPaidInCar;
        private String allPaidInTons;
        private String allKuiTons;
        /**
         * ongoingCar and completeCar are independent strings; adding an ongoingCar of 2 to a
         * completeCar of 7 with + before parsing yields 27 rather than 9.
         */
        private String ongoingCar;
        private String completeCar;

        public void setDayMineSentCar(String dayMineSentCar) {
            this.dayMineSentCar = dayMineSentCar;
        }

        public String getDayMineSentCar() {
            return dayMineSentCar;
        }

        public void setDayMineSentTons(String dayMineSentTons) {
            this.dayMineSentTons = dayMineSentTons;
        }

        public String getDayMineSentTons() {
            return dayMineSentTons;
        }

        public void setDayPaidInCar(String dayPaidInCar) {
            this.dayPaidInCar = dayPaidInCar;
        }

        public String getDayPaidInCar() {
            return dayPaidInCar;
        }

        public void setDayPaidInTons(String dayPaidInTons) {
            this.dayPaidInTons = dayPaidInTons;
        }

        public String getDayPaidInTons() {
            return dayPaidInTons;
        }

        public void setDayPaidInOreTons(String dayPaidInOreTons) {
            this.dayPaidInOreTons = dayPaidInOreTons;
        }

        public String getDayPaidInOreTons() {
            return dayPaidInOreTons;
        }

        public void setDayKuiTons(String dayKuiTons) {
            this.dayKuiTons = dayKuiTons;
        }

        public String getDayKuiTons() {
            return dayKuiTons;
        }

        public void setAllMineSentCar(String allMineSentCar) {
            this.allMineSentCar = allMineSentCar;
        }

        public String getAllMineSentCar() {
            return allMineSentCar;
        }

        public void setAllMineSentTons(String allMineSentTons) {
            this.allMineSentTons = allMineSentTons;
        }

        public String getAllMineSentTons() {
            return allMineSentTons;
        }

        public void setAllPaidInCar(String allPaidInCar) {
            this.allPaidInCar = allPaidInCar;
        }

        public String getAllPaidInCar() {
            return allPaidInCar;
        }

        public void setAllPaidInTons(String allPaidInTons) {
            this.allPaidInTons = allPaidInTons;
        }

        public String getAllPaidInTons() {
            return allPaidInTons;
        }

        public void setAllKuiTons(String allKuiTons) {
            this.allKuiTons = allKuiTons;
        }

        public String getAllKuiTons() {
            return allKuiTons;
        }

        public void setOngoingCar(String ongoingCar) {
            this.ongoingCar = ongoingCar;
        }

        public String getOngoingCar() {
            return ongoingCar;
        }

        public void setCompleteCar(String completeCar) {
            this.completeCar = completeCar;
        }

        public String getCompleteCar() {
            return completeCar;
        }

    }
}
