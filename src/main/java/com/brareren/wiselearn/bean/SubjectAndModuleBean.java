package com.brareren.wiselearn.bean;

public class SubjectAndModuleBean {

    public static class SubjectsBean {

        private String name;

        public String getName() {
            return name;
        }

        public static class ModulesBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
