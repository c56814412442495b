package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.core.GsonProvider;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final ApiClient instance = new ApiClient();
    /**
     * LazyKt.lazy defaults to synchronized initialization, so each client and the service are
     * built once even when first reached from several threads.
     */
    public static final Lazy httpClient = LazyKt.lazy(TimeoutClient.INSTANCE);

    public static final Lazy loggingClient =
        LazyKt.lazy(LoggingClient.INSTANCE);

    public static final Lazy apiService = LazyKt.lazy(ServiceCreator.INSTANCE);

    public static final class TimeoutClient  extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {


        public static final TimeoutClient INSTANCE = new TimeoutClient();

        public TimeoutClient() {
            super(0);
        }

        @Override
        public final OkHttpClient  invoke() {
            // Read, write and connect each time out after 10 seconds.
            OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS);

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
            f4.e_2 loggingInterceptor = new f4.e_2.a().
                    l(f4.c_2.NONE)
                    .m("HttpLog").k(2).a();

            // newBuilder keeps the timeouts of httpClient. HeaderInterceptor is added first, so
            // the logging interceptor sees the request after it.
            return  instance.getHttpClient()
                .newBuilder().addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor).build();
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

            // The first call here also builds loggingClient and, through it, httpClient. Bodies
            // are converted with the shared Gson from GsonProvider.
            return (new  Retrofit.Builder())
                .client(loggingClientOf(ApiClient.instance))
                .baseUrl("https://api.service.example/").addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        }
    }


    public static final OkHttpClient loggingClientOf(ApiClient apiClient) {
        return apiClient.getLoggingClient();
    }

    public final OkHttpClient getLoggingClient() {
        Lazy lazy = loggingClient;
        OkHttpClient client = (OkHttpClient)lazy.getValue();
        return client;
    }

    public final ApiService getApiService() {

        Object value =  apiService.getValue();
        // Fails here, before the cast, if the lazy value is null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-apiService>(...)");

        return (ApiService) value;
    }

    public final OkHttpClient getHttpClient() {

        Lazy lazy = httpClient;
        OkHttpClient client = (OkHttpClient)lazy.getValue();
        return client;
    }


}
