/*
 * Adapter that shows each string of a list as one row, inflating the listview_molitva layout and
 * putting the string into its list_content TextView.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyApadpter extends ArrayAdapter<String>{
    public MyApadpter(Context context, ArrayList<String> molitve){
        // Resource 0 is passed because getView inflates its own row layout instead of the
        // adapter's.
        super(context, 0 , molitve);
    }

    @Override
    public View getView(int position, View convert_view, ViewGroup parent) {
        String naslov =getItem(position);

        // A fresh row is inflated on every call; the view passed in for reuse is replaced, not
        // filled.
        convert_view = LayoutInflater.from(getContext()).inflate(R.layout.listview_molitva ,parent ,false);

        TextView tvName = convert_view.findViewById(R.id.list_content);
        tvName.setText(naslov);

        return convert_view;
    }
}
