package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/submitPushToken. No screen fills it, so it has no fields and posts as {}.
 */
public class WhzUser_SubmitPushToken_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
