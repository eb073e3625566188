package solnono.recharge.solnono;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's clients of its web service. Every client reads its base URL from the system property
 * "solnono.api.base", so that a run or a test points the app at a server on this machine.
 */
public class Api {

    public static final String BASE_URL_PROPERTY = "solnono.api.base";
    public static final String DEFAULT_BASE_URL = "https://recharge-provider.example/App/webservice/";

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private static ApiInterface create() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public static ApiInterface getClint() {
        return create();
    }

    /** The client of the "/Recharge/..." calls: their absolute paths resolve against the same host. */
    public static ApiInterface getdata() {
        return create();
    }

    /** The client of the offer, plan and operator look-ups. */
    public static ApiInterface getRoffer() {
        return create();
    }
}
