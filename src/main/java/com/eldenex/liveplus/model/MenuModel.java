/*
 * Pairs a classify label with its LiveProgram entries; getList hands back the stored list itself,
 * so changes made through it show in this model, and both fields start null.
 */
package com.eldenex.liveplus.model;

import java.util.List;

public class MenuModel {
    public String classify;
    public List<LiveProgram> list;

    public MenuModel() {
    }

    public String getClassify() {
        return classify;
    }

    public List<LiveProgram> getList() {
        return list;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setList(List<LiveProgram> list) {
        this.list = list;
    }

}
