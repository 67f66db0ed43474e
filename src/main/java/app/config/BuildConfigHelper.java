package app.config;

/**
 * Build switches read at run time: debug (request logging, the server switch on the login
 * screens) and which server is in use. Both start off, as in a release build.
 */
public class BuildConfigHelper {

    public static boolean debug = false;
    public static boolean testServer = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        BuildConfigHelper.debug = debug;
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static void setTestServer(boolean testServer) {
        BuildConfigHelper.testServer = testServer;
    }

    /**
     * True when requests go to the test server's host instead of the production one.
     */
    public static boolean useAlternateHost() {
        return testServer;
    }
}
