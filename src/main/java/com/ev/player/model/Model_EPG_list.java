/*
 * Holds a channel's programme guide as Gson reads it, with each entry's name, start and end text
 * and a time-shift flag.
 */
package com.ev.player.model;

import java.util.List;

/**
 * A channel's programme guide: {"epglist":[{"name","startime","endtime","timeShift"}]}, times as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Model_EPG_list {

    /**
     * Gson maps JSON keys to these field names, so "startime" must keep the spelling used in the
     * JSON.
     */
    public List<EpglistBean> epglist;

    public List<EpglistBean> getEpglist() {
        return epglist;
    }

    public static class EpglistBean {
        public String name;
        public String startime;
        public String endtime;
        /**
         * Set per programme from the entry's "timeShift" value; it stays false when the key is
         * absent.
         */
        public boolean timeShift;

        public String getName() {
            return name;
        }

        public String getStartime() {
            return startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public boolean isTimeShift() {
            return timeShift;
        }
    }
}
