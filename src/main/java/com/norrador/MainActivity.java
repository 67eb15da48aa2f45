/*
 * Sets up the screen: a product rate chart, a locality spinner and an editable list of item rows.
 * Each row's quantity, chosen product position and image path live at the same index of three
 * parallel lists that the ItemsAdapter is given and that this activity also changes. addItem
 * appends to all three together, and onActivityResult writes a picked picture's file path back
 * into one row.
 */
package com.norrador;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.norrador.Adapter.ItemsAdapter;
import com.norrador.Adapter.LocalityAdapter;
import com.norrador.Adapter.RateChartAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity {
    ArrayList<ProductModel> products = new ArrayList<>();
    ArrayList<Integer> spinnerPositions = new ArrayList<>();
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> quantities = new ArrayList<>();
    ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] names = getResources().getStringArray(R.array.product_names);
        String[] prices = getResources().getStringArray(R.array.product_prices);
        // Names and prices are paired by index, so the prices array must be at least as long as
        // the names array.
        for (int i = 0; i < names.length; i++) {
            products.add(new ProductModel(names[i], prices[i]));
        }
        Spinner spLocality = findViewById(R.id.spLocality);
        spLocality.setAdapter(new LocalityAdapter(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.localities)))));
        ListView lvRateChart = findViewById(R.id.lvRateChart);
        lvRateChart.setAdapter(new RateChartAdapter(this, products, "Booking"));
        itemsAdapter = new ItemsAdapter(this, products, spinnerPositions, images, quantities);
        ListView lvItems = findViewById(R.id.lvItems);
        lvItems.setAdapter(itemsAdapter);
        // The view argument is unused, so passing null works and the list starts with one empty
        // row.
        addItem(null);
    }

    public void addItem(View view) {
        // All three lists grow together so that one index always refers to the same row.
        quantities.add("");
        spinnerPositions.add(0);
        images.add("");
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves the row's image path unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 0 reads the adapter's stored fileUri; any other code takes the URI from the
        // result intent.
        Uri uri = requestCode == 0 ? ItemsAdapter.fileUri : data.getData();
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // ItemsAdapter.pos is read as the index of the row whose image is replaced.
        images.set(ItemsAdapter.pos, path);
        itemsAdapter.notifyDataSetChanged();
    }
}
