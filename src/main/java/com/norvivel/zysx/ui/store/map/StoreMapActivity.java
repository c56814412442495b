/*
 * Shows one store on a 2D AMap map, taking the store from the "bean" intent extra. onCreate
 * inflates the binding and then runs initView, which fills the name and address text. initView
 * then calls initMapView, which builds a MapView centred on the store's coordinates and adds a
 * titled marker. The map itself comes from a lazy that reads mapView, so it must not be resolved
 * before initMapView assigns mapView. The activity lifecycle callbacks forward to mapView whenever
 * one was created.
 */
package com.norvivel.zysx.ui.store.map;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.StoreBean;
import com.norvivel.zysx.databinding.ActivityStoreMapBinding;

import app.core.StatusBarHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationHelper;

@Route(path = "/app/storeMap")
public final class StoreMapActivity extends BaseActivity {
    // The map is only available once the MapView has been created in initMapView
    private final Lazy mapDelegate = LazyKt.lazy(new Function0<AMap>() {
        public final AMap invoke() {
            MapView mapView = StoreMapActivity.this.mapView;
            return mapView == null ? null : mapView.getMap();
        }
    });
    public ActivityStoreMapBinding binding;
    private MapView mapView;
    /**
     * Filled from the "bean" intent extra by the generated injector; while null, initView and
     * showMenu return early and no MapView is ever created.
     */
    @Autowired
    public StoreBean bean;

    private final void initListener() {
        getBinding().ivBack.setOnClickListener(view -> StoreMapActivity.this.finish());

        getBinding().ivLocation.setOnClickListener(view -> StoreMapActivity.this.showMenu());
    }

    private final void initMapView(Bundle savedInstanceState) {
        double latitude, longitude;
        // Returning here leaves mapView null, so every lifecycle forward below skips its MapView
        // call.
        if (this.bean == null) {
            return;
        }
        latitude = this.bean.getLatitude();
        longitude = this.bean.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        AMapOptions aMapOptions = new AMapOptions();
        // Camera target is the store at zoom level 15, with tilt and bearing both 0, so the map
        // opens looking straight down, north up.
        aMapOptions.camera(new CameraPosition(latLng, 15F, 0F, 0F));
        this.mapView = new MapView(StoreMapActivity.this, aMapOptions);
        // AMap needs the MapView's onCreate call, with the saved state, before the map is used;
        // onPause, onResume, onSaveInstanceState and onDestroy forward the remaining lifecycle
        // steps.
        mapView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getBinding().container.addView(mapView, params);
        String title = "";
        if (bean != null) {
            title = bean.getName();
            // A null name becomes "", which suppresses the marker below.
            if (title == null) {
                title = "";
            }
        }
        // Long names are cut for the info window: a 20-character name keeps its first 15
        // characters plus "...", giving 18.
        if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        if (!title.isEmpty()) {
            // Marker hue is 210 on the 0–360 colour wheel, a blue tone.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(
                    210f);
            MarkerOptions markerOptions = new MarkerOptions().
                    icon(bitmapDescriptor).
                    position(latLng).title(title).
                    draggable(true);
            // This is the first getMap call, made after mapView is assigned, so the lazy resolves
            // to the real map and not to null.
            AMap amap = this.getMap();
            if (amap != null) {
                Marker marker = amap.addMarker(markerOptions);
                if (marker != null) {
                    // Opens the info window right away, so the title shows without a tap on the
                    // marker.
                    marker.showInfoWindow();
                }
            }
        }
        UiSettings settings = null;
        AMap map = this.getMap();
        if (map != null) {
            settings = map.getUiSettings();
        }
        if (settings != null) {
            // Hides the on-screen zoom buttons.
            settings.setZoomControlsEnabled(false); //缩放按钮
        }
    }

    @SuppressLint("SetTextI18n")
    private final void initView(Bundle savedInstanceState) {
        // Runs before the bean check, so the status bar is styled even when no store was passed.
        StatusBarHelper.instance.resetStatusBarColor(this);
        StatusBarHelper.instance.setFullscreenLayout(this);
        if (bean == null) {
            return;
        }
        getBinding().tvName.setText(bean.getName());
        // Location and address are joined with no separator; a null part shows as the text "null".
        getBinding().tvAddress.setText(bean.getLocation() + bean.getAddress());
        initMapView(savedInstanceState);
    }

    private final void showMenu() {
        if (bean == null) {
            return;
        }
        // Hands the coordinates over as strings, with layoutAddress as the view the menu is shown
        // against.
        NavigationHelper.INSTANCE.showAddressMenu(StoreMapActivity.this, getBinding().layoutAddress,
                String.valueOf(bean.getLatitude()), String.valueOf(bean.getLongitude()));
    }

    /**
     * The lazy keeps its first result, null included, so a call made before initMapView would pin
     * the map to null for the activity's whole life.
     */
    private AMap getMap() {
        return (AMap) mapDelegate.getValue();
    }

    public final ActivityStoreMapBinding getBinding() {
        return this.binding;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView and initListener, since both read it through
        // getBinding.
        final ActivityStoreMapBinding activityStoreMapBinding = ActivityStoreMapBinding.inflate(
                this.getLayoutInflater(), this.getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(activityStoreMapBinding, "inflate(layoutInflater, decorView, false)");
        this.setBinding(activityStoreMapBinding);
        FrameLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.setContentView(root);
        this.initView(savedInstanceState);
        this.initListener();
    }

    public void onDestroy() {
        super.onDestroy();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    public void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
        }

    }

    public void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
        }

    }

    /**
     * Saves the MapView's state into outState; after a recreate, that state reaches
     * mapView.onCreate through initView.
     */
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

    }

    public final void setBinding(ActivityStoreMapBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
