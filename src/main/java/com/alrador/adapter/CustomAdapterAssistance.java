/*
 * Lists DataModelAssistance entries in the platform's one-line row layout.
 */
package com.alrador.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrador.models.DataModelAssistance;

import java.util.ArrayList;

/**
 * Shows each entry's name in a one-line row.
 */
public class CustomAdapterAssistance extends ArrayAdapter<DataModelAssistance> {

    public CustomAdapterAssistance(ArrayList<DataModelAssistance> data, Context context) {
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses the row's TextView, and its text is then replaced with the
        // name, since the parent would otherwise show the item's toString().
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
