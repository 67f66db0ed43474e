package com.brareren.wiselearn.device;

import android.content.Intent;

import com.brareren.wiselearn.activity.LoginActivity;

/** Signs in through the app's own LoginActivity (the phone comes in as the screen's "account"). */
public final class SignIn {
    private SignIn() {
    }

    public static Device as(String phone, String password) {
        Device device = new Device();
        device.start(LoginActivity.class, new Intent().putExtra("account", phone));
        device.type("et_password", password);
        device.tap("tv_login");
        return device;
    }
}
