package com.dorratec.consignor.view;

public class CkeyBoardListener  {
}
