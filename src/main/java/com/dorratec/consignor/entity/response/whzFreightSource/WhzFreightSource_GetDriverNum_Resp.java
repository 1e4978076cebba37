/*
 * Holds a reply of code, info and a Data payload of six count values, each kept as a String and
 * moved only through its getter and setter. The six further inner classes declare nothing but a
 * serialVersionUID, so the counts exist only as Data fields. Because every nested class is an
 * inner class, each instance belongs to an enclosing reply and serializes it along with itself.
 */
package com.dorratec.consignor.entity.response.whzFreightSource;

import java.io.Serializable;

public class WhzFreightSource_GetDriverNum_Resp implements Serializable{

    private static final long serialVersionUID = 1L;

    private String code;
    private String info;
    /**
     * Null until setData is called; getData then returns that same object, not a copy.
     */
    private Data data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * All six counts are text: a runNum of 3 and a completeNum of 5 arrive as the strings 3
         * and 5, so joining them with + without parsing gives 35, not 8.
         */
        private String runNum;
        private String completeNum;
        /**
         * Named without the Num suffix of its neighbours, but stored and read exactly the same
         * way.
         */
        private String havePay;
        private String notPayNum;
        private String commentNum;
        private String nocommentNum;

        public String getRunNum() {
            return runNum;
        }

        public void setRunNum(String runNum) {
            this.runNum = runNum;
        }

        public String getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(String completeNum) {
            this.completeNum = completeNum;
        }

        public String getHavePay() {
            return havePay;
        }

        public void setHavePay(String havePay) {
            this.havePay = havePay;
        }

        public String getNotPayNum() {
            return notPayNum;
        }

        public void setNotPayNum(String notPayNum) {
            this.notPayNum = notPayNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getNocommentNum() {
            return nocommentNum;
        }

        public void setNocommentNum(String nocommentNum) {
            this.nocommentNum = nocommentNum;
        }

    }

    public class RunNum implements Serializable{
        private static final long serialVersionUID = 1L;

    }

    public class CompleteNum implements Serializable{
        private static final long serialVersionUID = 1L;

    }

    public class NotPayNum implements Serializable{
        private static final long serialVersionUID = 1L;

    }

    public class HavePay implements Serializable{
        private static final long serialVersionUID = 1L;

    }

    public class CommentNum implements Serializable{
        private static final long serialVersionUID = 1L;

    }

    public class NocommentNum implements Serializable{
        private static final long serialVersionUID = 1L;

    }
}
