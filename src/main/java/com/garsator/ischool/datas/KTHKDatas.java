/*
 * Describes replays, one DataBean each with a title and start and end times.
 */
package com.garsator.ischool.datas;

/**
 * Replays of an air classroom.
 */
public class KTHKDatas {

    /**
     * Start and end times are plain strings, so any ordering or formatting happens in the reader.
     */
    public static class DataBean {

        private String title;
        private String starttime;
        private String endtime;

        public String getTitle() {
            return title;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
