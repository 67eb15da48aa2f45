/*
 * Lists locality names, one text row each. The first row is coloured with colorPrimary and every
 * later row with textColor, which sets it apart from the rest.
 */
package com.norrador.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrador.R;

import java.util.ArrayList;

public class LocalityAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> data = new ArrayList<>();
    LayoutInflater inflate;

    public LocalityAdapter(Context context, ArrayList<String> localities) {
        this.context = context;
        data = localities;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and ignores convertView.
        View rowView = inflate.inflate(R.layout.row_locality, parent, false);
        TextView text = rowView.findViewById(R.id.textview);
        text.setText(data.get(position));
        // Both branches set a colour, so each row gets its colour from its own position and never
        // keeps an earlier one.
        if(position==0) {
            text.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else {
            text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
        return rowView;
    }

}
