/*
 * Models a list of DataBean sections. Each section has a title and a list of AlbumBean entries
 * that carry only an album_id string. Everything is read-only and stays null unless filled from
 * outside.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class FMDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<AlbumBean> album;

        public String getTitle() {
            return title;
        }

        public List<AlbumBean> getAlbum() {
            return album;
        }

        public static class AlbumBean {

            private String album_id;

            public String getAlbum_id() {
                return album_id;
            }
        }
    }
}
