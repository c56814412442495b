/*
 * Builds, once per JVM, a Retrofit service whose calls go through OkHttp clients built in two
 * layers. TimeoutClient makes the base client with 10-second timeouts and an optional host
 * redirect. LoggingClient copies it and adds HeaderInterceptor. ServiceCreator wraps that copy
 * with Gson conversion against a fixed base URL.
 */
package app.network;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.core.GsonProvider;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final ApiClient instance = new ApiClient();
    /**
     * INSTANCE and Companion point to the same object as instance, so any of the three names
     * reaches the same getters.
     */
    public static final ApiClient INSTANCE = instance;
    public static final ApiClient Companion = instance;
    /**
     * LazyKt.lazy defaults to synchronized initialization, so each client is built once even when
     * first reached from several threads. The service is built once, when the class is first used.
     */
    public static final Lazy httpClient = LazyKt.lazy(TimeoutClient.INSTANCE);

    public static final Lazy loggingClient =
        LazyKt.lazy(LoggingClient.INSTANCE);

    /**
     * Runs during class initialization, after the two Lazy fields above are set; placed above
     * them, ServiceCreator would read a null loggingClient.
     */
    public static final ApiService apiService = ServiceCreator.INSTANCE.invoke();

    public static ApiClient getInstance() {
        return instance;
    }

    public static ApiService service() {
        return apiService;
    }

    public static ApiService apiService() {
        return apiService;
    }

    /**
     * As a Function0, LazyKt.lazy calls invoke once to build the client; super(0) gives the
     * lambda's arity of zero.
     */
    public static final class TimeoutClient  extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {


        public static final TimeoutClient INSTANCE = new TimeoutClient();

        public TimeoutClient() {
            super(0);
        }

        @Override
        public final OkHttpClient  invoke() {
            OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS);

            // The system property zysx.backend (e.g. http://127.0.0.1:8080/) sends every request to
            // that server: scheme, host and port are replaced, path and query kept.
            String backend = System.getProperty("zysx.backend");
            if (backend != null && !backend.isEmpty()) {
                // HttpUrl.get throws IllegalArgumentException on a malformed string, so a bad
                // property makes building the client fail.
                HttpUrl target = HttpUrl.get(backend);
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme(target.scheme())
                                .host(target.host()).port(target.port()).build())
                        .build()));
            }

            return builder.build();
        }

    }

    public static final class LoggingClient extends Lambda<OkHttpClient> implements Function0<OkHttpClient>{
        public static final LoggingClient INSTANCE = new LoggingClient();

        public LoggingClient() {
            super(0);
        }

        @Override
        public final OkHttpClient  invoke() {
            // newBuilder keeps the timeouts and interceptors of httpClient.
            return  instance.getHttpClient()
                .newBuilder().addInterceptor(new HeaderInterceptor()).build();
        }
    }


    public static final class ServiceCreator  extends Lambda<ApiService> implements Function0<ApiService>{
        public static final ServiceCreator INSTANCE = new ServiceCreator();

        public ServiceCreator() {
            super(0);
        }

        @Override
        public final ApiService invoke() {
            Gson gson = GsonProvider.instance.getGson();

            // Retrofit requires the base URL to end in "/", and relative paths in ApiService
            // resolve against it.
            return (new  Retrofit.Builder())
                .client(ApiClient.instance.getLoggingClient())
                .baseUrl("https://api.service.example/").addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        }
    }


    public final OkHttpClient getLoggingClient() {
        // The first call also forces httpClient, because LoggingClient builds on getHttpClient.
        return (OkHttpClient) loggingClient.getValue();
    }

    public final ApiService getApiService() {
        return apiService;
    }

    public final OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClient.getValue();
    }


}
