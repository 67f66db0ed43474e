// Stand-in for the Lebo screencast SDK's com.hpplay.sdk.source.browse.api.LelinkServiceInfo (not
// served by any registry): one found screencast receiver (name and id). No device search exists in
// these stand-ins, so nothing creates one at run time.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private final String uid;
    private final String name;

    public LelinkServiceInfo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
