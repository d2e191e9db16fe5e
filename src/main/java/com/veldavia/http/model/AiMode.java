/*
 * Carries a reply made of an int code, a msg and five sections, each held in its own nested bean
 * class. The five bean classes declare the same ten String fields and the same accessors but share
 * no common type, so code that reads one section needs its own branch for each of the others.
 * Every field is public and every accessor reads or writes that same field directly, so both
 * routes always see the same state. Nothing is validated: code starts at 0 and every other field
 * starts null until set.
 */
package com.veldavia.http.model;

/**
 * "au_live"  直播
 * "xh_v10" v10
 * "xh_v11" v11
 * "xh_v12" v12
 * "sport"  体育	<br>
 */
public class AiMode {

    /**
     * Each section is an independent reference that stays null unless set, so any of the five may
     * be missing and callers must null-check a section before reading its fields.
     */
    public AuLiveBean au_live;
    /**
     * An int, so a reply without a code reads 0, which cannot be told apart from an explicit 0.
     */
    public int code;
    public String msg;
    public SportBean sport;
    public XhV10Bean xh_v10;
    public XhV11Bean xh_v11;
    public XhV12Bean xh_v12;

    /**
     * Returns the nested bean itself, not a copy, so setting fields on the result changes this
     * AiMode.
     */
    public AuLiveBean getAu_live() {
        return au_live;
    }

    /**
     * Reads the public code field directly; writing code through the field or through setCode has
     * the same effect.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SportBean getSport() {
        return sport;
    }

    public XhV10Bean getXh_v10() {
        return xh_v10;
    }

    public XhV11Bean getXh_v11() {
        return xh_v11;
    }

    public XhV12Bean getXh_v12() {
        return xh_v12;
    }

    /**
     * Replaces the whole section; fields of the previous bean are not merged into the new one.
     */
    public void setAu_live(AuLiveBean au_live) {
        this.au_live = au_live;
    }

    /**
     * Stores the value as given, with no range check, so any int, including negatives, is
     * accepted.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSport(SportBean sport) {
        this.sport = sport;
    }

    public void setXh_v10(XhV10Bean xh_v10) {
        this.xh_v10 = xh_v10;
    }

    public void setXh_v11(XhV11Bean xh_v11) {
        this.xh_v11 = xh_v11;
    }

    public void setXh_v12(XhV12Bean xh_v12) {
        this.xh_v12 = xh_v12;
    }

    /**
     * One section as ten String fields; because all are text, anything numeric in them must be
     * parsed by the caller, and a parse of a null field fails.
     */
    public static class AuLiveBean {
        public String ad;
        public String bs_auth;
        public String bs_broak;
        public String bs_tm;
        /**
         * Unlike MenuModel.list, this list is a single String, so any structure inside it has to
         * be parsed by whoever reads it.
         */
        public String list;
        public String server_qrcode;
        public String update;
        public String utc;
        public String live_list_aws;
        public String app_auth;

        /**
         * Plain read of the field; an unset ad comes back as null rather than an empty string.
         */
        public String getAd() {
            return ad;
        }

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        public String getBs_tm() {
            return bs_tm;
        }

        public String getList() {
            return list;
        }

        public String getServer_qrcode() {
            return server_qrcode;
        }

        public String getUpdate() {
            return update;
        }

        public String getUtc() {
            return utc;
        }

        public String getLive_list_aws() {
            return live_list_aws;
        }

        public String getApp_auth() {
            return app_auth;
        }

        /**
         * Stores the reference as given, with no trimming, empty check or null check.
         */
        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setBs_auth(String bs_auth) {
            this.bs_auth = bs_auth;
        }

        public void setBs_broak(String bs_broak) {
            this.bs_broak = bs_broak;
        }

        public void setBs_tm(String bs_tm) {
            this.bs_tm = bs_tm;
        }

        public void setList(String list) {
            this.list = list;
        }

        public void setServer_qrcode(String server_qrcode) {
            this.server_qrcode = server_qrcode;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setLive_list_aws(String live_list_aws) {
            this.live_list_aws = live_list_aws;
        }

        public void setApp_auth(String app_auth) {
            this.app_auth = app_auth;
        }
    }

    /**
     * Declares the same ten fields as AuLiveBean again; a field added to one bean does not appear
     * in the others, so the five must be changed together to keep the same shape.
     */
    public static class SportBean {
        public String ad;
        public String bs_auth;
        public String bs_broak;
        public String bs_tm;
        /**
         * A String like AuLiveBean.list, so code that parses one section's list can be reused here
         * only by repeating it for this type.
         */
        public String list;
        public String server_qrcode;
        public String update;
        public String utc;
        public String live_list_aws;
        public String app_auth;

        public String getAd() {
            return ad;
        }

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        public String getBs_tm() {
            return bs_tm;
        }

        /**
         * Returns the raw text of list; null when the section was built without it.
         */
        public String getList() {
            return list;
        }

        public String getServer_qrcode() {
            return server_qrcode;
        }

        public String getUpdate() {
            return update;
        }

        public String getUtc() {
            return utc;
        }

        public String getLive_list_aws() {
            return live_list_aws;
        }

