/*
 * Supplies a Gson that routes every String value through StringTypeAdapter.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider {
    public static final GsonProvider instance = new GsonProvider();

    /**
     * Builds a new Gson on every call, so callers such as AddressResolver get a fresh instance
     * each time.
     */
    public final Gson getGson() {
        Gson create = new GsonBuilder().registerTypeAdapter(String.class, new StringTypeAdapter()).create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder()\n          …())\n            .create()");
        return create;
    }
}
