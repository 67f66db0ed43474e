/*
 * Read-only holder for an int status plus a nested pair of name/id records, one under subject and
 * one under module. Nothing in the class assigns a field, so an unset status reads 0 and unset
 * references read null. Callers reach the strings through getModule().getSubject() or
 * getModule().getModule() and must check each step for null.
 */
package com.brareren.wiselearn.bean;

public class IsChooseSubjectGradeBean {

    private int status;
    private ModuleBeanX module;

    public int getStatus() {
        return status;
    }

    public ModuleBeanX getModule() {
        return module;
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
}
