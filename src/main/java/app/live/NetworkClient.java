package app.live;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app's one OkHttp client.
 */
public class NetworkClient {

    public static OkHttpClient client;

    /**
     * Builds the client; with debug it logs each request.
     */
    public static void initHttp(Context context, boolean debug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        if (debug) {
            builder.addInterceptor(chain -> {
                AppConfig.log("GET " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        client = builder.build();
    }
}
