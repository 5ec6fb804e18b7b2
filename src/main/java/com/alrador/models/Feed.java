/*
 * Holds one feed entry: an id, a date string, the posting Friend and an optional text and/or int
 * photo value. The constructor used decides which content the entry carries. A missing text stays
 * null and a missing photo stays -1, so those two values mark an absent part.
 */
package com.alrador.models;

public class Feed {

    private long id;
    private String date;
    private Friend friend;
    private String text = null;
    private int photo = -1;

    public Feed(long id, String date, Friend from, int photo) {
        this.id = id;
        this.date = date;
        this.friend = from;
        this.photo = photo;
    }

    public Feed(long id, String date, Friend from, String text) {
        this.id = id;
        this.date = date;
        this.friend = from;
        this.text = text;
    }

    public Feed(long id, String date, Friend from, String text, int photo) {
        this.id = id;
        this.date = date;
        this.friend = from;
        this.text = text;
        this.photo = photo;
    }

    public long getId() { return id; }
    public String getDate() { return date; }
    public Friend getFriend() { return friend; }
    public String getText() { return text; }
    public int getPhoto() { return photo; }

    public void setId(long id) { this.id = id; }
    public void setDate(String date) { this.date = date; }
    public void setFriend(Friend friend) { this.friend = friend; }
    public void setText(String text) { this.text = text; }
    public void setPhoto(int photo) { this.photo = photo; }
}
