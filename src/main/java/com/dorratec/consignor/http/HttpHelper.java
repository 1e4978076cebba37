/*
 * Maps each server operation to a static method that builds a full URL and posts a typed request
 * through Http.post, returning the xUtils Callback.Cancelable for that call. Most endpoints are a
 * trio: an int passed as Http.post's first argument, a path string that starts with a slash, and a
 * method whose request parameter and ServerCallBack type argument fix which classes go to and come
 * from that path. The URL is rebuilt on every call by joining a domain and the path. The methods
 * share no state beyond these static fields and need no call order among themselves.
 */
package com.dorratec.consignor.http;

import com.cx.tools.http.Http;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.app.AppConstant;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_AddDelegateTasks_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_DelHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_DelHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_DelTasks_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetGoodsStatisticsWeb_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetProgress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetTasksNum_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_MapAddress_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_UpdateTasks_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_AddFreightSourceMp_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_AddFreightSource_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_CloseOrderShow_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_CloseSupplyGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_Confirmation_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DelHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DelHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DelSupplyGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DetectionFreightSource_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetAllJoinInfo_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetAllJoinNum_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetAllJoin_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetCloseGoodsInfo_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetCloseSupplyGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetDriverMobile_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetDriverNum_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetGoodsInfo_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetGoodsStatisticsWeb_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetGoodsStatistics_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetRouteNum_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetStopGoodsInfo_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetStopGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetSupplyGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetTheVehiclesInfo_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetTheVehicles_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderList_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderShow_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_Refused_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_RegistrationCancelled_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_StartGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_StopGoods_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_UpdateFreightSource_Req;
import com.dorratec.consignor.entity.request.whzIcommon.GetPath;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_About_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_Edition_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetDistance_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetGoodsType_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetQiNiuToken_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetStatusNote_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_Insure_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_ProtocolBoss_Req;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_ProtocolPrivacy_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelOnlineInquiry_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Req;
import com.dorratec.consignor.entity.request.whzPermission.WhzPermission_GetHuozhuVue_Req;
import com.dorratec.consignor.entity.request.whzPush.WhzPush_PushMessage_Req;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_AddStaff_Req;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_DelStaff_Req;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_GetStaffList_Req;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_ModifyPassword_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Feedback_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetMenuUpdate_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetVerifyCode_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LogOut_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LoginWithToken_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ModifyPassword_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ModifyUserMobile_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Modifylogo_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_RegisterByMoblie_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ResetPassword_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_SubmitPushToken_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_AddDelegateTasks_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_DelHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_DelHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_DelTasks_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetGoodsStatisticsWeb_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetProgress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksNum_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_MapAddress_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_UpdateTasks_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_AddFreightSourceMp_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_AddFreightSource_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_CloseOrderShow_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_CloseSupplyGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_Confirmation_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DelHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DelHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DelSupplyGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DetectionFreightSource_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetAllJoinInfo_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetAllJoinNum_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetAllJoin_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetCloseGoodsInfo_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetCloseSupplyGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetDriverMobile_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetDriverNum_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetGoodsInfo_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetGoodsStatisticsWeb_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetGoodsStatistics_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetRouteNum_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetStopGoodsInfo_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetStopGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetSupplyGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetTheVehiclesInfo_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetTheVehicles_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderList_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_Refused_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_RegistrationCancelled_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_StartGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_StopGoods_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_UpdateFreightSource_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.GetPathResp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_About_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_Edition_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetDistance_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetQiNiuToken_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetStatusNote_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_Insure_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_ProtocolBoss_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_ProtocolPrivacy_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelOnlineInquiry_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Resp;
import com.dorratec.consignor.entity.response.whzPermission.WhzPermission_GetHuozhuVue_Resp;
import com.dorratec.consignor.entity.response.whzPush.WhzPush_PushMessage_Resp;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_AddStaff_Resp;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_DelStaff_Resp;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_GetStaffList_Resp;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_ModifyPassword_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Feedback_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetMenuUpdate_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetVerifyCode_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LogOut_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LoginWithToken_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Login_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ModifyPassword_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ModifyUserMobile_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Modifylogo_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_RegisterByMoblie_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ResetPassword_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_SubmitPushToken_Resp;
import com.dorratec.consignor.http.trucks.GetTrucksLocationListReq;
import com.dorratec.consignor.http.trucks.GetTrucksLocationListRsp;

import org.xutils.common.Callback;

/**
 * All members are static, and the class declares no constructor or instance fields, so it serves
 * only as a namespace. Members are laid out per endpoint as constant, path, then method, grouped
 * by the first path segment. The detectionFreightSource, getPath, getHuozhuVue and truck-location
 * bindings sit after the whzUser group.
 */
