/*
 * Describes one video download. The eight-argument constructor fixes vid, duration, filesize,
 * q_num, bitrate, savedir, filename and deadline. title, percent, flag and selected are set later
 * through setters and can change over the item's life.
 */
package com.brareren.wiselearn.bean;

public class VideoDownloadInfo {

    private String vid;
    private String duration;
    private long filesize;
    private int q_num;
    private int bitrate;
    private String savedir;
    private String filename;
    private String deadline;
    private String title;
    private int percent;
    private int flag;
    private boolean selected;

    /**
     * Leaves every field at its default: strings null, filesize, q_num, bitrate, percent and flag
     * 0, selected false.
     */
    public VideoDownloadInfo() {
    }

    public VideoDownloadInfo(String vid, String duration, long filesize, int q_num, int bitrate, String savedir, String filename, String deadline) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.q_num = q_num;
        this.bitrate = bitrate;
        this.savedir = savedir;
        this.filename = filename;
        this.deadline = deadline;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getQ_num() {
        return q_num;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * selected is a plain flag toggled through setSelected, independent of the download fields set
     * by the constructor.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
