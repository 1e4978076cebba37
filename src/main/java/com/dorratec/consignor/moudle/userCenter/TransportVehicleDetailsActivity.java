/*
 * Shows one driver's details for a freight line and marks the driver's current position on a map.
 * onInitBaseView reads the serialized line entry from the intent and fills in name, plate, order
 * count, score and avatar. It also wires the dial button, sends a query through the trace client
 * held statically by TabHostFragment, and looks up start and end coordinates by area id. The
 * answer comes back later as an EventBus event tagged "udpateHistory", and the marker and
 * distances are applied from it through the WeakHandler created on the UI thread. The register
 * call in onInitBaseView is paired with the unregister in onDestroy.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.badoo.mobile.util.WeakHandler;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.cx.tools.utlis.Logger;
import com.google.gson.Gson;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.utils.DoubleFormat;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.RatingBar;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Describe:运输车详情
 */

public class TransportVehicleDetailsActivity extends BaseTitleActivity {

    @ViewInject(R.id.tv_score)
    private TextView tv_score;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_logo)
    private ImageView iv_logo;
    @ViewInject(R.id.iv_call)
    private ImageView iv_call;
    @ViewInject(R.id.ratingbar)
    private RatingBar ratingbar;
    @ViewInject(R.id.tv_details)
    private TextView tv_details;
    @ViewInject(R.id.bmapView)
    private MapView bmapView;
    private CarDisplay lineList;
    /**
     * Created in onInitBaseView; onResume, onPause and the event handler all post through it, so
     * it must exist before any of them runs.
     */
    private WeakHandler weakHandler = null;
    LBSTraceClient client;
    /**
     * Filled in initView from the area lookup; stays null when no line entry was passed, and
     * getDrivingDistance then returns "".
     */
    private LatLng startLatlon = null;//起点经纬度
    private LatLng endLatlon2 = null;//目的地经纬度

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The map view gets the same lifecycle calls as the activity: onResume, onPause and
        // onDestroy.
        bmapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
        // Showing and hiding are both delayed 900 ms on the same handler, so the last post wins;
        // pause at 0 ms then resume at 300 ms hides at 900 and shows at 1200, leaving the map
        // visible.
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bmapView.setVisibility(View.VISIBLE);
            }
        }, 900);

    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bmapView.setVisibility(View.INVISIBLE);
            }
        }, 900);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_transport_vehicle_details;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.transport_vehicle_details));
        EventBus.getDefault().register(this);
        weakHandler = new WeakHandler();
        if (getIntent() != null) {
            // The list screen puts the entry under the key "lineList"; without it nothing is shown
            // and no location query is sent.
            WhzFreightSource_OrderShow_Resp.LineList lineList = (WhzFreightSource_OrderShow_Resp.LineList) getIntent().getSerializableExtra("lineList");
            if (lineList != null)
                initView(lineList);
        }
    }

    @Override
    public void onRetryConnect() {

    }


    private void initView(final WhzFreightSource_OrderShow_Resp.LineList lineList) {
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setSize(180, 180)
                .setLoadingDrawableId(R.mipmap.face2)
                .setFailureDrawableId(R.mipmap.face2)
                .setCircular(true)
                .build();
        tv_name.setText(lineList.getSjUsername() + "·" + lineList.getSjLicensePlate());
        // "0" is passed as the fallback for a missing order count, and likewise for the score
        // below.
        tv_count.setText(String.format(getString(R.string.jiedan_number), getStr(lineList.getSjorderNum(), "0")));
        // An empty score gives zero stars; otherwise the score text is parsed as a float.
        ratingbar.setStar(TextUtils.isEmpty(lineList.getSjScore()) ? 0 : Float.valueOf(lineList.getSjScore()));
        tv_score.setText(getStr(lineList.getSjScore(), "0"));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(lineList.getSjLogo());
        x.image().bind(iv_logo, stringBuffer.toString(), options);

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lineList.getSjMobile()));
                startActivity(intent);
            }
        });
        // The millisecond value is divided by 1000 to give the whole-second start time passed to
        // the trace query.
        int StartUploadTime = (int) (TimeFormat.getLongTime(lineList.getAddTime()) / 1000);
        getDriveLocation(lineList.getOrderSn(), StartUploadTime);
        // Index 0 of each returned array is used as latitude and index 1 as longitude when the
        // LatLng objects are built below.
        String startLatlon  [] = AreaDao.getLatandLonId(getStr2(lineList.getStartAddressAreaId(), lineList.getStartAddressId()));
        String endLatlon  [] = AreaDao.getLatandLonId(getStr2(lineList.getEndAddressAreaId(), lineList.getEndAddressId()));
        this.startLatlon = new LatLng(Double.valueOf(startLatlon[0]), Double.valueOf(startLatlon[1]));
        this.endLatlon2 = new LatLng(Double.valueOf(endLatlon[0]), Double.valueOf(endLatlon[1]));
    }

    /**
     * @param latlon1
     * @param latlon2
     * @return 单位KM
     */
    private String getDrivingDistance(LatLng latlon1, LatLng latlon2) {

        // A missing start, end or driver point yields "", which makes the caller hide the details
        // text.
        if (latlon1 == null || latlon2 == null) {
            return "";
        }
        try {
            // Straight-line distance in metres, converted to kilometres before formatting; for
            // example, 12345 m becomes 12.345 before DoubleFormat rounds it. Any exception also
            // yields "".
            double distance = DistanceUtil.getDistance(latlon1, latlon2) / 1000;
            return DoubleFormat.convert(String.valueOf(distance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getDriveLocation(String entity, int time) {
        // When the shared client is absent, nothing is requested and no marker appears. Results go
        // to TabHostFragment.entityListener, not to this activity.
        if (TabHostFragment.client != null)
            TabHostFragment.client.queryEntityList(120216L, entity, "", 0, time, 10, 1, TabHostFragment.entityListener);
        Logger.i("查询用户轨迹请求开始");
    }


    /*****
     * 无法获取司机位置时弹出提示
     */
    private void showDialog() {
        new SweetAlertDialog(TransportVehicleDetailsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("无法获取位置").setContentText("很抱歉，我们无法获取司机的位置信息！").show();
    }

    private void addMark(LatLng point) {
        // Centres the map on the point at zoom 14 with an animation, then adds a car marker.
        // Earlier markers are never cleared, so each call adds another overlay.
        MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(14).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        bmapView.getMap().animateMapStatus(u);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
        bmapView.getMap().addOverlay(option);
    }

    /**
     * Runs on a background thread. Action 1 goes straight to the no-location dialog, action 2
     * carries the trace JSON in its param, and any other action is ignored. Each branch posts to
     * the handler after 200 ms, so view work runs on the UI thread.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "udpateHistory")
    private void updateMessageAsync(final EventBusAction action) {
        if (action != null && action.getAction() == 1) {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the dialog and text update when the activity is already closing.
                    if (!isFinishing()) {
                        showDialog();
                        tv_details.setText("暂无");
                    }
                }
            }, 200);
        } else if (action != null && action.getAction() == 2) {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.i("entity回调接口消息 : " + action.getParam());
                    LatLng latLng = null;
                    try {
                        Gson gson = new Gson();
                        // Only the first entity's realtime point is used; a null or empty entity
                        // list leaves latLng null.
                        TarceResponse tarceResponse = gson.fromJson(action.getParam(), TarceResponse.class);
                        if (tarceResponse != null && tarceResponse.getEntities() != null && tarceResponse.getEntities().size() > 0) {
                            // location 为 [经度, 纬度]
                            ArrayList locations = (ArrayList) tarceResponse.getEntities().get(0).getRealtime_point().getLocation();
                            // Gson turns JSON numbers inside an untyped list into Double, which is
                            // why these casts succeed.
                            latLng = new LatLng((Double) locations.get(1), (Double) locations.get(0));
                            addMark(latLng);
                        } else {
                            latLng = null;
                        }
                    } catch (Exception e) {
                        // Any parse or cast failure leaves latLng null, so the no-location dialog
                        // is shown below.
                        e.printStackTrace();
                    }
                    if (latLng == null) {
                        if (!isFinishing()) {
                            showDialog();
                            tv_details.setText("暂无");
                        }
                    } else {
                        // Two legs are measured: start to driver, and driver to destination.
                        String latLng1Str = getDrivingDistance(startLatlon, latLng);
                        String latLng2Str = getDrivingDistance(latLng, endLatlon2);
                        if (!TextUtils.isEmpty(latLng1Str) && !TextUtils.isEmpty(latLng2Str)) {
                            // The string resource is formatted with both distances, then parsed as
                            // HTML so its markup is rendered.
                            tv_details.setText(Html.fromHtml(String.format(getString(R.string.driving_journey), latLng1Str, latLng2Str)));
                        } else {
                            // INVISIBLE keeps the text's layout space while hiding it when either
                            // distance could not be computed.
                            tv_details.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }, 200);
        }
    }

}
