package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers route tables that arouter-compiler generated (roots, providers, interceptors) by class name, as the
 * arouter-register plugin does where dex scanning can't find them; a name with no class is logged and skipped.
 * Then the interceptor service is fetched again, since ARouter.init looked for it before any table was known.
 */
public final class RouteTables {
    public static void register(String... classNames) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : classNames) {
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        _ARouter.afterInit();
    }
}
