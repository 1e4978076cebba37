/*
 * Stand-in for the Baidu map SDK's map controller (not served by any registry): keeps the
 * overlays, the info window, the camera state and the listeners it is given, and draws nothing.
 * A camera animation "finishes" on the next pass of the main loop, when the status listener is
 * told it started and finished.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    private final List<Overlay> overlays = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private InfoWindow infoWindow;

    private MapStatus mapStatus;

    private OnMarkerClickListener markerClickListener;

    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * Removes the overlays and the info window.
     */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus from = mapStatus;
        mapStatus = update.status;
        final MapStatus to = mapStatus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mapStatusChangeListener != null) {
                    mapStatusChangeListener.onMapStatusChangeStart(from);
                    mapStatusChangeListener.onMapStatusChangeFinish(to);
                }
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }
}
