/*
 * Describes a course's full structure in one read-only object: the available versions with their
 * grades, the selected version and grade as ints, a course_data holder with the course id, a flat
 * chapter_data list, and a chapter_list tree. The tree runs three levels deep, from chapter to
 * father entry to node, so a node is reached as
 * getChapter_list().get(i).getFather_list().get(j).getNode_list().get(k). Any list may be null if
 * its level was not filled.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class SynCourseInfoBean {

    /**
     * have_versions is an int, not a boolean, and it reads 0 when never filled.
     */
    private int have_versions;
    private List<VersionsBean> versions;
    private int version;
    private int grade;
    private CourseDataBean course_data;
    /**
     * chapter_data is a flat list of name and id pairs, separate from the nested chapter_list tree
     * below.
     */
    private List<ChapterDataBean> chapter_data;
    private List<ChapterListBean> chapter_list;

    public int getHave_versions() {
        return have_versions;
    }

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public int getVersion() {
        return version;
    }

    public int getGrade() {
        return grade;
    }

    public CourseDataBean getCourse_data() {
        return course_data;
    }

    public List<ChapterDataBean> getChapter_data() {
        return chapter_data;
    }

    public List<ChapterListBean> getChapter_list() {
        return chapter_list;
    }

    public static class ChapterDataBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class ChapterListBean {

        /**
         * sort is a String, so ordering chapters numerically needs parsing; compared as Strings,
         * "10" sorts before "2".
         */
        private String sort;
        private String name;
        private String id;
        private List<FatherListBean> father_list;

        public String getSort() {
            return sort;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<FatherListBean> getFather_list() {
            return father_list;
        }

        public static class FatherListBean {

            /**
             * count_node is a String kept beside node_list; nothing here checks it against the
             * size of node_list.
             */
            private String count_node;
            private String father_name;
            private String id;
            private List<NodeListBean> node_list;

            public String getCount_node() {
                return count_node;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getId() {
                return id;
            }

            public List<NodeListBean> getNode_list() {
                return node_list;
            }

            /**
             * Has the same id, pl_id, isfree and last_see fields, with matching types, as the
             * arguments of SynCourseBean's six-argument constructor. It also has question_num and
             * complete_question, which SynCourseBean takes through setters instead.
             */
            public static class NodeListBean {

                private int last_see;
                private String isfree;
                private String node_name;
                private String pl_id;
                private String id;
                private int complete_question;
                private int question_num;

                public int getLast_see() {
                    return last_see;
                }

                public String getIsfree() {
                    return isfree;
                }

                public String getNode_name() {
                    return node_name;
                }

                public String getPl_id() {
                    return pl_id;
                }

                public String getId() {
                    return id;
                }

                public int getComplete_question() {
                    return complete_question;
                }

                public int getQuestion_num() {
                    return question_num;
                }
            }
        }
    }

    public static class CourseDataBean {

        private String course_id;

        public String getCourse_id() {
            return course_id;
        }
    }

    public static class VersionsBean {

        private int id;
        private String name;
        private List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        /**
         * Grade ids are ints here, as in SubjectDetailBean's GradesEntity, but this type has no
         * constructor that takes values.
         */
        public static class GradesBean {

            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