public class HttpHelper {
	/**
	 * Sent unchanged as Http.post's first argument. Every *_TIME constant in this class equals 0.
	 * Each method reads only its own constant, so changing one value affects that endpoint alone.
	 */
	public static final int WHZDELEGATETASKS_ADDDELEGATETASKS_TIME = 0;
	/**
	 * Appended directly to the domain string with no separator logic, so the leading slash is what
	 * divides host from path. With a domain D the request goes to D followed by
	 * /whzDelegateTasks/addDelegateTasks, and a D that already ends in a slash would produce a
	 * double slash.
	 */
	public static final String WHZDELEGATETASKS_ADDDELEGATETASKS = "/whzDelegateTasks/addDelegateTasks";
	/**
	 * Returns whatever Http.post returns: an xUtils Callback.Cancelable the caller can hold to
	 * cancel the request. The ServerCallBack is parameterised on
	 * WhzDelegateTasks_AddDelegateTasks_Resp, which is how the reply type for this path is chosen
	 * at compile time.
	 */
	public static Callback.Cancelable WhzDelegateTasksaddDelegateTasksReq(WhzDelegateTasks_AddDelegateTasks_Req req, ServerCallBack<WhzDelegateTasks_AddDelegateTasks_Resp> callBack){
		// AppUtils.getDefaultDomain() is called at request time rather than stored, so the URL
		// uses whatever that method returns at the moment of the call. req and callBack are
		// forwarded exactly as received, with no null check in this method.
		return Http.post(WHZDELEGATETASKS_ADDDELEGATETASKS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_ADDDELEGATETASKS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_DELHISTORYENDADDRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_DELHISTORYENDADDRESS = "/whzDelegateTasks/delHistoryEndAddress";
	/**
	 * One of three end-address delete bindings, one each for the whzDelegateTasks,
	 * whzFreightSource and whzOnlineInquiry groups. Each has its own request and response classes,
	 * so the compiler rejects sending this group's request object to another group's path.
	 */
	public static Callback.Cancelable WhzDelegateTasksdelHistoryEndAddressReq(WhzDelegateTasks_DelHistoryEndAddress_Req req, ServerCallBack<WhzDelegateTasks_DelHistoryEndAddress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_DELHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_DELHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_DELHISTORYSTARTADDRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_DELHISTORYSTARTADDRESS = "/whzDelegateTasks/delHistoryStartAddress";
	/**
	 * Mirrors the end-address delete above. Only the last path segment, delHistoryStartAddress,
	 * and the two entity classes differ.
	 */
	public static Callback.Cancelable WhzDelegateTasksdelHistoryStartAddressReq(WhzDelegateTasks_DelHistoryStartAddress_Req req, ServerCallBack<WhzDelegateTasks_DelHistoryStartAddress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_DELHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_DELHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_DELTASKS_TIME = 0;
	public static final String WHZDELEGATETASKS_DELTASKS = "/whzDelegateTasks/delTasks";
	/**
	 * Posts to delTasks. Nothing here confirms or guards the deletion: the request object goes to
	 * Http.post as given, and the result reaches the caller only through callBack.
	 */
	public static Callback.Cancelable WhzDelegateTasksdelTasksReq(WhzDelegateTasks_DelTasks_Req req, ServerCallBack<WhzDelegateTasks_DelTasks_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_DELTASKS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_DELTASKS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETGOODSSTATISTICSWEB_TIME = 0;
	public static final String WHZDELEGATETASKS_GETGOODSSTATISTICSWEB = "/whzDelegateTasks/getGoodsStatisticsWeb";
	/**
	 * Shares its final segment with WhzFreightSourcegetGoodsStatisticsWebReq, but the group prefix
	 * differs. The two therefore reach different URLs and use unrelated request and response
	 * classes.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetGoodsStatisticsWebReq(WhzDelegateTasks_GetGoodsStatisticsWeb_Req req, ServerCallBack<WhzDelegateTasks_GetGoodsStatisticsWeb_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETGOODSSTATISTICSWEB_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETGOODSSTATISTICSWEB, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETHISTORYENDADDRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_GETHISTORYENDADDRESS = "/whzDelegateTasks/getHistoryEndAddress";
	/**
	 * Reads the end-address history for the delegate-task group. Nothing in this class orders it
	 * against the delete above. A caller that wants a refreshed list after deleting must start
	 * this request from the delete's callback.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetHistoryEndAddressReq(WhzDelegateTasks_GetHistoryEndAddress_Req req, ServerCallBack<WhzDelegateTasks_GetHistoryEndAddress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETHISTORYSTARTADDRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_GETHISTORYSTARTADDRESS = "/whzDelegateTasks/getHistoryStartAddress";
	/**
	 * Start-address counterpart of the read above, posting to getHistoryStartAddress in the
	 * whzDelegateTasks group with its own entity pair.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetHistoryStartAddressReq(WhzDelegateTasks_GetHistoryStartAddress_Req req, ServerCallBack<WhzDelegateTasks_GetHistoryStartAddress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETPROGRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_GETPROGRESS = "/whzDelegateTasks/getProgress";
	/**
	 * Posts to getProgress. The method adds no parameters of its own; every input for the call
	 * travels inside req.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetProgressReq(WhzDelegateTasks_GetProgress_Req req, ServerCallBack<WhzDelegateTasks_GetProgress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETPROGRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETPROGRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETTASKSLIST_TIME = 0;
	public static final String WHZDELEGATETASKS_GETTASKSLIST = "/whzDelegateTasks/getTasksList";
	/**
	 * Fetches the task list. Any paging or filtering has to be set on the request object, because
	 * the method passes req to Http.post without reading or changing it.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetTasksListReq(WhzDelegateTasks_GetTasksList_Req req, ServerCallBack<WhzDelegateTasks_GetTasksList_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETTASKSLIST_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETTASKSLIST, req, callBack);
	}

	public static final int WHZDELEGATETASKS_GETTASKSNUM_TIME = 0;
	public static final String WHZDELEGATETASKS_GETTASKSNUM = "/whzDelegateTasks/getTasksNum";
	/**
	 * Posts to getTasksNum, a separate path from getTasksList. A screen showing both a count and a
	 * list therefore makes two independent requests, each with its own callback and its own
	 * Cancelable.
	 */
	public static Callback.Cancelable WhzDelegateTasksgetTasksNumReq(WhzDelegateTasks_GetTasksNum_Req req, ServerCallBack<WhzDelegateTasks_GetTasksNum_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_GETTASKSNUM_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_GETTASKSNUM, req, callBack);
	}

	public static final int WHZDELEGATETASKS_MAPADDRESS_TIME = 0;
	public static final String WHZDELEGATETASKS_MAPADDRESS = "/whzDelegateTasks/mapAddress";
	/**
	 * Posts to mapAddress in the delegate-task group. The reply type
	 * WhzDelegateTasks_MapAddress_Resp is fixed by the callback's type argument, so the caller's
	 * ServerCallBack must be declared with exactly that class.
	 */
	public static Callback.Cancelable WhzDelegateTasksmapAddressReq(WhzDelegateTasks_MapAddress_Req req, ServerCallBack<WhzDelegateTasks_MapAddress_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_MAPADDRESS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_MAPADDRESS, req, callBack);
	}

	public static final int WHZDELEGATETASKS_UPDATETASKS_TIME = 0;
	public static final String WHZDELEGATETASKS_UPDATETASKS = "/whzDelegateTasks/updateTasks";
	/**
	 * Posts to updateTasks. Its request class differs from the one addDelegateTasks takes, so an
	 * add request cannot be sent to the update path without a compile error.
	 */
	public static Callback.Cancelable WhzDelegateTasksupdateTasksReq(WhzDelegateTasks_UpdateTasks_Req req, ServerCallBack<WhzDelegateTasks_UpdateTasks_Resp> callBack){
		return Http.post(WHZDELEGATETASKS_UPDATETASKS_TIME, AppUtils.getDefaultDomain() + WHZDELEGATETASKS_UPDATETASKS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_ADDFREIGHTSOURCE_TIME = 0;
	public static final String WHZFREIGHTSOURCE_ADDFREIGHTSOURCE = "/whzFreightSource/addFreightSource";
	/**
	 * First binding of the whzFreightSource group. From here the pattern is unchanged; only the
	 * path segment and the two entity classes vary from one endpoint to the next.
	 */
	public static Callback.Cancelable WhzFreightSourceaddFreightSourceReq(WhzFreightSource_AddFreightSource_Req req, ServerCallBack<WhzFreightSource_AddFreightSource_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_ADDFREIGHTSOURCE_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_ADDFREIGHTSOURCE, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_ADDFREIGHTSOURCEMP_TIME = 0;
	public static final String WHZFREIGHTSOURCE_ADDFREIGHTSOURCEMP = "/whzFreightSource/addFreightSourceMp";
	/**
	 * A second add path in this group whose text differs from addFreightSource only by the Mp
	 * suffix. It has separate request and response classes, so choosing between the two endpoints
	 * means building the matching request type.
	 */
	public static Callback.Cancelable WhzFreightSourceaddFreightSourceMpReq(WhzFreightSource_AddFreightSourceMp_Req req, ServerCallBack<WhzFreightSource_AddFreightSourceMp_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_ADDFREIGHTSOURCEMP_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_ADDFREIGHTSOURCEMP, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_CLOSEORDERSHOW_TIME = 0;
	public static final String WHZFREIGHTSOURCE_CLOSEORDERSHOW = "/whzFreightSource/closeOrderShow";
	/**
	 * Posts to closeOrderShow, a distinct path from orderShow further down. Each has its own
	 * response class, so one callback cannot be reused for both.
	 */
	public static Callback.Cancelable WhzFreightSourcecloseOrderShowReq(WhzFreightSource_CloseOrderShow_Req req, ServerCallBack<WhzFreightSource_CloseOrderShow_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_CLOSEORDERSHOW_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_CLOSEORDERSHOW, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_CLOSESUPPLYGOODS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_CLOSESUPPLYGOODS = "/whzFreightSource/closeSupplyGoods";
	/**
	 * Posts to closeSupplyGoods. The read getCloseSupplyGoods below is a separate call and is not
	 * started by this one.
	 */
	public static Callback.Cancelable WhzFreightSourcecloseSupplyGoodsReq(WhzFreightSource_CloseSupplyGoods_Req req, ServerCallBack<WhzFreightSource_CloseSupplyGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_CLOSESUPPLYGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_CLOSESUPPLYGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_CONFIRMATION_TIME = 0;
	public static final String WHZFREIGHTSOURCE_CONFIRMATION = "/whzFreightSource/confirmation";
	/**
	 * Posts to confirmation. The returned Cancelable is the only handle on this request, so a
	 * caller that may need to abort it must keep the return value.
	 */
	public static Callback.Cancelable WhzFreightSourceconfirmationReq(WhzFreightSource_Confirmation_Req req, ServerCallBack<WhzFreightSource_Confirmation_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_CONFIRMATION_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_CONFIRMATION, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_DELHISTORYENDADDRESS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_DELHISTORYENDADDRESS = "/whzFreightSource/delHistoryEndAddress";
	/**
	 * Freight-source end-address delete. It uses the same segment name as the delegate-task and
	 * online-inquiry versions but sits under /whzFreightSource, so the three never share a URL.
	 */
	public static Callback.Cancelable WhzFreightSourcedelHistoryEndAddressReq(WhzFreightSource_DelHistoryEndAddress_Req req, ServerCallBack<WhzFreightSource_DelHistoryEndAddress_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_DELHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_DELHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_DELHISTORYSTARTADDRESS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_DELHISTORYSTARTADDRESS = "/whzFreightSource/delHistoryStartAddress";
	/**
	 * Start-address delete for the freight-source group, paired with the end-address delete above.
	 */
	public static Callback.Cancelable WhzFreightSourcedelHistoryStartAddressReq(WhzFreightSource_DelHistoryStartAddress_Req req, ServerCallBack<WhzFreightSource_DelHistoryStartAddress_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_DELHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_DELHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_DELSUPPLYGOODS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_DELSUPPLYGOODS = "/whzFreightSource/delSupplyGoods";
	/**
	 * Posts to delSupplyGoods. It is a different path with different types from closeSupplyGoods
	 * above; passing one request class to the other method does not compile.
	 */
	public static Callback.Cancelable WhzFreightSourcedelSupplyGoodsReq(WhzFreightSource_DelSupplyGoods_Req req, ServerCallBack<WhzFreightSource_DelSupplyGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_DELSUPPLYGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_DELSUPPLYGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETALLJOIN_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETALLJOIN = "/whzFreightSource/getAllJoin";
	/**
	 * First of three paths beginning with getAllJoin. This one, getAllJoinInfo and getAllJoinNum
	 * each post to their own segment, so a caller wanting a list and a count issues separate
	 * requests.
	 */
	public static Callback.Cancelable WhzFreightSourcegetAllJoinReq(WhzFreightSource_GetAllJoin_Req req, ServerCallBack<WhzFreightSource_GetAllJoin_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETALLJOIN_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETALLJOIN, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETALLJOININFO_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETALLJOININFO = "/whzFreightSource/getAllJoinInfo";
	/**
	 * Posts to getAllJoinInfo, which shares only its prefix with getAllJoin above and has its own
	 * entity pair.
	 */
	public static Callback.Cancelable WhzFreightSourcegetAllJoinInfoReq(WhzFreightSource_GetAllJoinInfo_Req req, ServerCallBack<WhzFreightSource_GetAllJoinInfo_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETALLJOININFO_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETALLJOININFO, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETALLJOINNUM_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETALLJOINNUM = "/whzFreightSource/getAllJoinNum";
	/**
	 * Posts to getAllJoinNum. Its reply arrives as WhzFreightSource_GetAllJoinNum_Resp,
	 * independent of the two list-style responses above.
	 */
	public static Callback.Cancelable WhzFreightSourcegetAllJoinNumReq(WhzFreightSource_GetAllJoinNum_Req req, ServerCallBack<WhzFreightSource_GetAllJoinNum_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETALLJOINNUM_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETALLJOINNUM, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETCLOSEGOODSINFO_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETCLOSEGOODSINFO = "/whzFreightSource/getCloseGoodsInfo";
	/**
	 * Posts to getCloseGoodsInfo. It is built the same way as getStopGoodsInfo below but reaches a
	 * different path with different types.
	 */
	public static Callback.Cancelable WhzFreightSourcegetCloseGoodsInfoReq(WhzFreightSource_GetCloseGoodsInfo_Req req, ServerCallBack<WhzFreightSource_GetCloseGoodsInfo_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETCLOSEGOODSINFO_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETCLOSEGOODSINFO, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETCLOSESUPPLYGOODS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETCLOSESUPPLYGOODS = "/whzFreightSource/getCloseSupplyGoods";
	/**
	 * Posts to getCloseSupplyGoods. The URL differs from closeSupplyGoods only by the get prefix,
	 * so a typo in the segment would silently hit the other endpoint.
	 */
	public static Callback.Cancelable WhzFreightSourcegetCloseSupplyGoodsReq(WhzFreightSource_GetCloseSupplyGoods_Req req, ServerCallBack<WhzFreightSource_GetCloseSupplyGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETCLOSESUPPLYGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETCLOSESUPPLYGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETDRIVERMOBILE_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETDRIVERMOBILE = "/whzFreightSource/getDriverMobile";
	/**
	 * Posts to getDriverMobile. This class keeps no copy of earlier replies, so each repeated call
	 * goes through Http.post again.
	 */
	public static Callback.Cancelable WhzFreightSourcegetDriverMobileReq(WhzFreightSource_GetDriverMobile_Req req, ServerCallBack<WhzFreightSource_GetDriverMobile_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETDRIVERMOBILE_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETDRIVERMOBILE, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETDRIVERNUM_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETDRIVERNUM = "/whzFreightSource/getDriverNum";
	/**
	 * Posts to getDriverNum, a different path from getDriverMobile despite the shared prefix.
	 */
	public static Callback.Cancelable WhzFreightSourcegetDriverNumReq(WhzFreightSource_GetDriverNum_Req req, ServerCallBack<WhzFreightSource_GetDriverNum_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETDRIVERNUM_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETDRIVERNUM, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETGOODSINFO_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETGOODSINFO = "/whzFreightSource/getGoodsInfo";
	/**
	 * Posts to getGoodsInfo in the freight-source group with its matching request and response
	 * classes.
	 */
	public static Callback.Cancelable WhzFreightSourcegetGoodsInfoReq(WhzFreightSource_GetGoodsInfo_Req req, ServerCallBack<WhzFreightSource_GetGoodsInfo_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETGOODSINFO_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETGOODSINFO, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETGOODSSTATISTICS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETGOODSSTATISTICS = "/whzFreightSource/getGoodsStatistics";
	/**
	 * Posts to getGoodsStatistics. The variant with the Web suffix just below is a separate path
	 * with its own types.
	 */
	public static Callback.Cancelable WhzFreightSourcegetGoodsStatisticsReq(WhzFreightSource_GetGoodsStatistics_Req req, ServerCallBack<WhzFreightSource_GetGoodsStatistics_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETGOODSSTATISTICS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETGOODSSTATISTICS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETGOODSSTATISTICSWEB_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETGOODSSTATISTICSWEB = "/whzFreightSource/getGoodsStatisticsWeb";
	/**
	 * Posts to getGoodsStatisticsWeb in the freight-source group. The delegate-task group has a
	 * binding with the same segment but a different prefix.
	 */
	public static Callback.Cancelable WhzFreightSourcegetGoodsStatisticsWebReq(WhzFreightSource_GetGoodsStatisticsWeb_Req req, ServerCallBack<WhzFreightSource_GetGoodsStatisticsWeb_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETGOODSSTATISTICSWEB_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETGOODSSTATISTICSWEB, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETHISTORYENDADDRESS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETHISTORYENDADDRESS = "/whzFreightSource/getHistoryEndAddress";
	/**
	 * Freight-source end-address history read; the delete for the same list is
	 * WhzFreightSourcedelHistoryEndAddressReq above.
	 */
	public static Callback.Cancelable WhzFreightSourcegetHistoryEndAddressReq(WhzFreightSource_GetHistoryEndAddress_Req req, ServerCallBack<WhzFreightSource_GetHistoryEndAddress_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETHISTORYSTARTADDRESS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETHISTORYSTARTADDRESS = "/whzFreightSource/getHistoryStartAddress";
	/**
	 * Freight-source start-address history read, separate from the end-address read just above.
	 */
	public static Callback.Cancelable WhzFreightSourcegetHistoryStartAddressReq(WhzFreightSource_GetHistoryStartAddress_Req req, ServerCallBack<WhzFreightSource_GetHistoryStartAddress_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETROUTENUM_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETROUTENUM = "/whzFreightSource/getRouteNum";
	/**
	 * Posts to getRouteNum with the WhzFreightSource_GetRouteNum request and response pair.
	 */
	public static Callback.Cancelable WhzFreightSourcegetRouteNumReq(WhzFreightSource_GetRouteNum_Req req, ServerCallBack<WhzFreightSource_GetRouteNum_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETROUTENUM_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETROUTENUM, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETSTOPGOODS_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETSTOPGOODS = "/whzFreightSource/getStopGoods";
	/**
	 * Posts to getStopGoods. getStopGoodsInfo below is a separate request with its own types.
	 */
	public static Callback.Cancelable WhzFreightSourcegetStopGoodsReq(WhzFreightSource_GetStopGoods_Req req, ServerCallBack<WhzFreightSource_GetStopGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETSTOPGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETSTOPGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETSTOPGOODSINFO_TIME = 0;
	public static final String WHZFREIGHTSOURCE_GETSTOPGOODSINFO = "/whzFreightSource/getStopGoodsInfo";
	/**
	 * Posts to getStopGoodsInfo. Like every method here it returns as soon as Http.post returns
	 * its Cancelable.
	 */
	public static Callback.Cancelable WhzFreightSourcegetStopGoodsInfoReq(WhzFreightSource_GetStopGoodsInfo_Req req, ServerCallBack<WhzFreightSource_GetStopGoodsInfo_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETSTOPGOODSINFO_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETSTOPGOODSINFO, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETSUPPLYGOODS_TIME = 0;
	/**
	 * From here through the detectionFreightSource path, the path strings are declared without
	 * final. Each method reads its field at call time, so assigning a new value to one of these
	 * fields elsewhere would redirect every later call of the matching method.
	 */
	public static String WHZFREIGHTSOURCE_GETSUPPLYGOODS = "/whzFreightSource/getSupplyGoods";
	/**
	 * Posts to getSupplyGoods using the non-final path field above.
	 */
	public static Callback.Cancelable WhzFreightSourcegetSupplyGoodsReq(WhzFreightSource_GetSupplyGoods_Req req, ServerCallBack<WhzFreightSource_GetSupplyGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETSUPPLYGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETSUPPLYGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETTHEVEHICLES_TIME = 0;
	public static String WHZFREIGHTSOURCE_GETTHEVEHICLES = "/whzFreightSource/getTheVehicles";
	/**
	 * Posts to getTheVehicles. getTheVehiclesInfo below is a separate path.
	 */
	public static Callback.Cancelable WhzFreightSourcegetTheVehiclesReq(WhzFreightSource_GetTheVehicles_Req req, ServerCallBack<WhzFreightSource_GetTheVehicles_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETTHEVEHICLES_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETTHEVEHICLES, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_GETTHEVEHICLESINFO_TIME = 0;
	public static String WHZFREIGHTSOURCE_GETTHEVEHICLESINFO = "/whzFreightSource/getTheVehiclesInfo";
	/**
	 * Posts to getTheVehiclesInfo with its own request and response pair.
	 */
	public static Callback.Cancelable WhzFreightSourcegetTheVehiclesInfoReq(WhzFreightSource_GetTheVehiclesInfo_Req req, ServerCallBack<WhzFreightSource_GetTheVehiclesInfo_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_GETTHEVEHICLESINFO_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_GETTHEVEHICLESINFO, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_ORDERLIST_TIME = 0;
	public static String WHZFREIGHTSOURCE_ORDERLIST = "/whzFreightSource/orderList";
	/**
	 * Posts to orderList. Any listing options must be carried in req, since the method forwards it
	 * untouched.
	 */
	public static Callback.Cancelable WhzFreightSourceorderListReq(WhzFreightSource_OrderList_Req req, ServerCallBack<WhzFreightSource_OrderList_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_ORDERLIST_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_ORDERLIST, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_ORDERSHOW_TIME = 0;
	public static String WHZFREIGHTSOURCE_ORDERSHOW = "/whzFreightSource/orderShow";
	/**
	 * Posts to orderShow, distinct from closeOrderShow above.
	 */
	public static Callback.Cancelable WhzFreightSourceorderShowReq(WhzFreightSource_OrderShow_Req req, ServerCallBack<WhzFreightSource_OrderShow_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_ORDERSHOW_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_ORDERSHOW, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_REFUSED_TIME = 0;
	public static String WHZFREIGHTSOURCE_REFUSED = "/whzFreightSource/refused";
	/**
	 * Posts to refused in the freight-source group.
	 */
	public static Callback.Cancelable WhzFreightSourcerefusedReq(WhzFreightSource_Refused_Req req, ServerCallBack<WhzFreightSource_Refused_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_REFUSED_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_REFUSED, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_REGISTRATIONCANCELLED_TIME = 0;
	public static String WHZFREIGHTSOURCE_REGISTRATIONCANCELLED = "/whzFreightSource/registrationCancelled";
	/**
	 * Posts to registrationCancelled. Only the path segment and the entity classes distinguish it
	 * from its neighbours.
	 */
	public static Callback.Cancelable WhzFreightSourceregistrationCancelledReq(WhzFreightSource_RegistrationCancelled_Req req, ServerCallBack<WhzFreightSource_RegistrationCancelled_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_REGISTRATIONCANCELLED_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_REGISTRATIONCANCELLED, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_STARTGOODS_TIME = 0;
	public static String WHZFREIGHTSOURCE_STARTGOODS = "/whzFreightSource/startGoods";
	/**
	 * Posts to startGoods. The matching stopGoods call below is a separate endpoint; nothing here
	 * keeps the two in order if both are started.
	 */
	public static Callback.Cancelable WhzFreightSourcestartGoodsReq(WhzFreightSource_StartGoods_Req req, ServerCallBack<WhzFreightSource_StartGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_STARTGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_STARTGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_STOPGOODS_TIME = 0;
	public static String WHZFREIGHTSOURCE_STOPGOODS = "/whzFreightSource/stopGoods";
	/**
	 * Posts to stopGoods, counterpart of startGoods above.
	 */
	public static Callback.Cancelable WhzFreightSourcestopGoodsReq(WhzFreightSource_StopGoods_Req req, ServerCallBack<WhzFreightSource_StopGoods_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_STOPGOODS_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_STOPGOODS, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_UPDATEFREIGHTSOURCE_TIME = 0;
	public static String WHZFREIGHTSOURCE_UPDATEFREIGHTSOURCE = "/whzFreightSource/updateFreightSource";
	/**
	 * Posts to updateFreightSource, the last binding in the main freight-source run;
	 * detectionFreightSource from the same group appears after the whzUser bindings.
	 */
	public static Callback.Cancelable WhzFreightSourceupdateFreightSourceReq(WhzFreightSource_UpdateFreightSource_Req req, ServerCallBack<WhzFreightSource_UpdateFreightSource_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_UPDATEFREIGHTSOURCE_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_UPDATEFREIGHTSOURCE, req, callBack);
	}

	public static final int WHZICOMMON_ABOUT_TIME = 0;
	/**
	 * Start of the whzIcommon group. Its paths use the same default domain as the other groups
	 * except getPath, which appears later.
	 */
	public static String WHZICOMMON_ABOUT = "/whzIcommon/about";
	/**
	 * Posts to about with WhzIcommon_About_Req and WhzIcommon_About_Resp.
	 */
	public static Callback.Cancelable WhzIcommonaboutReq(WhzIcommon_About_Req req, ServerCallBack<WhzIcommon_About_Resp> callBack){
		return Http.post(WHZICOMMON_ABOUT_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_ABOUT, req, callBack);
	}

	public static final int WHZICOMMON_EDITION_TIME = 0;
	public static String WHZICOMMON_EDITION = "/whzIcommon/edition";
	/**
	 * Posts to edition in the whzIcommon group.
	 */
	public static Callback.Cancelable WhzIcommoneditionReq(WhzIcommon_Edition_Req req, ServerCallBack<WhzIcommon_Edition_Resp> callBack){
		return Http.post(WHZICOMMON_EDITION_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_EDITION, req, callBack);
	}

	public static final int WHZICOMMON_GETDISTANCE_TIME = 0;
	public static String WHZICOMMON_GETDISTANCE = "/whzIcommon/getDistance";
	/**
	 * Posts to getDistance. Any inputs such as the points to measure must be set on req, because
	 * this method sends only what the request object holds.
	 */
	public static Callback.Cancelable WhzIcommongetDistanceReq(WhzIcommon_GetDistance_Req req, ServerCallBack<WhzIcommon_GetDistance_Resp> callBack){
		return Http.post(WHZICOMMON_GETDISTANCE_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_GETDISTANCE, req, callBack);
	}

	public static final int WHZICOMMON_GETGOODSTYPE_TIME = 0;
	public static String WHZICOMMON_GETGOODSTYPE = "/whzIcommon/getGoodsType";
	/**
	 * Posts to getGoodsType in the whzIcommon group.
	 */
	public static Callback.Cancelable WhzIcommongetGoodsTypeReq(WhzIcommon_GetGoodsType_Req req, ServerCallBack<WhzIcommon_GetGoodsType_Resp> callBack){
		return Http.post(WHZICOMMON_GETGOODSTYPE_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_GETGOODSTYPE, req, callBack);
	}

	public static final int WHZICOMMON_GETQINIUTOKEN_TIME = 0;
	public static String WHZICOMMON_GETQINIUTOKEN = "/whzIcommon/getQiNiuToken";
	/**
	 * Posts to getQiNiuToken. The reply class WhzIcommon_GetQiNiuToken_Resp is what the callback
	 * receives.
	 */
	public static Callback.Cancelable WhzIcommongetQiNiuTokenReq(WhzIcommon_GetQiNiuToken_Req req, ServerCallBack<WhzIcommon_GetQiNiuToken_Resp> callBack){
		return Http.post(WHZICOMMON_GETQINIUTOKEN_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_GETQINIUTOKEN, req, callBack);
	}

	public static final int WHZICOMMON_GETSTATUSNOTE_TIME = 0;
	public static String WHZICOMMON_GETSTATUSNOTE = "/whzIcommon/getStatusNote";
	/**
	 * Posts to getStatusNote in the whzIcommon group.
	 */
	public static Callback.Cancelable WhzIcommongetStatusNoteReq(WhzIcommon_GetStatusNote_Req req, ServerCallBack<WhzIcommon_GetStatusNote_Resp> callBack){
		return Http.post(WHZICOMMON_GETSTATUSNOTE_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_GETSTATUSNOTE, req, callBack);
	}

	public static final int WHZICOMMON_INSURE_TIME = 0;
	public static String WHZICOMMON_INSURE = "/whzIcommon/insure";
	/**
	 * Posts to insure in the whzIcommon group.
	 */
	public static Callback.Cancelable WhzIcommoninsureReq(WhzIcommon_Insure_Req req, ServerCallBack<WhzIcommon_Insure_Resp> callBack){
		return Http.post(WHZICOMMON_INSURE_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_INSURE, req, callBack);
	}

	public static final int WHZICOMMON_PROTOCOLBOSS_TIME = 0;
	public static String WHZICOMMON_PROTOCOLBOSS = "/whzIcommon/protocolBoss";
	/**
	 * Posts to protocolBoss. protocolPrivacy below is a separate path with separate types.
	 */
	public static Callback.Cancelable WhzIcommonprotocolBossReq(WhzIcommon_ProtocolBoss_Req req, ServerCallBack<WhzIcommon_ProtocolBoss_Resp> callBack){
		return Http.post(WHZICOMMON_PROTOCOLBOSS_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_PROTOCOLBOSS, req, callBack);
	}

	public static final int WHZICOMMON_PROTOCOLPRIVACY_TIME = 0;
	public static String WHZICOMMON_PROTOCOLPRIVACY = "/whzIcommon/protocolPrivacy";
	/**
	 * Posts to protocolPrivacy, the second protocol binding in this group.
	 */
	public static Callback.Cancelable WhzIcommonprotocolPrivacyReq(WhzIcommon_ProtocolPrivacy_Req req, ServerCallBack<WhzIcommon_ProtocolPrivacy_Resp> callBack){
		return Http.post(WHZICOMMON_PROTOCOLPRIVACY_TIME, AppUtils.getDefaultDomain() + WHZICOMMON_PROTOCOLPRIVACY, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_ADDONLINEINQUIRY_TIME = 0;
	/**
	 * Start of the whzOnlineInquiry group, which has its own add, delete, history and list
	 * bindings.
	 */
	public static String WHZONLINEINQUIRY_ADDONLINEINQUIRY = "/whzOnlineInquiry/addOnlineInquiry";
	/**
	 * Posts to addOnlineInquiry. delOnlineInquiry below removes through a different path and
	 * request class.
	 */
	public static Callback.Cancelable WhzOnlineInquiryaddOnlineInquiryReq(WhzOnlineInquiry_AddOnlineInquiry_Req req, ServerCallBack<WhzOnlineInquiry_AddOnlineInquiry_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_ADDONLINEINQUIRY_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_ADDONLINEINQUIRY, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_DELHISTORYENDADDRESS_TIME = 0;
	public static String WHZONLINEINQUIRY_DELHISTORYENDADDRESS = "/whzOnlineInquiry/delHistoryEndAddress";
	/**
	 * Online-inquiry end-address delete, the third of the three groups that offer this segment.
	 */
	public static Callback.Cancelable WhzOnlineInquirydelHistoryEndAddressReq(WhzOnlineInquiry_DelHistoryEndAddress_Req req, ServerCallBack<WhzOnlineInquiry_DelHistoryEndAddress_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_DELHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_DELHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_DELHISTORYSTARTADDRESS_TIME = 0;
	public static String WHZONLINEINQUIRY_DELHISTORYSTARTADDRESS = "/whzOnlineInquiry/delHistoryStartAddress";
	/**
	 * Online-inquiry start-address delete.
	 */
	public static Callback.Cancelable WhzOnlineInquirydelHistoryStartAddressReq(WhzOnlineInquiry_DelHistoryStartAddress_Req req, ServerCallBack<WhzOnlineInquiry_DelHistoryStartAddress_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_DELHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_DELHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_DELONLINEINQUIRY_TIME = 0;
	public static String WHZONLINEINQUIRY_DELONLINEINQUIRY = "/whzOnlineInquiry/delOnlineInquiry";
	/**
	 * Posts to delOnlineInquiry. The outcome is known only through callBack.
	 */
	public static Callback.Cancelable WhzOnlineInquirydelOnlineInquiryReq(WhzOnlineInquiry_DelOnlineInquiry_Req req, ServerCallBack<WhzOnlineInquiry_DelOnlineInquiry_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_DELONLINEINQUIRY_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_DELONLINEINQUIRY, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_GETHISTORYENDADDRESS_TIME = 0;
	public static String WHZONLINEINQUIRY_GETHISTORYENDADDRESS = "/whzOnlineInquiry/getHistoryEndAddress";
	/**
	 * Online-inquiry end-address history read.
	 */
	public static Callback.Cancelable WhzOnlineInquirygetHistoryEndAddressReq(WhzOnlineInquiry_GetHistoryEndAddress_Req req, ServerCallBack<WhzOnlineInquiry_GetHistoryEndAddress_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_GETHISTORYENDADDRESS_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_GETHISTORYENDADDRESS, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_GETHISTORYSTARTADDRESS_TIME = 0;
	public static String WHZONLINEINQUIRY_GETHISTORYSTARTADDRESS = "/whzOnlineInquiry/getHistoryStartAddress";
	/**
	 * Online-inquiry start-address history read.
	 */
	public static Callback.Cancelable WhzOnlineInquirygetHistoryStartAddressReq(WhzOnlineInquiry_GetHistoryStartAddress_Req req, ServerCallBack<WhzOnlineInquiry_GetHistoryStartAddress_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_GETHISTORYSTARTADDRESS_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_GETHISTORYSTARTADDRESS, req, callBack);
	}

	public static final int WHZONLINEINQUIRY_GETONLINEINQUIRYLIST_TIME = 0;
	public static String WHZONLINEINQUIRY_GETONLINEINQUIRYLIST = "/whzOnlineInquiry/getOnlineInquiryList";
	/**
	 * Posts to getOnlineInquiryList. As elsewhere, nothing here links it to add or delete calls,
	 * so a caller refreshing after a change must start it from that change's callback.
	 */
	public static Callback.Cancelable WhzOnlineInquirygetOnlineInquiryListReq(WhzOnlineInquiry_GetOnlineInquiryList_Req req, ServerCallBack<WhzOnlineInquiry_GetOnlineInquiryList_Resp> callBack){
		return Http.post(WHZONLINEINQUIRY_GETONLINEINQUIRYLIST_TIME, AppUtils.getDefaultDomain() + WHZONLINEINQUIRY_GETONLINEINQUIRYLIST, req, callBack);
	}

	public static final int WHZPUSH_PUSHMESSAGE_TIME = 0;
	public static String WHZPUSH_PUSHMESSAGE = "/whzPush/pushMessage";
	/**
	 * Posts to pushMessage, the only binding in the whzPush group.
	 */
	public static Callback.Cancelable WhzPushpushMessageReq(WhzPush_PushMessage_Req req, ServerCallBack<WhzPush_PushMessage_Resp> callBack){
		return Http.post(WHZPUSH_PUSHMESSAGE_TIME, AppUtils.getDefaultDomain() + WHZPUSH_PUSHMESSAGE, req, callBack);
	}

	public static final int WHZSTAFF_ADDSTAFF_TIME = 0;
	public static String WHZSTAFF_ADDSTAFF = "/whzStaff/addStaff";
	/**
	 * Posts to addStaff, first of the whzStaff bindings.
	 */
	public static Callback.Cancelable WhzStaffaddStaffReq(WhzStaff_AddStaff_Req req, ServerCallBack<WhzStaff_AddStaff_Resp> callBack){
		return Http.post(WHZSTAFF_ADDSTAFF_TIME, AppUtils.getDefaultDomain() + WHZSTAFF_ADDSTAFF, req, callBack);
	}

	public static final int WHZSTAFF_DELSTAFF_TIME = 0;
	public static String WHZSTAFF_DELSTAFF = "/whzStaff/delStaff";
	/**
	 * Posts to delStaff with its own request and response classes.
	 */
	public static Callback.Cancelable WhzStaffdelStaffReq(WhzStaff_DelStaff_Req req, ServerCallBack<WhzStaff_DelStaff_Resp> callBack){
		return Http.post(WHZSTAFF_DELSTAFF_TIME, AppUtils.getDefaultDomain() + WHZSTAFF_DELSTAFF, req, callBack);
	}

	public static final int WHZSTAFF_GETSTAFFLIST_TIME = 0;
	public static String WHZSTAFF_GETSTAFFLIST = "/whzStaff/getStaffList";
	/**
	 * Posts to getStaffList in the whzStaff group.
	 */
	public static Callback.Cancelable WhzStaffgetStaffListReq(WhzStaff_GetStaffList_Req req, ServerCallBack<WhzStaff_GetStaffList_Resp> callBack){
		return Http.post(WHZSTAFF_GETSTAFFLIST_TIME, AppUtils.getDefaultDomain() + WHZSTAFF_GETSTAFFLIST, req, callBack);
	}

	public static final int WHZSTAFF_MODIFYPASSWORD_TIME = 0;
	/**
	 * The URL segment is resetPassword, not the modifyPassword in the constant's name. What is
	 * sent is /whzStaff/resetPassword, which is still a different URL from /whzUser/resetPassword
	 * further down.
	 */
	public static String WHZSTAFF_MODIFYPASSWORD = "/whzStaff/resetPassword";
	/**
	 * Takes WhzStaff_ModifyPassword_Req and posts it to the path above. Editing this method's name
	 * or types does not change the URL; only the string field does.
	 */
	public static Callback.Cancelable WhzStaffmodifyPasswordReq(WhzStaff_ModifyPassword_Req req, ServerCallBack<WhzStaff_ModifyPassword_Resp> callBack){
		return Http.post(WHZSTAFF_MODIFYPASSWORD_TIME, AppUtils.getDefaultDomain() + WHZSTAFF_MODIFYPASSWORD, req, callBack);
	}

	public static final int WHZUSER_FEEDBACK_TIME = 0;
	public static String WHZUSER_FEEDBACK = "/whzUser/feedback";
	/**
	 * Posts to feedback, first of the whzUser bindings.
	 */
	public static Callback.Cancelable WhzUserfeedbackReq(WhzUser_Feedback_Req req, ServerCallBack<WhzUser_Feedback_Resp> callBack){
		return Http.post(WHZUSER_FEEDBACK_TIME, AppUtils.getDefaultDomain() + WHZUSER_FEEDBACK, req, callBack);
	}

	public static final int WHZUSER_GETMENUUPDATE_TIME = 0;
	public static String WHZUSER_GETMENUUPDATE = "/whzUser/getMenuUpdate";
	/**
	 * Posts to getMenuUpdate in the whzUser group.
	 */
	public static Callback.Cancelable WhzUsergetMenuUpdateReq(WhzUser_GetMenuUpdate_Req req, ServerCallBack<WhzUser_GetMenuUpdate_Resp> callBack){
		return Http.post(WHZUSER_GETMENUUPDATE_TIME, AppUtils.getDefaultDomain() + WHZUSER_GETMENUUPDATE, req, callBack);
	}

	public static final int WHZUSER_GETVERIFYCODE_TIME = 0;
	public static String WHZUSER_GETVERIFYCODE = "/whzUser/getVerifyCode";
	/**
	 * Posts to getVerifyCode. Any code it triggers is handled elsewhere; this method only starts
	 * the request.
	 */
	public static Callback.Cancelable WhzUsergetVerifyCodeReq(WhzUser_GetVerifyCode_Req req, ServerCallBack<WhzUser_GetVerifyCode_Resp> callBack){
		return Http.post(WHZUSER_GETVERIFYCODE_TIME, AppUtils.getDefaultDomain() + WHZUSER_GETVERIFYCODE, req, callBack);
	}

	public static final int WHZUSER_LOGOUT_TIME = 0;
	public static String WHZUSER_LOGOUT = "/whzUser/logOut";
	/**
	 * Posts to logOut. Any local session state is left as it was, because the method touches
	 * nothing but Http.post.
	 */
	public static Callback.Cancelable WhzUserlogOutReq(WhzUser_LogOut_Req req, ServerCallBack<WhzUser_LogOut_Resp> callBack){
		return Http.post(WHZUSER_LOGOUT_TIME, AppUtils.getDefaultDomain() + WHZUSER_LOGOUT, req, callBack);
	}

	public static final int WHZUSER_LOGIN_TIME = 0;
	public static String WHZUSER_LOGIN = "/whzUser/login";
	/**
	 * Posts to login with WhzUser_Login_Req. loginWithToken below is a separate path and request
	 * class.
	 */
	public static Callback.Cancelable WhzUserloginReq(WhzUser_Login_Req req, ServerCallBack<WhzUser_Login_Resp> callBack){
		return Http.post(WHZUSER_LOGIN_TIME, AppUtils.getDefaultDomain() + WHZUSER_LOGIN, req, callBack);
	}

	public static final int WHZUSER_LOGINWITHTOKEN_TIME = 0;
	public static String WHZUSER_LOGINWITHTOKEN = "/whzUser/loginWithToken";
	/**
	 * Posts to loginWithToken. It differs from login only in path segment and entity pair.
	 */
	public static Callback.Cancelable WhzUserloginWithTokenReq(WhzUser_LoginWithToken_Req req, ServerCallBack<WhzUser_LoginWithToken_Resp> callBack){
		return Http.post(WHZUSER_LOGINWITHTOKEN_TIME, AppUtils.getDefaultDomain() + WHZUSER_LOGINWITHTOKEN, req, callBack);
	}

	public static final int WHZUSER_MODIFYPASSWORD_TIME = 0;
	public static String WHZUSER_MODIFYPASSWORD = "/whzUser/modifyPassword";
	/**
	 * Posts to /whzUser/modifyPassword. This is a different URL from the staff method whose
	 * constant has the same name but whose path ends in resetPassword.
	 */
	public static Callback.Cancelable WhzUsermodifyPasswordReq(WhzUser_ModifyPassword_Req req, ServerCallBack<WhzUser_ModifyPassword_Resp> callBack){
		return Http.post(WHZUSER_MODIFYPASSWORD_TIME, AppUtils.getDefaultDomain() + WHZUSER_MODIFYPASSWORD, req, callBack);
	}

	public static final int WHZUSER_MODIFYUSERMOBILE_TIME = 0;
	public static String WHZUSER_MODIFYUSERMOBILE = "/whzUser/modifyUserMobile";
	/**
	 * Posts to modifyUserMobile in the whzUser group.
	 */
	public static Callback.Cancelable WhzUsermodifyUserMobileReq(WhzUser_ModifyUserMobile_Req req, ServerCallBack<WhzUser_ModifyUserMobile_Resp> callBack){
		return Http.post(WHZUSER_MODIFYUSERMOBILE_TIME, AppUtils.getDefaultDomain() + WHZUSER_MODIFYUSERMOBILE, req, callBack);
	}

	public static final int WHZUSER_MODIFYLOGO_TIME = 0;
	/**
	 * The path segment modifylogo is all lowercase after modify; because it is concatenated as
	 * written, changing its case changes the URL.
	 */
	public static String WHZUSER_MODIFYLOGO = "/whzUser/modifylogo";
	/**
	 * Posts to modifylogo with WhzUser_Modifylogo_Req.
	 */
	public static Callback.Cancelable WhzUsermodifylogoReq(WhzUser_Modifylogo_Req req, ServerCallBack<WhzUser_Modifylogo_Resp> callBack){
		return Http.post(WHZUSER_MODIFYLOGO_TIME, AppUtils.getDefaultDomain() + WHZUSER_MODIFYLOGO, req, callBack);
	}

	public static final int WHZUSER_PERFECTINFORMATION_TIME = 0;
	public static String WHZUSER_PERFECTINFORMATION = "/whzUser/perfectInformation";
	/**
	 * Posts to perfectInformation in the whzUser group.
	 */
	public static Callback.Cancelable WhzUserperfectInformationReq(WhzUser_PerfectInformation_Req req, ServerCallBack<WhzUser_PerfectInformation_Resp> callBack){
		return Http.post(WHZUSER_PERFECTINFORMATION_TIME, AppUtils.getDefaultDomain() + WHZUSER_PERFECTINFORMATION, req, callBack);
	}

	public static final int WHZUSER_REGISTERBYMOBLIE_TIME = 0;
	/**
	 * The segment is spelled registerByMoblie and is sent exactly as written, so changing the
	 * spelling changes the URL the request reaches.
	 */
	public static String WHZUSER_REGISTERBYMOBLIE = "/whzUser/registerByMoblie";
	/**
	 * Posts to registerByMoblie with the matching request and response classes.
	 */
	public static Callback.Cancelable WhzUserregisterByMoblieReq(WhzUser_RegisterByMoblie_Req req, ServerCallBack<WhzUser_RegisterByMoblie_Resp> callBack){
		return Http.post(WHZUSER_REGISTERBYMOBLIE_TIME, AppUtils.getDefaultDomain() + WHZUSER_REGISTERBYMOBLIE, req, callBack);
	}

	public static final int WHZUSER_RESETPASSWORD_TIME = 0;
	public static String WHZUSER_RESETPASSWORD = "/whzUser/resetPassword";
	/**
	 * Posts to /whzUser/resetPassword, distinct from /whzStaff/resetPassword used by the staff
	 * binding.
	 */
	public static Callback.Cancelable WhzUserresetPasswordReq(WhzUser_ResetPassword_Req req, ServerCallBack<WhzUser_ResetPassword_Resp> callBack){
		return Http.post(WHZUSER_RESETPASSWORD_TIME, AppUtils.getDefaultDomain() + WHZUSER_RESETPASSWORD, req, callBack);
	}

	public static final int WHZUSER_SUBMITPUSHTOKEN_TIME = 0;
	public static String WHZUSER_SUBMITPUSHTOKEN = "/whzUser/submitPushToken";
	/**
	 * Posts to submitPushToken, the last binding in the whzUser group.
	 */
	public static Callback.Cancelable WhzUsersubmitPushTokenReq(WhzUser_SubmitPushToken_Req req, ServerCallBack<WhzUser_SubmitPushToken_Resp> callBack){
		return Http.post(WHZUSER_SUBMITPUSHTOKEN_TIME, AppUtils.getDefaultDomain() + WHZUSER_SUBMITPUSHTOKEN, req, callBack);
	}

	public static final int WHZFREIGHTSOURCE_DETECTIONFREIGHTSOURCE_TIME = 0;
	/**
	 * Freight-source path placed after the whzUser group. It uses the same /whzFreightSource
	 * prefix and default domain as the other bindings in that group.
	 */
	public static String WHZFREIGHTSOURCE_DETECTIONFREIGHTSOURCE = "/whzFreightSource/detectionFreightSource";
	/**
	 * Posts to detectionFreightSource with its own request and response pair.
	 */
	public static Callback.Cancelable WhzFreightSourcedetectionFreightSourceReq(WhzFreightSource_DetectionFreightSource_Req req, ServerCallBack<WhzFreightSource_DetectionFreightSource_Resp> callBack){
		return Http.post(WHZFREIGHTSOURCE_DETECTIONFREIGHTSOURCE_TIME, AppUtils.getDefaultDomain() + WHZFREIGHTSOURCE_DETECTIONFREIGHTSOURCE, req, callBack);
	}

	public static final int WHZICOMMON_GETPATH_TIME = 0;
	/**
	 * Declared final, unlike the whzIcommon paths above, so it cannot be reassigned at run time.
	 */
	public static final String WHZICOMMON_GETPATH = "/whzIcommon/getPath";
	/**
	 * The method name does not follow the group-plus-segment pattern used elsewhere. Only the path
	 * string reaches the server.
	 */
	public static Callback.Cancelable WHZGetPathReq(GetPath req, ServerCallBack<GetPathResp> callBack){
		// This is the only method here that does not build its URL from
		// AppUtils.getDefaultDomain(). It joins the getPath host with the path, so changing the
		// default domain does not move this request.
		return Http.post(WHZICOMMON_GETPATH_TIME, AppConstant.config.PATH_DOMAIN + WHZICOMMON_GETPATH, req, callBack);
	}

	public static final int WHZPERMISSION_GETHUOZHUVUE_TIME = 0;
	/**
	 * Declared final, so the getHuozhuVue path is fixed at compile time.
	 */
	public static final String WHZPERMISSION_GETHUOZHUVUE = "/whzPermission/getHuozhuVue";
	/**
	 * The method name copies the request class's spelling apart from the capitalised WHZ prefix.
	 * It is a static method that returns a Cancelable, not a type, and it posts to
	 * /whzPermission/getHuozhuVue on the default domain.
	 */
	public static Callback.Cancelable WHZPermission_GetHuozhuVue_Req(WhzPermission_GetHuozhuVue_Req req, ServerCallBack<WhzPermission_GetHuozhuVue_Resp> callBack){
		return Http.post(WHZPERMISSION_GETHUOZHUVUE_TIME, AppUtils.getDefaultDomain() + WHZPERMISSION_GETHUOZHUVUE, req, callBack);
	}

	/**
	 * 获取车辆列表
	 */
	public static final String getTrucksLocationList = "/webFreightSource/getTrucksLocationList";
	/**
	 * No *_TIME constant exists for this endpoint; the literal 0 passed to Http.post matches the
	 * value every other method passes. The path sits under /webFreightSource rather than a whz
	 * group, while the domain still comes from AppUtils.getDefaultDomain().
	 */
	public static Callback.Cancelable YsGetTrucks(GetTrucksLocationListReq req, ServerCallBack<GetTrucksLocationListRsp> callBack){
		return Http.post(0, AppUtils.getDefaultDomain() + getTrucksLocationList, req, callBack);
	}
}
