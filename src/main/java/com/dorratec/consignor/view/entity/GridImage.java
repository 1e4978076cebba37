/*
 * Holds one grid cell's data: a flag marking the cell as a button, and a url typed as Object so
 * the caller decides its concrete type.
 */
package com.dorratec.consignor.view.entity;

/**
 * @function :用户拍照框中图片填充实体类
 */
public class GridImage {
    private boolean isButton;
    private Object url;

    public boolean isButton() {
        return isButton;
    }

    public void setButton(boolean button) {
        isButton = button;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }


}
