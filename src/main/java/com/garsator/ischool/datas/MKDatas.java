/*
 * Carries a course video reply: raw status and msg strings plus one DataBean with the title,
 * teacher, category, cover, url, two synopses, price and isbuy.
 */
package com.garsator.ischool.datas;

/**
 * A course video; the list screen reads the items alone, the detail screen the whole reply.
 */
public class MKDatas {

    /**
     * status is kept as the raw string, and nothing here treats "0" as success the way
     * BaseBean.isSuccess does, so the reader checks it.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String teacher;
        private String ptname;
        private String cover;
        private String url;
        private String synopsis;
        private String tsynopsis;
        /**
         * price is a double, so a test like price == 0 holds only for an exact zero.
         */
        private double price;
        private int isbuy;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getPtname() {
            return ptname;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getTsynopsis() {
            return tsynopsis;
        }

        public double getPrice() {
            return price;
        }

        public int getIsbuy() {
            return isbuy;
        }
    }
}
