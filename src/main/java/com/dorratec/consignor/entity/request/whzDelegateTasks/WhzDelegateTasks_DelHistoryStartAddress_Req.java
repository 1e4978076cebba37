package com.dorratec.consignor.entity.request.whzDelegateTasks;

import java.io.Serializable;

/**
 * Body of /whzDelegateTasks/delHistoryStartAddress. No screen fills it, so it has no fields and
 * posts as {}.
 */
public class WhzDelegateTasks_DelHistoryStartAddress_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
