package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/refused. No screen fills it, so it has no fields and posts as {}.
 */
public class WhzFreightSource_Refused_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
