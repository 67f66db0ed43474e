/*
 * Process-wide singleton that keeps the login token pair in memory and mirrors it, along with the
 * last server request time, in the "Login" SharedPreferences file. init must be called first: it
 * stores the context that every other method uses and loads the saved pair. setRefreshTokenData
 * updates memory, storage and the AppLifecycleManager login state together. forceLogout uses it to
 * clear everything before opening the logout dialog activity.
 */
package com.brareren.wiselearn.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import lifecycle.AppLifecycleManager;

import com.brareren.wiselearn.activity.DialogLoginOutActivity;

public class TokenStore {

    public Context context;
    public RefreshTokenData refreshTokenData;

    public AppLifecycleManager loginStateObservable;

    private TokenStore() {
    }

    public static TokenStore getTokenStore() {
        return SingleTokenStore.INSTANCE;
    }

    public void forceLogout(boolean jumpToMainPage) {
        setRefreshTokenData(null);
        Intent intent = new Intent(context, DialogLoginOutActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getCsrfToken() {
        return refreshTokenData.getCsrf_code_value();
    }

    public RefreshTokenData getRefreshTokenData() {
        return refreshTokenData;
    }

    public long getRequestTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved.
        return sharedPreferences.getLong("request_time", 0);
    }

    public String getToken() {
        return refreshTokenData.getToken();
    }

    public void init(Context context) {
        this.context = context;
        // A repeated init keeps the in-memory pair and only replaces the context; missing keys
        // load as null.
        if (refreshTokenData == null) {
            refreshTokenData = new RefreshTokenData(
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("token", null),
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("csrf_code_value", null));
        }
        loginStateObservable = AppLifecycleManager.getInstance();
    }

    public void saveRequestTime(long serverTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("request_time", serverTime);
        editor.apply();
    }

    public void setRefreshTokenData(RefreshTokenData refreshTokenData) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null argument clears the held object in place rather than replacing it, so callers
        // holding the result of getRefreshTokenData see the cleared values.
        if (refreshTokenData == null) {
            this.refreshTokenData.setToken(null);
            this.refreshTokenData.setCsrf_code_value(null);
            editor.putString("csrf_code_value", null);
            editor.putString("token", null);
            loginStateObservable.setLoginState(false);
        } else {
            String csrfCode = refreshTokenData.getCsrf_code_value();
            String token = refreshTokenData.getToken();
            // Only non-null parts are written, so a new token with a null csrf value keeps the old
            // csrf value. The login state turns true only when a token is given.
            if (csrfCode != null) {
                this.refreshTokenData.setCsrf_code_value(csrfCode);
                editor.putString("csrf_code_value", csrfCode);
            }
            if (token != null) {
                this.refreshTokenData.setToken(token);
                editor.putString("token", token);
                loginStateObservable.setLoginState(true);
            }
        }
        // commit writes synchronously, unlike the apply in saveRequestTime.
        editor.commit();
    }

    public static class SingleTokenStore {
        public static final TokenStore INSTANCE = new TokenStore();
    }
}
