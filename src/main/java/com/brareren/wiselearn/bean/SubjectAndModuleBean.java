/*
 * Holds a list of subjects, each with an id, a name and its own list of modules, where each module
 * is an id and name pair. The modules for a subject come from getSubjects().get(i).getModules(),
 * and either list can be null.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class SubjectAndModuleBean {

    private List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class SubjectsBean {

        private String id;
        private String name;
        private List<ModulesBean> modules;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        public static class ModulesBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
