package com.brareren.wiselearn.device;

import com.brareren.wiselearn.application.MyApplication;

/**
 * The app's application as the test device runs it (robolectric.properties names it). On a device
 * Retrofit finds the Android platform and delivers callbacks on the main thread; it recognises the
 * platform by the VM's name, which this JVM reports otherwise, so that is settled before the app
 * builds its Retrofit.
 */
public class DeviceApplication extends MyApplication {
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, DeviceApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
