/*
 * Holds one news item: id, title, short summary, big picture address, registration date and a
 * roles string, with plain getters and setters. The five-argument constructor fills everything
 * except the roles string. The context constructor sets id 0 and empty strings for the title,
 * summary and date.
 */
package com.alrador.models;

import android.content.Context;

public class News {
    private int id;
    private String ContentTitle;
    private String ShortOf;
    private String PicBig;
    private String RegDate;
    private String ContentRoles;
    /**
     * Set only by the context constructor, and no method in this class reads it.
     */
    private Context context;

    public News(int id, String contentTitle, String shortOf,  String RegDate,String picBig) {
        this.id = id;
        this.ContentTitle = contentTitle;
        this.ShortOf = shortOf;
        this.RegDate= RegDate;
        this.PicBig = picBig;
    }
    /**
     * PicBig and ContentRoles are left null here, unlike the emptied fields, so their getters
     * return null until they are set.
     */
    public News(Context ctx ) {
        this.context=ctx;
        this.id = 0;
        this.ContentTitle = "";
        this.ShortOf = "";
        this.RegDate= "";
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContentTitle() {
        return ContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.ContentTitle = contentTitle;
    }

    public String getShortOf() {
        return ShortOf;
    }

    public void setShortOf(String shortOf) {
        this.ShortOf = shortOf;
    }

    public String getPicBig() {
        return PicBig;
    }

    public void setPicBig(String picBig) {
        this.PicBig = picBig;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        this.RegDate = regDate;
    }

    public String getContentRoles() {
        return ContentRoles;
    }

    public void setContentRoles(String contentRoles) {
        this.ContentRoles = contentRoles;
    }

}
