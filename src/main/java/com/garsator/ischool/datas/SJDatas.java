/*
 * Lists a school's lesson periods, each with a number and start and end times as strings.
 */
package com.garsator.ischool.datas;

import java.util.List;

/**
 * A school's lesson periods.
 */
public class SJDatas {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * number is a string, so sorting periods by it is lexical and puts "10" before "2".
         */
        private String number;
        private String starttime;
        private String endtime;

        public String getNumber() {
            return number;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
