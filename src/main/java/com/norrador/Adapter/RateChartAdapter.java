/*
 * Lists products as rows with a name and a price. The caller's context tag decides whether the
 * price shows, so one row layout serves both the price list and the item spinner.
 */
package com.norrador.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrador.ProductModel;
import com.norrador.R;

import java.util.ArrayList;

public class RateChartAdapter extends BaseAdapter {
    Context context;
    ArrayList<ProductModel> arrayOfData = new ArrayList<>();
    LayoutInflater inflate;
    /**
     * Tag from the caller that switches the price column on or off.
     */
    String comingFrom = "";

    public RateChartAdapter(Context context, ArrayList<ProductModel> products, String comingFrom) {
        this.context = context;
        arrayOfData = products;
        this.comingFrom = comingFrom;
    }

    @Override
    public int getCount() {
        return arrayOfData.size();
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
        // A new rate_row view is inflated on each call; convertView is ignored.
        View rowView = inflate.inflate(R.layout.rate_row, parent, false);

        TextView Name = rowView.findViewById(R.id.txtName);
        TextView Price = rowView.findViewById(R.id.txtPrice);

        Name.setText(arrayOfData.get(position).getName());
        Price.setText(arrayOfData.get(position).getPrice());

        // Only the exact tag "Booking" shows the price. Any other value hides it with GONE, so it
        // takes no space; this includes the "AddItems" tag that ItemsAdapter passes.
        if (comingFrom.equals("Booking")) {
            Price.setVisibility(View.VISIBLE);
        } else {
            Price.setVisibility(View.GONE);
        }

        return rowView;
    }

    public void font() {

    }
}
