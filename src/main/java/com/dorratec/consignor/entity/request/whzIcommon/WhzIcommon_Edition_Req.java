package com.dorratec.consignor.entity.request.whzIcommon;

import java.io.Serializable;

/**
 * Body of /whzIcommon/edition. No screen fills it, so it has no fields and posts as {}.
 */
public class WhzIcommon_Edition_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
