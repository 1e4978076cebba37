/*
 * Mutable holder for one fuel-card choice. It stores name, logo, card number, linkageid and price
 * as Strings, plus an int card type and a canNotChange flag, each with a plain getter and setter.
 */
package com.dorratec.consignor.moudle.transportVehicle;

public class OilEntity{
    private String name;

    private String logo;

    private String cardNumber;

    private String linkageid;

    /**
     * The price is stored as text, not as a number.
     */
    private String cardPrice;

    /**
     * Stays 0 when never set.
     */
    private int selectCardType;

    /**
     * Stays false when never set.
     */
    private boolean canNotChange;

    public boolean isCanNotChange() {
        return canNotChange;
    }

    public void setCanNotChange(boolean canNotChange) {
        this.canNotChange = canNotChange;
    }

    public int getSelectCardType() {
        return selectCardType;
    }

    public void setSelectCardType(int selectCardType) {
        this.selectCardType = selectCardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public String getLinkageid() {
        return linkageid;
    }

    public void setLinkageid(String linkageid) {
        this.linkageid = linkageid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
