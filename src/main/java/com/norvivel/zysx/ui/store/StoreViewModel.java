/*
 * Holds the shop list query (name, coordinates and radius), whose fields the fragment sets. It
 * turns each page request from the FeedsModel base into a getExperienceShops call that uses those
 * fields.
 */
package com.norvivel.zysx.ui.store;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.StoreBean;

import config.StoreDefaults;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClient;

public final class StoreViewModel extends FeedsModel {

    /**
     * Empty until a search keyword arrives. The coordinates likewise start empty until the
     * fragment's onViewCreated sets them.
     */
    private String name = "";

    private String longitude = "";

    private String latitude = "";

    /**
     * Starts at the StoreDefaults radius until switchRadius replaces it.
     */
    private String radius = StoreDefaults.INSTANCE.getDefaultRadius();

    /**
     * Only page and size go to the request, together with the stored query fields. The load method,
     * direction, last item and list are ignored.
     */
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int size, StoreBean lastFeeds, List<StoreBean> body, Continuation<? super ResponseBean<List<StoreBean>>> continuation) {
        return ApiClient.INSTANCE.getApiService().getExperienceShops(getName(), page, size, getLongitude(), getLatitude(), getRadius(), continuation);
    }

    /**
     * Untyped override that casts lastFeeds and body and delegates to the typed getApi above.
     */
    @Override
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int size, Object lastFeeds, Object body, Continuation continuation) {
        return getApi(loadMethod, loadDirectionUp, page, size, (StoreBean) lastFeeds, (List) body, continuation);
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getRadius() {
        return this.radius;
    }

    /**
     * Rejects null through Intrinsics, so latitude can never be set to null.
     */
    public void setLatitude(String latitude) {
        Intrinsics.checkNotNullParameter(latitude, "<set-?>");
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Intrinsics.checkNotNullParameter(longitude, "<set-?>");
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
