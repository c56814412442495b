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

/**
 * Holds the store-feed query: keyword, coordinates and radius are all sent as strings.
 */
public final class StoreViewModel extends FeedsModel {

    /**
     * Stays empty unless a search keyword is set.
     */
    private String name = "";

    private String longitude = "";

    private String latitude = "";

    /**
     * Starts at the configured default radius until switchRadius replaces it.
     */
    private String radius = (String) (Object) StoreDefaults.INSTANCE.getDefaultRadius();

    /**
     * Only i and i2 go to the request, together with the stored query fields. The load method,
     * flag, item and list are ignored.
     */
    public Object getApi(LoadMethod loadMethod, Boolean bool, int i, int i2, StoreBean storeBean, List<StoreBean> list, Continuation<? super ResponseBean<List<StoreBean>>> continuation) {
        return ApiClient.INSTANCE.getApiService().getExperienceShops(getName(), i, i2, getLongitude(), getLatitude(), getRadius(), continuation);
    }

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean bool, int i, int i2, Object obj, Object obj2, Continuation continuation) {
        // Typed bridge. Passing a non-StoreBean item or a non-List fails the cast.
        return getApi(loadMethod, bool, i, i2, (StoreBean) obj, (List) obj2, continuation);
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

    public void setLatitude(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.latitude = str;
    }

    public void setLongitude(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.longitude = str;
    }

    /**
     * Unlike the coordinate setters, setName and setRadius accept null and send it unchanged.
     */
    public void setName(String str) {
        this.name = str;
    }

    public void setRadius(String str) {
        this.radius = str;
    }
}
