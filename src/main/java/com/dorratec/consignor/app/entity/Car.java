/*
 * Groups three lists of CarValue entries under the keys lang_list, num_list and type_list. Each
 * list is stored and returned by reference as given, and stays null until its setter runs, so
 * callers must check for null before iterating.
 */
package com.dorratec.consignor.app.entity;

import java.util.List;

public class Car {

    private List<CarValue> lang_list;

    private List<CarValue> num_list;

    private List<CarValue> type_list;

    public List<CarValue> getLang_list() {
        return lang_list;
    }

    public void setLang_list(List<CarValue> lang_list) {
        this.lang_list = lang_list;
    }

    public List<CarValue> getNum_list() {
        return num_list;
    }

    public void setNum_list(List<CarValue> num_list) {
        this.num_list = num_list;
    }

    public List<CarValue> getType_list() {
        return type_list;
    }

    public void setType_list(List<CarValue> type_list) {
        this.type_list = type_list;
    }
}
