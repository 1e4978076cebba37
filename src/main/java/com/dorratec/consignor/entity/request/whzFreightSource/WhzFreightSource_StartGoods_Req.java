package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/startGoods. No screen fills it, so it has no fields and posts as {}.
 */
public class WhzFreightSource_StartGoods_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
