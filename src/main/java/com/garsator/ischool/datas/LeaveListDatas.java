/*
 * Describes a student's leave requests, one ListBean each with an int id, string codes and three
 * time strings.
 */
package com.garsator.ischool.datas;

/**
 * A student's own leave requests; leavetype "0" is sick leave, state "0" pending, "1" approved.
 */
public class LeaveListDatas {

    /**
     * DataBean has no fields of its own and only nests ListBean.
     */
    public static class DataBean {

        public static class ListBean {

            private int id;
            /**
             * leavetype and state are strings, so test them with "0".equals(state); state == 0
             * does not compile, and "0" == state compares references.
             */
            private String leavetype;
            private String state;
            private String startime;
            private String endtime;
            private String addtime;

            public int getId() {
                return id;
            }

            public String getLeavetype() {
                return leavetype;
            }

            public String getState() {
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
}
