/*
 * Plain holder for one record row: content and type form the key and default to empty strings to
 * match their NOT NULL columns, while accessTime may stay null.
 */
package com.velveza.aimaster.search.database;

public class RecordEntity {
    private String content = "";
    private String type = "";
    private String accessTime;

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getAccessTime() {
        return accessTime;
    }
    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }
}
