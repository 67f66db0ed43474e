// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
// (not served by any registry): only its play modes. PLAY_MODEL_LIST (the default) stops after the
// last track; PLAY_MODEL_LIST_LOOP goes on with the first.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {

    public enum PlayMode {
        PLAY_MODEL_LIST,
        PLAY_MODEL_LIST_LOOP
    }
}
