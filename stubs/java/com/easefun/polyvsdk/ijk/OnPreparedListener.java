// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.ijk.OnPreparedListener (not served by any
// registry): the SDK's name for ijkplayer's prepared listener.
package com.easefun.polyvsdk.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnPreparedListener extends IMediaPlayer.OnPreparedListener {
}
