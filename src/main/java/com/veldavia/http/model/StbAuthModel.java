/*
 * Holds a reply of an int code, a msg string and a single nested DataBean, unlike LiveListModel
 * whose data is a list. DataBean mixes the String fields dlpeer, mediatype and model with the int
 * fields isspeed, pkgid and state, which read 0 when unset. Fields are public and the accessors
 * read and write them directly without checks.
 */
package com.veldavia.http.model;

public class StbAuthModel {
    /**
     * code : 200
     * data : {"dlpeer":"","isspeed":1,"mediatype":"np_ijk","model":"MyC737","pkgid":2,"state":1}
     * msg : ok
     */

    public int code;
    /**
     * A single object, null when absent, so getData().getState() throws a NullPointerException
     * unless data is checked first.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Has only the implicit no-argument constructor, so every String field starts null and every
     * int field starts 0.
     */
    public static class DataBean {
        /**
         * dlpeer :
         * isspeed : 1
         * mediatype : np_ijk
         * model : MyC737
         * pkgid : 2
         * state : 1
         */

        public String dlpeer;
        /**
         * An int, so an absent value and an explicit 0 look the same to callers.
         */
        public int isspeed;
        public String mediatype;
        public String model;
        public int pkgid;
        /**
         * A plain int with no range check; any value a sender puts here is stored unchanged.
         */
        public int state;


        public String getDlpeer() {
            return dlpeer;
        }

        public int getIsspeed() {
            return isspeed;
        }

        public String getMediatype() {
            return mediatype;
        }

        public String getModel() {
            return model;
        }

        public int getPkgid() {
            return pkgid;
        }

        public int getState() {
            return state;
        }

        public void setDlpeer(String dlpeer) {
            this.dlpeer = dlpeer;
        }

        public void setIsspeed(int isspeed) {
            this.isspeed = isspeed;
        }

        public void setMediatype(String mediatype) {
            this.mediatype = mediatype;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPkgid(int pkgid) {
            this.pkgid = pkgid;
        }

        public void setState(int state) {
            this.state = state;
        }

    }
}
