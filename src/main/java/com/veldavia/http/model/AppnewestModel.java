/*
 * Holds a reply of an int code, a boolean isupdate, an int version and a url string, all public,
 * with accessors that read and write them directly and check nothing.
 */
package com.veldavia.http.model;

public class AppnewestModel {

    public int code;
    public boolean isupdate;
    /**
     * An int, so version comparisons are numeric: 12 is greater than 9, where a string comparison
     * would order them the other way.
     */
    public int version;
    public String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The boolean getter uses the is-prefix, so bean introspection sees the property as isupdate.
     */
    public boolean isIsupdate() {
        return isupdate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
