/*
 * Describes one nested result made of sections. The outer object holds a single DataBean, which
 * holds a banner list, a psychological section, an fm section, an article list and a meditation
 * list. Reading any leaf means walking this chain, for example
 * getData().getFm().getRecommend().get(0).getTitle(), and each step returns null if that level was
 * never filled. All nested types are static, so each can be created without an outer instance, and
 * every field is read-only through its getter.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class RecreationBean {

    /**
     * data is the only top-level field and every section hangs off it, so a null here means no
     * section is available at all.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        /**
         * psychological and fm are single objects while banner, article and meditation are lists,
         * so the two kinds need different null and empty checks.
         */
        private PsychologicalBean psychological;
        private FmBean fm;
        private List<ArticleBean> article;
        private List<MeditationBean> meditation;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public PsychologicalBean getPsychological() {
            return psychological;
        }

        public FmBean getFm() {
            return fm;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public List<MeditationBean> getMeditation() {
            return meditation;
        }

        public static class ArticleBean {

            private String title;
            /**
             * hits is a String, so any count display or sort by it must parse it first.
             */
            private String hits;
            private String image;
            private String link;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getHits() {
                return hits;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getId() {
                return id;
            }
        }

        public static class BannerBean {

            /**
             * Each banner pairs one linkurl String with one img String; both read null if absent.
             */
            private String linkurl;
            private String img;

            public String getLinkurl() {
                return linkurl;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Splits into two lists of different shapes: AlbumBean entries carry pic and album_id,
         * while RecommendBean entries carry fm_id, pic and title.
         */
        public static class FmBean {

            private List<AlbumBean> album;
            private List<RecommendBean> recommend;

            public List<AlbumBean> getAlbum() {
                return album;
            }

            public List<RecommendBean> getRecommend() {
                return recommend;
            }

            public static class AlbumBean {

                private String pic;
                private String album_id;

                public String getPic() {
                    return pic;
                }

                public String getAlbum_id() {
                    return album_id;
                }
            }

            public static class RecommendBean {

                private String fm_id;
                private String pic;
                private String title;

                public String getFm_id() {
                    return fm_id;
                }

                public String getPic() {
                    return pic;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class MeditationBean {

            /**
             * MeditationBean has the same four fields as PsychologicalBean.ListBean, except that
             * it carries an id where the other carries link_url.
             */
            private String title;
            private String count;
            private String pic_url;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getId() {
                return id;
            }
        }

        public static class PsychologicalBean {

            private List<ListBean> list;
            /**
             * more is a single String stored beside the list, separate from any entry in it.
             */
            private String more;

            public List<ListBean> getList() {
                return list;
            }

            public String getMore() {
                return more;
            }

            public static class ListBean {

                private String title;
                private String count;
                private String pic_url;
                private String link_url;

                public String getTitle() {
                    return title;
                }

                public String getCount() {
                    return count;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public String getLink_url() {
                    return link_url;
                }
            }
        }
    }
}
