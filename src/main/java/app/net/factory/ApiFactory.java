package app.net.factory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the app's server. The base URL is the system property
 * "forum.api.url", with the app's server as its default.
 */
public class ApiFactory {
    public static final String BASE_URL = "https://api.pelvetec.example/";
    public static OkHttpClient client = new OkHttpClient();

    /**
     * Each call builds a new Retrofit, but all services share one OkHttpClient and its connection
     * pool. Retrofit rejects a base URL that does not end in "/", so an override must keep the
     * slash.
     */
    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("forum.api.url", BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
