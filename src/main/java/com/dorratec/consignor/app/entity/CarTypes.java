/*
 * Three distinct int codes, 1, 2 and 3, shared as static constants.
 */
package com.dorratec.consignor.app.entity;

public class CarTypes {

    public static final int CAR_SIZE = 1;
    public static final int CAR_WEIGHTS = 2;
    public static final int CAR_TYPES = 3;
}
