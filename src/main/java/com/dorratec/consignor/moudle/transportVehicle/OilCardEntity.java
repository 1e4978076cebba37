/*
 * Plain holder for a fuel card and its gas station: six String fields, each with a getter and a
 * setter that only read or assign, with no checks and null until set.
 */
package com.dorratec.consignor.moudle.transportVehicle;

public class OilCardEntity {
    private String startGasLogo;   //"加油站Logo地址"
    /**
     * The balance is kept as text, so callers must parse it before any arithmetic.
     */
    private String startCardAmount; //"加油卡余额"
    /**
     * Kept as text, so leading zeros in a card number are preserved.
     */
    private String startCardNumber; // "卡号"
    private String startCardSorting; // "卡分类"
    private String startGasStationName; // "名称"
    private String startGasStationType; // "加油站类型"

    public String getStartGasLogo() {
        return startGasLogo;
    }

    public void setStartGasLogo(String startGasLogo) {
        this.startGasLogo = startGasLogo;
    }

    public String getStartCardAmount() {
        return startCardAmount;
    }

    public void setStartCardAmount(String startCardAmount) {
        this.startCardAmount = startCardAmount;
    }

    public String getStartCardNumber() {
        return startCardNumber;
    }

    public void setStartCardNumber(String startCardNumber) {
        this.startCardNumber = startCardNumber;
    }

    public String getStartCardSorting() {
        return startCardSorting;
    }

    public void setStartCardSorting(String startCardSorting) {
        this.startCardSorting = startCardSorting;
    }

    public String getStartGasStationName() {
        return startGasStationName;
    }

    public void setStartGasStationName(String startGasStationName) {
        this.startGasStationName = startGasStationName;
    }

    public String getStartGasStationType() {
        return startGasStationType;
    }

    public void setStartGasStationType(String startGasStationType) {
        this.startGasStationType = startGasStationType;
    }
}
