// Stand-in for Qiyu customer service's ConsultSource (SDK not served): where a chat was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;
    public boolean isSendProductonRobot;
    public String prompt;
    public String VIPStaffAvatarUrl;
    public String vipStaffName;
    public String vipStaffWelcomeMsg;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
