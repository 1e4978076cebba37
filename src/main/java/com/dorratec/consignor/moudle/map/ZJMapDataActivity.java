/*
 * Shows one truck's driver details and last reported position on a Baidu map. init fills
 * requestMaps from the "wxParams" intent extra, and updateUi, run from onInitBaseView, needs that
 * map already filled. updateUi fills the driver card, wires the listeners and starts loadingData,
 * which asks the server for the truck's location by licence plate. A usable reply is stored in the
 * shared _markerInfo, and addMark centres the map, draws a rotated car marker and opens an info
 * window. An empty or unparsable reply shows the tips box instead, and the refresh icon spins
 * while a request is in flight.
 */
package com.dorratec.consignor.moudle.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.TitleBar;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.http.trucks.Data;
import com.dorratec.consignor.http.trucks.GetTrucksLocationListReq;
import com.dorratec.consignor.http.trucks.GetTrucksLocationListRsp;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.utils.DoubleFormat;
import com.dorratec.consignor.utils.RoundImageTransformation;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.RatingBar;

import java.io.Serializable;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ZJMapDataActivity extends BaseTitleActivity {
    @ViewInject(R.id.logo)
    private ImageView logo;
    @ViewInject(R.id.bmapView)
    private MapView bmapView;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.ratingbar)
    private RatingBar ratingbar;
    @ViewInject(R.id.tv_score)
    private TextView tv_score;
    @ViewInject(R.id.iv_call)
    private ImageView iv_call;
    @ViewInject(R.id.switch_button)
    private LinearLayout switch_button;
    @ViewInject(R.id.top_linear_layout)
    private LinearLayout top_linear_layout;
    @ViewInject(R.id.iv_portrait)
    private RelativeLayout iv_portrait;
    /**
     * Holds whichever expand or collapse animation the switch button last loaded, so its end
     * listener can cancel that same instance.
     */
    private Animation myAnimation;
    @ViewInject(R.id.topRelative)
    private LinearLayout topRelative;
    @ViewInject(R.id.status1)
    private ImageView status1;
    @ViewInject(R.id.close_tips_warp)
    private LinearLayout close_tips_warp;//提示框
    @ViewInject(R.id.close_tips_button)
    private ImageView close_tips_button;//关闭提示框
    @ViewInject(R.id.refa_ico)
    private ImageView refa_ico;//刷新


    /**
     * Spins the view a full turn around its own centre every 500 ms, repeating without end until
     * its animation is cleared, as cleanAninIco does for the refresh icon.
     */
    @Override
    protected void startAnim(View v) {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        v.setAnimation(anim);
        anim.startNow();
    }

    /**
     * Starts the refresh icon spinning; any exception is printed and swallowed so a request can
     * still go out.
     */
    private void startAnimIco() {
        try {
            startAnim(refa_ico);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh icon spinning. It is called on every outcome of a request, including
     * success, failure, server error and the tips box.
     */
    private void cleanAninIco() {
        try {
            refa_ico.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last known truck position and how to draw it. loadingData fills it from the server reply;
     * addMark and updateBaidumapInfowindown read it.
     */
    public class MarkerInfo implements Serializable {
        /**
         * Marker rotation in degrees, already sign-flipped from the server's heading before it is
         * stored.
         */
        private float drc;//方向
        private LatLng latLng;
        private float zoom;//缩放等级
        /**
         * Text for the info window: the address, followed by the location time when that parses.
         */
        private String local;

        public float getDrc() {
            return drc;
        }

        public void setDrc(float drc) {
            this.drc = drc;
        }

        public float getZoom() {
            return zoom;
        }

        public void setZoom(float zoom) {
            this.zoom = zoom;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }

        public String getLocal() {
            return local;
        }

        public void setLocal(String local) {
            this.local = local;
        }
    }

    /**
     * Single shared instance that is overwritten on each successful load. Until the first load its
     * LatLng is null.
     */
    private MarkerInfo _markerInfo = new MarkerInfo();


    /**
     * Registers with EventBus, which onDestroy undoes, then binds views and sets up the title bar.
     * The WeakHandler must exist before onResume posts to it, and updateUi runs last so every view
     * is bound.
     */
    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        x.view().inject(this);
        // Looks bmapView up again directly after injection; both assign the same view id.
        bmapView = (MapView) findViewById(R.id.bmapView);
        getTitleBar().setTitle("运输车辆详情");
        getTitleBar().getLeftText().setPadding(TitleBar.dip2px(16), 0, 0, 0);//文字 左边距
        getTitleBar().setLeftText("关闭");
        getTitleBar().setLeftImageDrawable(null);
        bmapView.showZoomControls(false);// 不显示缩放控件
        weakHandler = new WeakHandler();
        updateUi();
    }

    @Override
    protected int getContentView() {
        return R.layout.map_zj;
    }

    @Override
    public void onRetryConnect() {
    }

    @Override
    protected void init() {
        // The cast assumes the extra is a HashMap<String, String>. A missing extra leaves
        // requestMaps null, and updateUi then returns early.
        requestMaps = (HashMap<String, String>) getIntent().getSerializableExtra("wxParams");
    }

    /**
     * Start and end coordinates looked up by area id in updateUi; they stay null if that lookup or
     * anything before it throws.
     */
    private LatLng startLatlon = null;
    private LatLng endLatlon2 = null;


    private HashMap<String, String> requestMaps = new HashMap<String, String>();
    /**
     * Created in onInitBaseView; onResume and onPause post to it.
     */
    private WeakHandler weakHandler = null;

    /**
     * Wires the listeners and fills the driver card from requestMaps. Every step sits in one try
     * block, so the first exception skips everything after it. For example, an sjScore of "abc"
     * makes parseFloat throw, which leaves the score text and both coordinates unset.
     */
    private void updateUi() {
        try {
            // The refresh icon reloads using the same plate taken from requestMaps.
            refa_ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        loadingData(requestMaps.get("sjLicensePlate"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            close_tips_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close_tips_warp.setVisibility(View.GONE);
                }
            });


            // The refresh and tips-close listeners are set before this check; every other
            // listener, and the first load, need a non-empty map.
            if (requestMaps == null || requestMaps.size() <= 0) {
                return;
            } else {
                // Tapping any marker rebuilds the info window from _markerInfo instead of using
                // the default marker handling; returning true marks the click as consumed.
                BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        bmapView.getMap().hideInfoWindow();
                        updateBaidumapInfowindown();
                        return true;
                    }
                };
                bmapView.getMap().setOnMarkerClickListener(markerClickListener);


                BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        // The catch covers a map move that finishes before any location has
                        // loaded, when _markerInfo has no LatLng and building the window throws.
                        try {
                            bmapView.getMap().hideInfoWindow();
                            updateBaidumapInfowindown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                bmapView.getMap().setOnMapStatusChangeListener(mapStatusListener);

                // Toggles the top panel. The expand flag flips only when an animation ends, so a
                // tap during the animation loads the same direction again.
                switch_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // expand starts true, so the first tap plays the collapse animation.
                        if (!expand) {
                            //展开
                            myAnimation = AnimationUtils.loadAnimation(ZJMapDataActivity.this, R.anim.expand);
                            myAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                    topRelative.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // Cancelling at the end releases the finished animation;
                                    // expand changes only afterwards.
                                    if (myAnimation != null) {
                                        myAnimation.cancel();
                                    }
                                    expand = true;
                                }
                            });
                            top_linear_layout.startAnimation(myAnimation);
                        } else {
                            //收起
                            myAnimation = AnimationUtils.loadAnimation(ZJMapDataActivity.this, R.anim.collapse);
                            myAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    topRelative.setVisibility(View.GONE);
                                    if (myAnimation != null) {
                                        myAnimation.cancel();
                                    }
                                    expand = false;
                                }
                            });

                            top_linear_layout.startAnimation(myAnimation);
                        }

                    }
                });
                // The first location request starts here, after the map listeners are set, so its
                // marker and camera move are handled by them.
                loadingData(requestMaps.get("sjLicensePlate"));


                StringBuffer sbIvPortrait = new StringBuffer();
                sbIvPortrait.append(requestMaps.get("sjLogo"));
                // With no logo URL, the round transform is skipped and the default face image is
                // loaded directly.
                if (!TextUtils.isEmpty(requestMaps.get("sjLogo"))) {
                    Picasso.with(this).load(sbIvPortrait.toString()).transform(new RoundImageTransformation())
                            .resize(450, 450)
                            .placeholder(R.mipmap.face2)
                            .error(R.mipmap.face2)
                            .into(logo);
                } else {
                    Picasso.with(this).load(R.mipmap.face2)
                            .resize(450, 450)
                            .into(logo);
                }
                // The second setText below replaces this one, so the label ends up as
                // sjUsername·sjLicensePlate.
                tv_name.setText(requestMaps.get("username"));
                StringBuffer sbName = new StringBuffer();
                sbName.append(requestMaps.get("sjUsername"));
                sbName.append("·");
                sbName.append(requestMaps.get("sjLicensePlate"));
                tv_name.setText(sbName.toString());

                StringBuffer sbOrder = new StringBuffer();
                sbOrder.append("接单数：");
                // An absent or empty order count shows as "0", so the text reads as "接单数：0单".
                sbOrder.append(TextUtils.isEmpty(requestMaps.get("sjorderNum")) ? "0" : requestMaps.get("sjorderNum"));
                sbOrder.append("单");
                tv_count.setText(sbOrder.toString());


                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + requestMaps.get("sjMobile")));
                        // The dial screen needs no permission, so it is opened directly.
                        startActivity(intent);
                    }
                });

                // Only statuses "1" and "2" change the badge; any other value keeps the layout's
                // image.
                if ("1".equals(requestMaps.get("sjStatus"))) {
                    status1.setImageResource(R.mipmap.shi_hui);
                } else if ("2".equals(requestMaps.get("sjStatus"))) {
                    status1.setImageResource(R.mipmap.certification);
                }


                // A missing or empty score shows zero stars; a score such as "4.5" sets 4.5 stars.
                float score = 0;
                if (TextUtils.isEmpty(requestMaps.get("sjScore"))) {
                    score = 0;
                } else {
                    score = Float.parseFloat(requestMaps.get("sjScore"));
                }
                ratingbar.setStar(score);
                tv_score.setText(getStr(requestMaps.get("sjScore"), "0"));

                // Each lookup returns an array read as [latitude, longitude]; Double.valueOf
                // throws on a non-numeric entry, which the outer catch absorbs.
                String[] lat1andLon1 = AreaDao.getLatandLonId(getStr2(requestMaps.get("startAddressAreaId"), requestMaps.get("startAddressId")));
                String[] lat2andLon2 = AreaDao.getLatandLonId(getStr2(requestMaps.get("endAddressAreaId"), requestMaps.get("endAddressId")));

                startLatlon = new LatLng(Double.valueOf(lat1andLon1[0]), Double.valueOf(lat1andLon1[1]));
                endLatlon2 = new LatLng(Double.valueOf(lat2andLon2[0]), Double.valueOf(lat2andLon2[1]));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the panel's initial visible state; only the switch button animations change it.
     */
    private boolean expand = true;//默认是展开的


    /**
     * Last info window shown; each call to updateBaidumapInfowindown replaces it.
     */
    private InfoWindow mInfoWindow;

    /**
     * Builds a fresh info window from _markerInfo and shows it at the marker position. The method
     * throws if no location has loaded yet, because getLatLng() is then null.
     */
    private void updateBaidumapInfowindown() {
        //infoWindow窗体
        View view = LayoutInflater.from(ZJMapDataActivity.this).inflate(R.layout.info_winodw, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView myTextView = (TextView) view.findViewById(R.id.text);
        myTextView.setText(TextUtils.isEmpty(_markerInfo.getLocal()) ? "" : _markerInfo.getLocal());
        // Copies the stored coordinate into a new LatLng for the window anchor.
        final LatLng mLatlng = new LatLng(_markerInfo.getLatLng().latitude, _markerInfo.getLatLng().longitude);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bmapView.getMap().hideInfoWindow();
            }
        });
        // The -150 y offset shifts the window on the screen relative to the anchor point.
        mInfoWindow = new InfoWindow(view, mLatlng, -150);
        bmapView.getMap().showInfoWindow(mInfoWindow);
    }


    /**
     * Returns the straight-line distance in kilometres, formatted by DoubleFormat. For example,
     * 12345 m from DistanceUtil becomes "12.345" before formatting. Either point null, or any
     * exception, yields an empty string.
     */
    private String getDrivingDistance(LatLng startLatlon, LatLng endLatlon2) {
        String newdistance = "";
        String distance = "";
        if (startLatlon == null || endLatlon2 == null) {
            return newdistance;
        }
        try {
            distance = String.valueOf(DistanceUtil.getDistance(
                    startLatlon, endLatlon2) / 1000);
            newdistance = DoubleFormat.convert(distance);
        } catch (Exception e) {
            e.printStackTrace();
            newdistance = "";
        }
        return newdistance;
    }


    /**
     * Unregisters from EventBus and ends the MapView's lifecycle along with the activity's.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        bmapView.onDestroy();
    }

    /**
     * Forwards resume to the MapView, then shows it 900 ms later through the WeakHandler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bmapView.setVisibility(View.VISIBLE);
            }
        }, 900);
    }

    /**
     * Forwards pause to the MapView and hides it 900 ms later. A quick pause and resume each post
     * their own change, and the one posted last runs last.
     */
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


    /**
     * Stops the spinner and shows the tips box; it is used whenever a reply has no usable
     * location.
     */
    private void showDialog() {
        cleanAninIco();
        close_tips_warp.setVisibility(View.VISIBLE);//显示弹窗
    }

    /**
     * Requires _markerInfo to hold a position; the camera animates to it at the stored zoom.
     */
    private void addMark() {
        //设置中心点
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(_markerInfo.getLatLng()).zoom(_markerInfo.getZoom()).build());
        bmapView.getMap().animateMapStatus(mapStatusUpdate);

        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.car);
        // The car icon is drawn at the stored position, rotated by the stored drc.
        MarkerOptions option = new MarkerOptions().position(_markerInfo.getLatLng()).rotate(_markerInfo.getDrc())
                .icon(bitmap);
        bmapView.getMap().addOverlay(option);
        // Opens the address window straight away without waiting for a marker tap.
        updateBaidumapInfowindown();
    }


    /**
     * Requests the truck's location for one plate. The spinner starts and the tips box hides
     * before the call, and each callback path stops the spinner again.
     */
    private void loadingData(String sjLicensePlate) {
        GetTrucksLocationListReq getTrucksLocationListReq = new GetTrucksLocationListReq();
        getTrucksLocationListReq.setTimeNearby("23");
        getTrucksLocationListReq.setTrucksList(sjLicensePlate);
        startAnimIco();
        close_tips_warp.setVisibility(View.GONE);//隐藏弹窗
        // Each outcome is handled: success draws the marker or shows tips, while failure and
        // server errors stop the spinner and show a toast.
        HttpHelper.YsGetTrucks(getTrucksLocationListReq, new ServerCallBack<GetTrucksLocationListRsp>(GetTrucksLocationListRsp.class, this) {
            @Override
            public void success(final GetTrucksLocationListRsp rsp) {//返回信息中包含  Markerinfo
                cleanAninIco();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null reply, an empty data list, a null first entry or an empty lat all
                        // end in showDialog. Only the first entry in the list is used.
                        if (rsp != null) {
                            try {
                                if (rsp.getData() != null && rsp.getData().size() > 0) {
                                    Data _data = rsp.getData().get(0);
                                    if (_data == null || TextUtils.isEmpty(_data.getLat())) {
                                        showDialog();
                                        return;
                                    }
                                    double lat = Double.parseDouble(_data.getLat());
                                    double lon = Double.parseDouble(_data.getLon());
                                    // The heading is negated before it becomes the marker
                                    // rotation, so a drc of "90" turns the car icon by -90. Baidu
                                    // marker rotation runs counterclockwise, and the sign flip
                                    // turns the icon the other way. A drc or lon that does not
                                    // parse throws into the outer catch below, which then shows
                                    // the tips box.
                                    float drc = -Float.parseFloat(_data.getDrc());
                                    LatLng lng = new LatLng(lat, lon);

                                    // Zoom is fixed at 14 for every successful load.
                                    _markerInfo.setLatLng(lng);
                                    _markerInfo.setZoom(14.0f);
                                    _markerInfo.setDrc(drc);//设置方向

                                    // Starts with the address text; StringBuffer writes "null"
                                    // when getAdr() returns null.
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(_data.getAdr());
                                    // A bad utc keeps the " 定位时间：" label but drops the time. The
                                    // parsed utc is divided by 1000, so "1500" is passed as "1.5".
                                    try {
                                        sb2.append(" 定位时间：");
                                        sb2.append(TimeFormat.getTimeStr2(String.valueOf(Double.parseDouble(_data.getUtc()) / 1000d)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    _markerInfo.setLocal(sb2.toString());
                                    // Clearing first removes the previous car marker and window,
                                    // so repeated refreshes leave a single marker.
                                    bmapView.getMap().clear();
                                    addMark();
                                    cleanAninIco();
                                    return;
                                }
                                showDialog();//弹窗

                            } catch (Exception e) {
                                e.printStackTrace();
                                showDialog();//弹窗
                            }
                        } else {
                            showDialog();//弹窗
                        }

                    }
                });
            }

            // Network failure: the spinner stops on the UI thread and a retry toast is shown; the
            // previous marker stays on the map.
            @Override
            public void failure(Throwable ex, String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cleanAninIco();
                    }
                });

                Utils.showToast(ZJMapDataActivity.this, "网络异常，请重试");
            }

            // Returning false asks ServerCallBack not to use a cached reply.
            @Override
            public boolean isCache() {
                return false;
            }

            // Server-reported error: handled like a failure, with its own toast text; code, errMsg
            // and pk are not used.
            @Override
            public void svrError(int code, String errMsg, String pk) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cleanAninIco();
                    }
                });

                Utils.showToast(ZJMapDataActivity.this, "服务异常，请重试");
            }
        });
    }
}
