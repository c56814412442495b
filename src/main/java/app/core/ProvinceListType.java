/*
 * Gson type token for a list of CustomProvinceEntity, used by AddressResolver to parse the address
 * asset into a typed list.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.norvivel.zysx.bean.CustomProvinceEntity;

import java.util.List;

public final class ProvinceListType extends TypeToken<List<? extends CustomProvinceEntity>> {
}
