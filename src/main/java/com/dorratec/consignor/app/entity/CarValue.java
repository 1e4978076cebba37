package com.dorratec.consignor.app.entity;

/**
 * 车辆选项(类型、车长、数量)中的一项。
 */
public class CarValue {
}
