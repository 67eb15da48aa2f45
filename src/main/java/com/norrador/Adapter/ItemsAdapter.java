/*
 * Shows one editable row for each entry of three parallel lists: quantity text, spinner index and
 * image file path, all read and written at the same row position. Edits in a row go straight back
 * into the lists the caller passed in, because the adapter keeps those same list objects. Tapping
 * a row's image stores that row in the static pos and opens a camera-or-gallery dialog. The
 * hosting Activity then gets the picture through startActivityForResult, with request code 0 for
 * the camera, whose file location is kept in fileUri, and 1 for the gallery.
 */
package com.norrador.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import com.norrador.Other.MyDialog;
import com.norrador.ProductModel;
import com.norrador.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ItemsAdapter extends BaseAdapter {
    /**
     * Quantity text for each row; its size sets the row count, so the other two parallel lists
     * must be at least this long.
     */
    ArrayList<String> arrayOfEditText = new ArrayList<>();
    LayoutInflater inflate;
    Activity context;
    /**
     * Spinner choices shared by every row; each row builds its own adapter over this same list.
     */
    ArrayList<ProductModel> arrayOfSpinerData = new ArrayList<>();
    ArrayList<Integer> arrayOfSpinnerPosition = new ArrayList<>();
    ArrayList<String> arrayOfImages = new ArrayList<>();
    /**
     * Public and static so code outside the adapter can find the file the camera was told to
     * write.
     */
    public static Uri fileUri;
    /**
     * Row whose image was last tapped; the gallery intent carries no row, so this is the only link
     * back to it.
     */
    public static int pos = 0;

    /**
     * References are stored, not copied, so the caller sees every edit, selection and deletion
     * made here.
     */
    public ItemsAdapter(Activity context, ArrayList<ProductModel> arrayOfSpinerData, ArrayList<Integer> arrayOfSpinnerPosition, ArrayList<String> arrayOfImages, ArrayList<String> data) {
        this.context = context;
        arrayOfEditText = data;
        this.arrayOfSpinerData = arrayOfSpinerData;
        this.arrayOfSpinnerPosition = arrayOfSpinnerPosition;
        this.arrayOfImages = arrayOfImages;
    }

    @Override
    public int getCount() {
        return arrayOfEditText.size();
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
        // A new row is inflated on each call and convertView is ignored, so the listeners below
        // belong only to this fresh view.
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflate.inflate(R.layout.row_add_items, parent, false);
        Spinner spItems = rowView.findViewById(R.id.spItems);
        EditText edtQuantity = rowView.findViewById(R.id.edtQuntity);
        final ImageView img = rowView.findViewById(R.id.img);
        ImageView imgDelete = rowView.findViewById(R.id.imgDelete);

        // The "AddItems" tag makes RateChartAdapter hide the price.
        RateChartAdapter adptr = new RateChartAdapter(context, arrayOfSpinerData, "AddItems");
        spItems.setAdapter(adptr);
        edtQuantity.setText(arrayOfEditText.get(position).toString().trim());

        // Restores this row's saved choice; the listener added below writes later changes back to
        // the same slot.
        spItems.setSelection(arrayOfSpinnerPosition.get(position));
        File file = new File(arrayOfImages.get(position));
        try {
            // Glide shows the add_image placeholder until the file loads.
            Glide
                    .with(context)
                    .load(file)
                    .placeholder(R.drawable.add_image)
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Problem", e.toString());
        }

        edtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke replaces this row's stored text with the field's full current
                // text.
                arrayOfEditText.set(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        spItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // This pos is the listener's parameter and hides the static field, so only the
                // spinner index is saved here.
                arrayOfSpinnerPosition.set(position, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three lists drop the same index so they stay aligned; notifyDataSetChanged
                // then rebuilds the rows, which gives each listener its new position.
                arrayOfEditText.remove(position);
                arrayOfSpinnerPosition.remove(position);
                arrayOfImages.remove(position);
                notifyDataSetChanged();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the dialog opens so the result handler knows which row to update.
                pos = position;
                final Dialog dialog = new MyDialog(context).getMyDialog(R.layout.dialog_camera_gallery);
                LinearLayout Camera = dialog.findViewById(R.id.linCamera);
                LinearLayout Gallery = dialog.findViewById(R.id.linGallery);

                Camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra("pos", position);
                        // The file is named IMG_yyyyMMdd_HHmmss.jpg in the external storage root.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        File mediaFile = new File(Environment.getExternalStorageDirectory() + File.separator + "IMG_" + timeStamp + ".jpg");
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
                        // With EXTRA_OUTPUT set, the camera writes to this file and may return no
                        // data, so the location is kept here.
                        fileUri = Uri.fromFile(mediaFile);
                        // Request code 0 marks a camera result, and 1 below marks a gallery
                        // result.
                        context.startActivityForResult(cameraIntent, 0);
                    }
                });

                Gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        context.startActivityForResult(photoPickerIntent, 1);
                    }
                });
                dialog.show();
            }
        });
        return rowView;
    }


}
