/*
 * Holds the video categories as a flat list under data, each with an int id, ptname and cover
 * strings, and a bl flag.
 */
package com.garsator.ischool.datas;

import java.util.List;

/**
 * Video categories; bl marks the selected one in the list.
 */
public class ClassificationDatas {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String ptname;
        private String cover;
        /**
         * bl is the only writable field; setBl flips one entry, and nothing here clears the
         * others, so keeping a single entry true is up to the caller.
         */
        private boolean bl;

        public int getId() {
            return id;
        }

        public String getPtname() {
            return ptname;
        }

        public String getCover() {
            return cover;
        }

        public boolean isBl() {
            return bl;
        }

        public void setBl(boolean bl) {
            this.bl = bl;
        }
    }
}
