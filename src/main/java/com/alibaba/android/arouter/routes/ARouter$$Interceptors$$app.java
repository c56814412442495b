package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import app.router.AuthInterceptor;

/**
 * The app's interceptor table, written by hand like the app's X$$ARouter$$Autowired injectors (kapt runs only
 * arouter-compiler's RouteProcessor here): AuthInterceptor at its priority.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, AuthInterceptor.class);
    }
}
