/*
 * Holds one row of the notification table, with a getter and setter per column; RecordDao fills it
 * from a cursor and writes it back.
 */
package com.d.database.entity;

/** A notification kept by the notification organizer. */
public class NotificationRecord {
    /**
     * 0 until RecordDao.insert stores the new row id, or -1 if that insert failed.
     */
    private long id;
    private String packageName;
    private String title;
    private String content;
    private int type;
    /**
     * Stored as 1 or 0 in the checked column.
     */
    private boolean check;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
