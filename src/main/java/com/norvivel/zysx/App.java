/*
 * Sets up the process-wide application state. attachBaseContext applies the stored locale to the
 * base context before onCreate runs. getResources then serves either the base resources or a
 * cached copy built for the locale configuration, and clearResourcesCache drops that copy.
 * onCreate publishes the instance and a main-thread Handler through Companion, then runs the
 * router, image loader, device-id, language, refresh-layout and other initializers in a fixed
 * sequence, and finally registers an activity lifecycle observer. The static createHeader and
 * createFooter methods build the default pull-to-refresh header and footer that
 * setupRefreshLayouts installs.
 */
package com.norvivel.zysx;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.RouteTables;
import com.bolan.android.international.R;
import com.norvivel.zysx.sdk.OaidSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import core.CoreInitializer;

import ext.ContextExt;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import language.LanguageManager;

import startup.ActivityLifecycleObserver;
import startup.DataInitializer;
import startup.EarlyInitializer;
import startup.ServiceInitializer;
import startup.TaskInitializer;

import app.core.ByteArrayDecoder;
import app.core.WebViewHelper;

public final class App extends Application {
    /**
     * Holds a Handler on the main looper, assigned in onCreate through Companion; it is null until
     * then.
     */
    public static Handler mainHandler = null;
    public static final Companion Companion = new Companion(null);
    /**
     * Caches the Resources built by createConfigurationContext in getResources;
     * clearResourcesCache resets it to null so the next call rebuilds it.
     */
    public Resources overrideResources;

    /**
     * Assigned in onCreate; Companion.getInstance throws if this is read before then.
     */
    public static App instance;

    /**
     * The locale is loaded from the incoming context and applied before the context is wrapped, so
     * super receives the locale-aware wrapper rather than the raw base.
     */
    @Override
    public void attachBaseContext(Context base) {
        LanguageManager languageManager = LanguageManager.INSTANCE;

        languageManager.applyLocale(languageManager.loadLocale(base));
        base = languageManager.wrapContext(base);

        super.attachBaseContext(base);
    }

    /**
     * OaidSdk is handed OaidCallback.INSTANCE, which normalizes the received identifier and stores
     * it in DeviceInfo.
     */
    public final void initOaid() {
        new OaidSdk(OaidCallback.INSTANCE).getOaid(this);
    }

    /**
     * Runs first in onCreate, so the routes are registered before any activity calls ARouter
     * inject.
     */
    public final void initSdk() {
        ARouter.init(this);
        // Dex scanning finds no route tables here, so arouter-api's own and the app's generated ones
        // are registered by name.
        RouteTables.register("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app");
    }

    public final void initImageLoader() {
        // Animated images: ImageDecoder on API 28+, otherwise the GIF decoder
        ImageLoader imageLoader = new ImageLoader.Builder(this).componentRegistry(new ComponentRegistry.Builder().add(Build.VERSION.SDK_INT >= 28 ? new ImageDecoderDecoder(this) : new GifDecoder())
                .add(new ByteArrayDecoder(), byte[].class).build()).build();

        // Installs the loader as Coil's singleton, so Coil requests made after this use these
        // decoders; ByteArrayDecoder is registered for byte[] data.
        Coil.setImageLoader(imageLoader);
    }


    /**
     * The creators are static defaults on SmartRefreshLayout, so they are used for layouts created
     * after this call.
     */
    public final void setupRefreshLayouts() {

        // The header lambda captures App.this so the background colour is resolved from the
        // application rather than from the layout's context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createHeader(App.this, context, layout));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createFooter(context, layout));
    }

    /**
     * The Boolean in the pair picks the path. When it is true, the result comes from
     * createConfigurationContext(config), built on the first call and reused from
     * overrideResources afterward. When it is false, the base context's resources are returned
     * unchanged.
     */
    @Override
    public Resources getResources() {
       LanguageManager languageManager = LanguageManager.INSTANCE;

        Context baseContext = getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");

       Pair<Configuration, Boolean> localeConfiguration = languageManager.getLocaleConfiguration(baseContext);
       Configuration config = localeConfiguration.component1();
        boolean changed = localeConfiguration.component2();


       Resources result;
        // Resources for the overridden configuration are created once and cached
        if (changed) {
            Resources current = this.overrideResources;
            // A cached instance is reused without comparing it with the new config; only
            // clearResourcesCache forces the next call to rebuild it for the current locale.
            if (current == null) {
                Context updated = createConfigurationContext(config);
                current = updated.getResources();
                this.overrideResources = current;
                result = current;
                Intrinsics.checkNotNullExpressionValue(current, "createConfigurationConte\u2026s.also { resources = it }");

            }else{
                result = current;
            }

        }else {

             Resources base = getBaseContext().getResources();
             Intrinsics.checkNotNullExpressionValue(base, "baseContext.resources");
             result = base;
        }
        return result;
    }

    public final void clearResourcesCache() {
        overrideResources = null;
    }

    /**
     * The instance and main handler are set before any initializer runs. The initializer calls
     * then run strictly in the order written.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Companion.setInstance(this);
        Companion.setMainHandler(new Handler(Looper.getMainLooper()));

        WebViewHelper.utils.initDataDirectorySuffix();

        // Turns off remote debugging of WebView contents for every WebView in the app process.
        WebView.setWebContentsDebuggingEnabled(false);

        initSdk();
        initImageLoader();
        EarlyInitializer.INSTANCE.init();
        initOaid();
        LanguageManager.INSTANCE.init(this);
        setupRefreshLayouts();
        ServiceInitializer.INSTANCE.init();
        CoreInitializer.INSTANCE.init();
        DataInitializer.INSTANCE.init();
        TaskInitializer.INSTANCE.init();

        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
    }


    /**
     * Gives static access to the application object and handler. Both setters reject null, and
     * getInstance throws an uninitialized-property exception instead of returning null.
     */
    public static final class Companion {
        public final App getInstance() {
            App instance = App.instance;
            if (instance != null) {
                return instance;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setMainHandler(Handler handler) {
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            mainHandler = handler;
        }

        public final void setInstance(App app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            instance = app;
        }


        public Companion() {
        }

        /**
         * This overload is the one the static Companion field calls, passing null for the marker.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Enabling header translation makes the content move down with the header while it is pulled.
     * The background uses bg_color resolved from the application.
     */
    public static final RefreshHeader createHeader(App app, Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        layout.setEnableHeaderTranslationContent(true);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundColor(ContextExt.getColorCompat(app, R.color.bg_color));
        return header;
    }

    /**
     * The layout parameter is only null-checked; the footer takes its colour from the context it
     * is created in.
     */
    public static final RefreshFooter createFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "$noName_1");
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setBackgroundColor(ContextExt.getColorCompat(context, R.color.bg_color));
        return footer;

    }

}
