/*
 * Lists the lessons of one day, each entry joining a period with the subject and teacher taught in
 * it.
 */
package com.garsator.ischool.datas;

import java.util.List;

/**
 * A day's timetable of a class.
 */
public class SyllabusData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry carries the period fields of SJDatas (number, starttime, endtime) plus sname and
     * teachername.
     */
    public static class DataBean {

        private String number;
        private String sname;
        private String teachername;
        private String starttime;
        private String endtime;

        public String getNumber() {
            return number;
        }

        public String getSname() {
            return sname;
        }

        public String getTeachername() {
            return teachername;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
