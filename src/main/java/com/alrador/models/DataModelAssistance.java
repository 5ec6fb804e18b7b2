package com.alrador.models;

/**
 * One row of the deputies' and multimedia lists: its name, the page or clip it opens (type), its
 * id and its date.
 */
public class DataModelAssistance {
    private String name;
    private String type;
    private String id;
    private String date;

    public DataModelAssistance(String name, String type, String id, String date) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.date = date;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public String getId() { return id; }
}
