// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.PolyvBitRate (not served by any registry):
// the two bit-rate codes the app passes to setVid and changeBitRate.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0),
    liuChang(1);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
