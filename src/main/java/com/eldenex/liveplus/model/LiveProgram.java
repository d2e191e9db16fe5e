/*
 * Holds one playable entry as eleven public fields with matching getters and setters, none of
 * which check or change the value they pass through. MenuModel groups these entries under a
 * classify label. Only timeshift is a primitive, so a fresh instance has timeshift 0 and every
 * other field null.
 */
package com.eldenex.liveplus.model;

public class LiveProgram {
    public  String ico;
    public  String id;
    public  String hd;
    public  String dname;
    public  String type;
    public  String url;
    /**
     * order is text, so sorting on it is lexical: "10" comes before "9" unless the caller parses
     * it first.
     */
    public  String order;
    public  String note;
    public  String tv_id;
    public  int timeshift;
    public  String timeshifturl;



    /**
     * Leaves every field at its default, so entries are filled afterwards through the setters or
     * the public fields.
     */
    public LiveProgram() {
    }

    public String getDname() {
        return dname;
    }

    public String getHd() {
        return hd;
    }

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getOrder() {
        return order;
    }

    public int getTimeshift() {
        return timeshift;
    }

    public String getTimeshifturl() {
        return timeshifturl;
    }

    public String getTv_id() {
        return tv_id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTimeshift(int timeshift) {
        this.timeshift = timeshift;
    }

    public void setTimeshifturl(String timeshifturl) {
        this.timeshifturl = timeshifturl;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
