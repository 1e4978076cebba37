package com.dorratec.consignor.view;

public class RatingBar extends android.widget.LinearLayout {
}
