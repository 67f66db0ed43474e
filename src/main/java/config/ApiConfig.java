package config;

/**
 * Server settings. The debug server switch on the login screens writes baseUrl.
 */
public class ApiConfig {

    /**
     * Base of every server URL: Retrofit's base, and the start of the URLs built by hand
     * (MyApplication.getBaseUrl()). The token interceptor sends Retrofit requests to this host.
     */
    public static String baseUrl = "http://api.example/";

    /**
     * When true the order screen offers no WeChat Pay.
     */
    public static boolean hideWxPay = false;
}
