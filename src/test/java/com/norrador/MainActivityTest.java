/*
 * Robolectric tests that drive MainActivity through its lists, row edits and picture picking.
 * child idles the main looper before reading a ListView row, so adapter changes are laid out
 * before any assertion. The picture test registers the nested Media provider under the MediaStore
 * authority, so the activity's content queries are answered by it. Media keeps the last path it
 * was given in a static field, and that field links the written file, the query result and the
 * expected image path.
 */
package com.norrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    View child(int list, int index) {
        // Running pending main-looper work first lets notifyDataSetChanged and selection changes
        // show up as real child views.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(list)).getChildAt(index);
    }

    String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view counts as empty text. For example, the spinner row's "Newspaper " is the
        // name, a space and an empty price.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void showsListsAndEditsItemRows() {
        View rate = child(R.id.lvRateChart, 1);
        assertEquals("Cardboard 8/kg", text(rate, R.id.txtName) + " " + text(rate, R.id.txtPrice));

        Spinner locality = activity.findViewById(R.id.spLocality);
        TextView prompt = (TextView) locality.getAdapter().getView(0, null, locality);
        TextView entry = (TextView) locality.getAdapter().getView(1, null, locality);
        assertEquals("Select locality", prompt.getText().toString());
        assertEquals(activity.getColor(R.color.colorPrimary), prompt.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.textColor), entry.getCurrentTextColor());

        View row = child(R.id.lvItems, 0);
        Spinner spItems = row.findViewById(R.id.spItems);
        View product = spItems.getSelectedView();
        assertEquals("Newspaper ", text(product, R.id.txtName) + " " + text(product, R.id.txtPrice));

        ((EditText) row.findViewById(R.id.edtQuntity)).setText("5");
        spItems.setSelection(2);
        // Idling again lets the typed quantity and the new selection reach the activity's lists
        // before they are checked.
        child(R.id.lvItems, 0);
        assertEquals("5", activity.quantities.get(0));
        assertEquals(2, (int) activity.spinnerPositions.get(0));

        row.findViewById(R.id.imgDelete).performClick();
        // Deleting the only row leaves the list with no child at index 0.
        assertEquals(null, child(R.id.lvItems, 0));
        activity.findViewById(R.id.btnAddItem).performClick();
        assertEquals("", text(child(R.id.lvItems, 0), R.id.edtQuntity));
        // One image entry after a delete and an add shows the delete also removed the row's image
        // entry.
        assertEquals(1, activity.images.size());
    }

    /**
     * Taps the row's image, picks camera or gallery in the newest dialog, and returns the intent
     * started for a result.
     */
    Intent pick(int row, int choice) {
        child(R.id.lvItems, row).findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    boolean loaded(int row) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds. It returns true once the
        // image's drawable is no longer a BitmapDrawable.
        for (int i = 0; i < 100; i++) {
            ImageView img = child(R.id.lvItems, row).findViewById(R.id.img);
            if (!(img.getDrawable() instanceof BitmapDrawable)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void showsCameraOrGalleryPictureInItsRow() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Intent camera = pick(0, R.id.linCamera);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the output URI goes to Media.openFile, which opens the file at the last
        // path that call recorded.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, activity.getContentResolver().openOutputStream(output));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(true, loaded(0));
        assertEquals(Media.scanned, activity.images.get(0));

        activity.addItem(null);
        Intent gallery = pick(1, R.id.linGallery);
        // A cancelled result must leave the new row's image path at "".
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertEquals("", activity.images.get(1));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(output));
        assertEquals(Media.scanned, activity.images.get(1));
        assertEquals(true, loaded(1));
    }

    public static class Media extends ContentProvider {
        /**
         * Static, so the value is shared by every provider instance and stays the same across both
         * picks in the test.
         */
        static String scanned;

        public boolean onCreate() {
            return true;
        }

        public Bundle call(String method, String path, Bundle extras) {
            // Records the path argument and returns a fixed media content URI under
            // Intent.EXTRA_STREAM.
            scanned = path;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"));
            return out;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(scanned), ParcelFileDescriptor.parseMode(mode));
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The single row holds scanned only when the DATA column is asked for, which makes the
            // activity's content-URI branch resolve to that path.
            cursor.addRow(new Object[]{projection[0].equals(MediaStore.Images.Media.DATA) ? scanned : null});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
