/*
 * Wraps a list reply: an int code, a message, and data holding DataBean categories, each with its
 * ListBean entries. DataBean and its ListBean repeat HomeDataBean and HomeDataBean.ListBean field
 * for field, toString included, but are separate types, so moving values between them means
 * copying each field. All fields are public, the accessors read and write them directly, and
 * nothing is checked: code reads 0 and each reference reads null until set.
 */
package com.veldavia.http.model;

import java.util.List;

/**
 * 直播
 */
public class LiveListModel {

    /**
     * code : 200
     * data : [{},{},...]
     */

    public int code;
    /**
     * Named message here while AiMode and StbAuthModel use msg, so code that reads the text of a
     * reply needs the exact name for each class.
     */
    public String message;
    /**
     * Null and empty are distinct: a null data has no list at all, an empty one has zero
     * categories, and only the empty case can be iterated without a check.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same fields and toString as HomeDataBean, but a DataBean cannot be passed where a
     * HomeDataBean is expected.
     */
    public static class DataBean {
        /**
         * classify : 分类名称
         * classifyId : 1
         * icon : 分类图标url
         */

        public String classify;
        public int classifyId;
        public String icon;
        /**
         * Each category owns its own list reference; getList returns it directly, so changes
         * through it show in this DataBean.
         */
        public List<ListBean> list;

        public String getClassify() {
            return classify;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public String getIcon() {
            return icon;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // Nested entries print through ListBean.toString, so the output of a whole
            // LiveListModel can be long; a null list prints list=null.
            return "DataBean{" +
                    "classify='" + classify + '\'' +
                    ", classifyId=" + classifyId +
                    ", icon='" + icon + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Entry type for this model only; it repeats HomeDataBean.ListBean field for field, so a
         * change to one must be made in the other to keep them aligned.
         */
        public static class ListBean {
            /**
             * classifyId : 1
             * dname : 标题
             * hd : 清晰度(sd清晰；hd高清)
             * icon : 视频图标url
             * id : 唯一id
             * isrecord : 是否回看(1 是，0 否)
             * note : 备注
             * order : 排序
             * recordid : 回看id
             * timeshift : 时移(1是 0否)
             * type : 类型(m3u8,np)
             * url : 视频播放url
             * timeshifturl : 时移播放url
             */

            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            /**
             * An int flag, so an absent value reads 0 just as an explicit 0 does.
             */
            public int isrecord;
            public String note;
            /**
             * Stored as text, so ordering by it is lexical unless the caller converts it.
             */
            public String order;
            public int recordid;
            /**
             * Shares the int default of 0 with isrecord when missing.
             */
            public int timeshift;
            public String type;
            public String url;
            /**
             * Separate from url; nothing here requires it to be set when timeshift is nonzero.
             */
            public String timeshifturl;

            public int getClassifyId() {
                return classifyId;
            }

            public String getDname() {
                return dname;
            }

            public String getHd() {
                return hd;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public int getIsrecord() {
                return isrecord;
            }

            public String getNote() {
                return note;
            }

            public String getOrder() {
                return order;
            }

            public int getRecordid() {
                return recordid;
            }

            public int getTimeshift() {
                return timeshift;
            }

            public String getTimeshifturl() {
                return timeshifturl;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setClassifyId(int classifyId) {
                this.classifyId = classifyId;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsrecord(int isrecord) {
                this.isrecord = isrecord;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }

            public void setTimeshift(int timeshift) {
                this.timeshift = timeshift;
            }

            public void setTimeshifturl(String timeshifturl) {
                this.timeshifturl = timeshifturl;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Builds the text by concatenation, so null Strings print as 'null' and every int
                // prints even when left at 0.
                return "ListBean{" +
                        "classifyId=" + classifyId +
                        ", dname='" + dname + '\'' +
                        ", hd='" + hd + '\'' +
                        ", icon='" + icon + '\'' +
                        ", id='" + id + '\'' +
                        ", isrecord=" + isrecord +
                        ", note='" + note + '\'' +
                        ", order='" + order + '\'' +
                        ", recordid=" + recordid +
                        ", timeshift=" + timeshift +
                        ", type='" + type + '\'' +
                        ", url='" + url + '\'' +
                        ", timeshifturl='" + timeshifturl + '\'' +
                        '}';
            }
        }
    }
}