        public String getApp_auth() {
            return app_auth;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setBs_auth(String bs_auth) {
            this.bs_auth = bs_auth;
        }

        public void setBs_broak(String bs_broak) {
            this.bs_broak = bs_broak;
        }

        public void setBs_tm(String bs_tm) {
            this.bs_tm = bs_tm;
        }

        public void setList(String list) {
            this.list = list;
        }

        public void setServer_qrcode(String server_qrcode) {
            this.server_qrcode = server_qrcode;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setLive_list_aws(String live_list_aws) {
            this.live_list_aws = live_list_aws;
        }

        public void setApp_auth(String app_auth) {
            this.app_auth = app_auth;
        }
    }

    /**
     * Third copy of the same field set; an instance of this class cannot be passed where
     * AuLiveBean or SportBean is expected, even though the fields match.
     */
    public static class XhV10Bean {
        public String ad;
        public String bs_auth;
        public String bs_broak;
        public String bs_tm;
        public String list;
        public String server_qrcode;
        public String update;
        /**
         * utc is kept as text like the other fields, so any arithmetic on it needs an explicit
         * parse by the caller.
         */
        public String utc;
        public String live_list_aws;
        public String app_auth;

        public String getAd() {
            return ad;
        }

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        public String getBs_tm() {
            return bs_tm;
        }

        public String getList() {
            return list;
        }

        public String getServer_qrcode() {
            return server_qrcode;
        }

        public String getUpdate() {
            return update;
        }

        public String getUtc() {
            return utc;
        }

        public String getLive_list_aws() {
            return live_list_aws;
        }

        public String getApp_auth() {
            return app_auth;
        }

        /**
         * Setters on every section bean assign directly, so two sections built from the same
         * strings share those String references.
         */
        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setBs_auth(String bs_auth) {
            this.bs_auth = bs_auth;
        }

        public void setBs_broak(String bs_broak) {
            this.bs_broak = bs_broak;
        }

        public void setBs_tm(String bs_tm) {
            this.bs_tm = bs_tm;
        }

        public void setList(String list) {
            this.list = list;
        }

        public void setServer_qrcode(String server_qrcode) {
            this.server_qrcode = server_qrcode;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setLive_list_aws(String live_list_aws) {
            this.live_list_aws = live_list_aws;
        }

        public void setApp_auth(String app_auth) {
            this.app_auth = app_auth;
        }
    }

    /**
     * Fourth copy of the shared field set, with the same public fields and direct accessors.
     */
    public static class XhV11Bean {

        public String ad;
        public String bs_auth;
        public String bs_broak;
        public String bs_tm;
        public String list;
        public String server_qrcode;
        public String update;
        public String utc;
        public String live_list_aws;
        /**
         * A field added after app_auth in one bean must also be added here and in the other three
         * to keep the five sections aligned.
         */
        public String app_auth;

        public String getAd() {
            return ad;
        }

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        public String getBs_tm() {
            return bs_tm;
        }

        public String getList() {
            return list;
        }

        public String getServer_qrcode() {
            return server_qrcode;
        }

        public String getUpdate() {
            return update;
        }

        public String getUtc() {
            return utc;
        }

        public String getLive_list_aws() {
            return live_list_aws;
        }

        /**
         * Direct read; no fallback to another section's app_auth when this one is null.
         */
        public String getApp_auth() {
            return app_auth;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setBs_auth(String bs_auth) {
            this.bs_auth = bs_auth;
        }

        public void setBs_broak(String bs_broak) {
            this.bs_broak = bs_broak;
        }

        public void setBs_tm(String bs_tm) {
            this.bs_tm = bs_tm;
        }

        public void setList(String list) {
            this.list = list;
        }

        public void setServer_qrcode(String server_qrcode) {
            this.server_qrcode = server_qrcode;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setLive_list_aws(String live_list_aws) {
            this.live_list_aws = live_list_aws;
        }

        public void setApp_auth(String app_auth) {
            this.app_auth = app_auth;
        }
    }

    /**
     * Fifth copy of the field set; like the others, it has only the implicit no-argument
     * constructor, so all ten fields start null.
     */
    public static class XhV12Bean {
        public String ad;
        public String bs_auth;
        public String bs_broak;
        public String bs_tm;
        public String list;
        public String server_qrcode;
        public String update;
        public String utc;
        public String live_list_aws;
        /**
         * Last of the ten shared fields, matching app_auth in each of the other four beans.
         */
        public String app_auth;

        public String getAd() {
            return ad;
        }

        public String getBs_auth() {
            return bs_auth;
        }

        public String getBs_broak() {
            return bs_broak;
        }

        public String getBs_tm() {
            return bs_tm;
        }

        public String getList() {
            return list;
        }

        public String getServer_qrcode() {
            return server_qrcode;
        }

        public String getUpdate() {
            return update;
        }

        public String getUtc() {
            return utc;
        }

        /**
         * Returns the stored String as is; null and empty are passed through unchanged.
         */
        public String getLive_list_aws() {
            return live_list_aws;
        }

        public String getApp_auth() {
            return app_auth;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setBs_auth(String bs_auth) {
            this.bs_auth = bs_auth;
        }

        public void setBs_broak(String bs_broak) {
            this.bs_broak = bs_broak;
        }

        public void setBs_tm(String bs_tm) {
            this.bs_tm = bs_tm;
        }

        public void setList(String list) {
            this.list = list;
        }

        public void setServer_qrcode(String server_qrcode) {
            this.server_qrcode = server_qrcode;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setLive_list_aws(String live_list_aws) {
            this.live_list_aws = live_list_aws;
        }

        /**
         * Final setter; like every other setter here it returns nothing, so calls cannot be
         * chained.
         */
        public void setApp_auth(String app_auth) {
            this.app_auth = app_auth;
        }
    }
}
