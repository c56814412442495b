package app.core;

import com.norvivel.zysx.bean.CustomProvinceEntity;

import java.util.List;

/**
 * Subclassing keeps the List<CustomProvinceEntity> type argument available through getType() at
 * runtime.
 */
public final class ProvinceListType extends f3.a<List<? extends CustomProvinceEntity>> {
}
