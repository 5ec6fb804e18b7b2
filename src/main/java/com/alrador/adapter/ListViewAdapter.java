/*
 * Supplies a ListView with one row per Questions item, filling the id and title text views of a
 * list_items row from the item at the given position. The same list goes both to the ArrayAdapter
 * superclass, which reports the item count, and into questionsList, which getView reads by
 * position.
 */
package com.alrador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.models.Questions;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<Questions> {

    private List<Questions> questionsList;
    private Context mCtx;



    public ListViewAdapter(List<Questions> questionsList, Context mCtx) {
        super(mCtx, R.layout.list_items, questionsList);

        this.questionsList = questionsList;
        this.mCtx = mCtx;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A new row is inflated on every call rather than reusing convertView.
        View listViewItem = inflater.inflate(R.layout.list_items, null, true);
        TextView textViewId = listViewItem.findViewById(R.id.textViewId);
        TextView textViewTitle = listViewItem.findViewById(R.id.textViewTitle);
        Questions question = questionsList.get(position);
        textViewId.setText(question.getId());
        textViewTitle.setText(question.getQuestionText());

        return listViewItem;

    }


}
