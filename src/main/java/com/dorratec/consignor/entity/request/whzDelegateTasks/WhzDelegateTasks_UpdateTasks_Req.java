package com.dorratec.consignor.entity.request.whzDelegateTasks;

import java.io.Serializable;

/**
 * Body of /whzDelegateTasks/updateTasks. No screen fills it, so it has no fields and posts as {}.
 */
public class WhzDelegateTasks_UpdateTasks_Req implements Serializable {
	private static final long serialVersionUID = 1L;

}
