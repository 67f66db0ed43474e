/*
 * Models a practice report read from JSON: a module object naming a subject and a module, an
 * assess object with content and author, and a result list of named groups, each holding
 * per-module name, number and rate. The fields have no setters, so their values come only from
 * reflective parsing, and a missing key leaves its field null.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class AIPracticeReportBean {

    /**
     * The key module appears at three levels, and the X and XX suffixes keep the Java types apart,
     * so the inner module's name is read as getModule().getModule().getName().
     */
    private ModuleBeanX module;
    private AssessBean assess;
    private List<ResultBean> result;

    public ModuleBeanX getModule() {
        return module;
    }

    public AssessBean getAssess() {
        return assess;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        /**
         * Here the same key holds a list, unlike the single object under the top-level module.
         */
        private List<ModuleBeanXX> module;

        public String getName() {
            return name;
        }

        public List<ModuleBeanXX> getModule() {
            return module;
        }

        public static class ModuleBeanXX {

            private String name;
            /**
             * Number and rate are kept as strings, so any arithmetic on them needs a parse first.
             */
            private String number;
            private String rate;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getRate() {
                return rate;
            }
        }
    }

    public static class ModuleBeanX {

        private SubjectBean subject;
        private ModuleBean module;

        public SubjectBean getSubject() {
            return subject;
        }

        public ModuleBean getModule() {
            return module;
        }

        public static class SubjectBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class ModuleBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }

    public static class AssessBean {

        private String content;
        private String author;

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }
    }
}
