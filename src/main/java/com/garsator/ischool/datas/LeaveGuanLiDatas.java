/*
 * Holds one leave request to manage: who asked, the teacher, the int type and state codes, and
 * three time strings.
 */
package com.garsator.ischool.datas;

/**
 * Leave requests to manage; leavetype 0 is sick leave, state 0 pending, 1 approved, else refused.
 */
public class LeaveGuanLiDatas {

    public static class DataBean {

        private int id;
        private String nickname;
        private String tname;
        /**
         * leavetype and state are ints here, unlike the string codes in LeaveListDatas, so compare
         * them with 0 and 1 rather than "0" and "1".
         */
        private int leavetype;
        /**
         * Any value other than 0 or 1, such as 2, counts as refused.
         */
        private int state;
        private String startime;
        private String endtime;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTname() {
            return tname;
        }

        public int getLeavetype() {
            return leavetype;
        }

        public int getState() {
            return state;
        }

        public String getStartime() {
            return startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
