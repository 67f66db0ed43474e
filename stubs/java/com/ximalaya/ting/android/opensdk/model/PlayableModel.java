// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.model.PlayableModel (not
// served by any registry): the base of the things the player plays (here only Track).
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
}
