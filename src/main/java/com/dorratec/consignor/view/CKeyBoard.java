package com.dorratec.consignor.view;

public class CKeyBoard extends android.widget.LinearLayout {
}
