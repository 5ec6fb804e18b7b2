package com.alrador.models;

/**
 * A question row of ListViewAdapter; the id is kept as text, since the row shows it as it is.
 */
public class Questions {
    private String id;
    private String questionText;

    public Questions(String id, String questionText) {
        this.id = id;
        this.questionText = questionText;
    }

    public String getId() { return id; }
    public String getQuestionText() { return questionText; }
}
