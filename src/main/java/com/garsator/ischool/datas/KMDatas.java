package com.garsator.ischool.datas;

import java.util.List;

/**
 * Subjects of a class, or the teachers of a subject (sname or tname is set).
 */
public class KMDatas {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String sname;
            private String tname;

            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }

            public String getTname() {
                return tname;
            }
        }
    }
}
