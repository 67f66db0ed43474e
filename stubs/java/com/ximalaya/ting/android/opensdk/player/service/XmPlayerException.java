// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
// (not served by any registry): a player error.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {

    public XmPlayerException(String message) {
        super(message);
    }
}
