/*
 * Holds a msg string, a pos string and an int sec that starts at 30; the fields are public and are
 * also reached through plain getters and setters.
 */
package com.eldenex.common.model;

public class Model_Msg {
    public String msg;
    public String pos;
    public int sec=30;

    public String getMsg() {
        return msg;
    }

    public String getPos() {
        return pos;
    }

    public int getSec() {
        return sec;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }
}
