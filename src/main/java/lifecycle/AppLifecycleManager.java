package lifecycle;

/**
 * Holds the app-wide login state; TokenStore sets it whenever the token is stored or cleared.
 */
public class AppLifecycleManager {

    public static final AppLifecycleManager INSTANCE = new AppLifecycleManager();

    public boolean loginState;

    private AppLifecycleManager() {
    }

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }
}
