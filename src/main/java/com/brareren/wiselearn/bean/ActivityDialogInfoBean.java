/*
 * Wraps a single dialog object with a string id, image and link URL; when the dialog key is
 * absent, getDialog returns null.
 */
package com.brareren.wiselearn.bean;

public class ActivityDialogInfoBean {

    private DialogBean dialog;

    public DialogBean getDialog() {
        return dialog;
    }

    public static class DialogBean {

        private String id;
        private String img;
        private String linkurl;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
