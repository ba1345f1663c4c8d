/*
 * Stores one notice: its ID, title, contents and insert date as a string, each behind a getter and
 * setter synchronized on the instance, with no checks on the values.
 */
package com.velsalin.data;

public class NoticeData {
    int noticeID = 0;
    String title = "";
    /**
     * Contents are kept as one string; nothing here trims the text or limits its length.
     */
    String contents = "";
    String insertDate = "";

    public synchronized int getNoticeID() {
        return noticeID;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized String getContents() {
        return contents;
    }

    public synchronized String getInsertDate() {
        return insertDate;
    }

    public synchronized void setNoticeID(int noticeID) {
        this.noticeID = noticeID;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

    public synchronized void setContents(String contents) {
        this.contents = contents;
    }

    public synchronized void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }
}
