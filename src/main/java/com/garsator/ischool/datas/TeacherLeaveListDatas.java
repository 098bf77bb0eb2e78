/*
 * Describes a teacher's leave requests with int type and state codes and three time strings.
 */
package com.garsator.ischool.datas;

/**
 * A teacher's own leave requests; leavetype 0 is sick leave, state 0 pending, 1 approved.
 */
public class TeacherLeaveListDatas {

    public static class DataBean {

        /**
         * Uses int codes as LeaveGuanLiDatas does, but this entry has no id field, so a row cannot
         * be matched to a request by id.
         */
        private int leavetype;
        private int state;
        private String startime;
        private String endtime;
        private String addtime;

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
