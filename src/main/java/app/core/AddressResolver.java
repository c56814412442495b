/*
 * Turns an area code into a "province city area" label, falling back to the app's default_value
 * string. The province tree comes from the china_address.json asset, parsed with GsonProvider's
 * Gson and kept in the static provinces list once the parse succeeds. Each resolved label is
 * stored in addressCache, so a repeated code returns before the asset is read or the tree is
 * searched.
 */
package app.core;

import android.text.TextUtils;

import com.bolan.android.international.R;
import com.norvivel.zysx.App;
import com.norvivel.zysx.bean.CustomCityEntity;
import com.norvivel.zysx.bean.CustomCountryEntity;
import com.norvivel.zysx.bean.CustomProvinceEntity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddressResolver {
    public static final AddressResolver instance = new AddressResolver();
    /**
     * Null until a parse succeeds. It is written only through setProvinces, and a null parse
     * result leaves it null, so the next call parses again.
     */
    public static List<CustomProvinceEntity> provinces;
    /**
     * Unbounded and insertion-ordered. Only successful matches are stored, so an unknown code is
     * searched again on every call.
     */
    public static Map<String, String> addressCache = new LinkedHashMap();

    public final String resolveAddress(String addressCode) {
        String defaultValue = App.Companion.getInstance().getString(R.string.default_value);
        Intrinsics.checkNotNullExpressionValue(defaultValue, "App.instance.getString(R.string.default_value)");
        if (TextUtils.isEmpty(addressCode)) {
            return defaultValue;
        }
        // A code shorter than six characters never reaches the cache or the asset. For example,
        // "1101" returns the default at once.
        if (addressCode.length() < 6) {
            return defaultValue;
        }
        String cached = addressCache.get(addressCode);
        // An empty cached label counts as a miss, not a hit.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        // On every cache miss the asset text is read, even when provinces is already loaded. Empty
        // text ends the call with the default before the loaded tree is used.
        String json = AppInfo.INSTANCE.readAssetText(App.Companion.getInstance(), "china_address.json");
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            List<CustomProvinceEntity> list = provinces;
            if (list != null) {
                Intrinsics.checkNotNull(list);
            } else {
                Type type = new ProvinceListType().getType();
                List<CustomProvinceEntity> parsed = (List) GsonProvider.instance.getGson().fromJson(json, type);
                instance.setProvinces(parsed);
                list = parsed;
                if (list == null) {
                    return defaultValue;
                }
            }
            // Walks province, then city, then area, skipping null city or area lists. The first
            // area whose code equals addressCode exactly wins, and its label joins the three names
            // with single spaces.
            for (CustomProvinceEntity customProvinceEntity : list) {
                if (customProvinceEntity.getCityList() != null) {
                    for (CustomCityEntity customCityEntity : customProvinceEntity.getCityList()) {
                        if (customCityEntity.getAreaList() != null) {
                            List<CustomCountryEntity> areaList = customCityEntity.getAreaList();
                            for (CustomCountryEntity customCountryEntity : areaList) {
                                if (Intrinsics.areEqual(customCountryEntity.getCode(), addressCode)) {
                                    String address = customProvinceEntity.getName() + ' ' + customCityEntity.getName() + ' ' + customCountryEntity.getName();
                                    addressCache.put(addressCode, address);
                                    return address;
                                }
                            }
                        }
                    }
                }
            }
            return defaultValue;
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    public final void setProvinces(List<CustomProvinceEntity> provinces) {
        AddressResolver.provinces = provinces;
    }
}
