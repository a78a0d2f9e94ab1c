// Stand-in for DialogUI's TieBean (com.dou361.dialogui), which no registry serves.
package com.dou361.dialogui.bean;

public class TieBean {
    private String title;

    public TieBean(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
