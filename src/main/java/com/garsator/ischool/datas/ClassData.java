/*
 * Wraps the list of classes under data.list; each entry has gtitle, ctitle and classesid strings.
 */
package com.garsator.ischool.datas;

import java.util.List;

/**
 * The classes a teacher teaches.
 */
public class ClassData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Middle level between the wrapper and the entries: getData().getList() reaches them, and
     * either step returns null when its field was never set.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String gtitle;
            private String ctitle;
            private String classesid;

            public String getGtitle() {
                return gtitle;
            }

            public String getCtitle() {
                return ctitle;
            }

            public String getClassesid() {
                return classesid;
            }
        }
    }
}
