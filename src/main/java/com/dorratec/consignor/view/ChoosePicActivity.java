package com.dorratec.consignor.view;

public class ChoosePicActivity extends android.app.Activity {
}
