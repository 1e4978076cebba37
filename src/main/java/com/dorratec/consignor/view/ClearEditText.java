package com.dorratec.consignor.view;

public class ClearEditText extends android.widget.EditText {
}
