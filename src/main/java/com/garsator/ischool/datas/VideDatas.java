/*
 * Lists grades under data.list, each with an int id, a title and a bl flag.
 */
package com.garsator.ischool.datas;

import java.util.List;

/**
 * Grades for video management; bl marks the selected one in the list.
 */
public class VideDatas {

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

            private int id;
            private String title;
            /**
             * bl is the only field with a setter, so list code can mark an entry selected in
             * place; keeping just one set is up to the caller.
             */
            private boolean bl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isBl() {
                return bl;
            }

            public void setBl(boolean bl) {
                this.bl = bl;
            }
        }
    }
}
