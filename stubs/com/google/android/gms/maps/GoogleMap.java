// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps): a map that draws nothing but
// keeps what the app puts on it (markers, polylines, map type),
// its camera and its listeners. Camera moves are reported to the camera-move listener on the main
// looper; an animation lands (or is cancelled by the next camera move) there too. The owning
// MapView turns a tap into a marker or map click and a drag into a pan. Camera maths is Web
// Mercator with 256dp tiles, zoom 2 to 21. getPolylines is not an SDK member: it lets tests read
// the route the app drew.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256.0;
    private static final double MARKER_HIT_DP = 24.0;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextMarkerId;
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraMoveListener onCameraMoveListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * Like the SDK, enabling the my-location layer needs a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(this);
        handler.post(this::notifyCameraMove);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        cancelAnimation();
        pendingCallback = callback;
        pendingAnimation = () -> {
            pendingAnimation = null;
            pendingCallback = null;
            camera = update.apply(this);
            notifyCameraMove();
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.post(pendingAnimation);
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Nothing is rendered, so the map counts as loaded on the next turn of the main looper.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    /**
     * A tap at view pixel (x, y): the topmost visible marker within 24dp takes it (the default for
     * an unhandled marker click centres the camera on it), else the map click listener gets the
     * point.
     */
    void onTap(float x, float y) {
        double hit = MARKER_HIT_DP * density();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] p = toScreen(marker.getPosition());
            if (marker.isVisible() && Math.hypot(p[0] - x, p[1] - y) <= hit) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /**
     * A drag by (dx, dy) pixels, positive when the finger moves left/up, pans the camera the same
     * way. Returns false when gestures are off.
     */
    boolean onDrag(float dx, float dy) {
        if (!uiSettings.isAllGesturesEnabled()) {
            return false;
        }
        cancelAnimation();
        double size = worldSize(camera.zoom);
        double[] center = project(camera.target, size);
        camera = CameraPosition.fromLatLngZoom(unproject(center[0] + dx, center[1] + dy, size), camera.zoom);
        notifyCameraMove();
        return true;
    }

    /**
     * Drops pending animations and notifications without calling their callbacks.
     */
    void release() {
        handler.removeCallbacksAndMessages(null);
        pendingAnimation = null;
        pendingCallback = null;
    }

    float zoomToFit(LatLngBounds bounds, int padding) {
        double width = Math.max(1, viewWidth() - 2 * padding);
        double height = Math.max(1, viewHeight() - 2 * padding);
        double[] ne = project(bounds.northeast, 1);
        double[] sw = project(bounds.southwest, 1);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) {
            spanX += 1;
        }
        double spanY = sw[1] - ne[1];
        double tile = TILE_DP * density();
        double zoomX = spanX > 0 ? log2(width / (tile * spanX)) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(height / (tile * spanY)) : MAX_ZOOM;
        return clampZoom((float) Math.min(zoomX, zoomY));
    }

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            CancelableCallback callback = pendingCallback;
            pendingAnimation = null;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private void notifyCameraMove() {
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    private boolean isGranted(String permission) {
        Context context = mapView.getContext();
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    // Before layout the view has no size; a 256dp square stands in (the SDK would throw for
    // newLatLngBounds with padding there).
    private int viewWidth() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : (int) (TILE_DP * density());
    }

    private int viewHeight() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : (int) (TILE_DP * density());
    }

    private double worldSize(float zoom) {
        return TILE_DP * density() * Math.pow(2, zoom);
    }

    private double[] toScreen(LatLng point) {
        double size = worldSize(camera.zoom);
        double[] p = project(point, size);
        double[] c = project(camera.target, size);
        double dx = p[0] - c[0];
        // The shorter way round the world.
        if (dx > size / 2) {
            dx -= size;
        } else if (dx < -size / 2) {
            dx += size;
        }
        return new double[]{viewWidth() / 2.0 + dx, viewHeight() / 2.0 + p[1] - c[1]};
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize(camera.zoom);
        double[] c = project(camera.target, size);
        return unproject(c[0] + x - viewWidth() / 2.0, c[1] + y - viewHeight() / 2.0, size);
    }

    private static double[] project(LatLng point, double size) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng unproject(double x, double y, double size) {
        double lng = x / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
