// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo (not
// served by any registry): one danmaku of a video, as sent and as listed by the server.
package com.easefun.polyvsdk.sub.danmaku.entity;

public class PolyvDanmakuInfo {

    private String vid;
    private String msg;
    /** "hh:mm:ss" into the video. */
    private String time;
    private String fontSize;
    /** "roll", "top" or "bottom". */
    private String fontMode;
    private int fontColor;

    public PolyvDanmakuInfo(String vid, String msg, String time, String fontSize, String fontMode, int fontColor) {
        this.vid = vid;
        this.msg = msg;
        this.time = time;
        this.fontSize = fontSize;
        this.fontMode = fontMode;
        this.fontColor = fontColor;
    }

    public String getVid() {
        return vid;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontMode() {
        return fontMode;
    }

    public int getFontColor() {
        return fontColor;
    }
}
