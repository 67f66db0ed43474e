/*
 * Describes one subject's detail: a single img plus five lists of nested entity types, namely
 * selection, modules, course, packages and versions. Versions nest one level further, each holding
 * its own grades list. All fields are read-only through getters, and GradesEntity is the only type
 * here with a constructor that takes values. Counts and rates in CourseEntity are Strings, while
 * module, version and grade ids are ints.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class SubjectDetailBean {

    private String img;
    private List<SelectionEntity> selection;
    private List<ModulesEntity> modules;
    private List<CourseEntity> course;
    private List<PackagesEntity> packages;
    private List<VersionsEntity> versions;

    public String getImg() {
        return img;
    }

    public List<SelectionEntity> getSelection() {
        return selection;
    }

    public List<ModulesEntity> getModules() {
        return modules;
    }

    public List<CourseEntity> getCourse() {
        return course;
    }

    public List<PackagesEntity> getPackages() {
        return packages;
    }

    public List<VersionsEntity> getVersions() {
        return versions;
    }

    public static class CourseEntity {

        private String pic_url;
        private String title;
        private String desc;
        private String videos;
        private String total_videos;
        /**
         * videos, total_videos, q_num, complete_videos, complete_questions and right_rate are all
         * Strings, so any ratio or comparison must parse them first.
         */
        private String q_num;
        private String complete_videos;
        private String right_rate;
        private String complete_questions;
        private String id;
        /**
         * mid is an int while id above is a String, so the two cannot be compared without
         * conversion.
         */
        private int mid;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getComplete_videos() {
            return complete_videos;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public String getComplete_questions() {
            return complete_questions;
        }

        public String getId() {
            return id;
        }

        public int getMid() {
            return mid;
        }
    }

    public static class ModulesEntity {

        /**
         * Module ids here are ints, unlike the String ids of courses, packages and selections.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class PackagesEntity {

        private String id;
        private String title;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class SelectionEntity {

        private String pic_url;
        private String title;
        /**
         * pl_id is stored beside id; both are Strings and are kept distinct.
         */
        private String pl_id;
        private String id;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }
    }

    public static class VersionsEntity {

        private String name;
        /**
         * Grades belong to a version, so a grade list is reached through
         * getVersions().get(i).getGrades() and may be null.
         */
        private List<GradesEntity> grades;
        private int id;

        public String getName() {
            return name;
        }

        public List<GradesEntity> getGrades() {
            return grades;
        }

        public int getId() {
            return id;
        }

        public static class GradesEntity {

            private int id;
            private String name;

            /**
             * Takes name before id, the reverse of the field order. Because the two types differ,
             * a call with the arguments swapped does not compile.
             */
            public GradesEntity(String name, int id) {
                this.name = name;
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
