/*
 * Cursor adapter that creates each row view by inflating one layout resource, used for both normal
 * and drop-down rows; the class stays abstract for subclasses to complete.
 */
package app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends BaseCursorAdapter {
    private int layoutResource;
    private int dropDownLayoutResource;
    private LayoutInflater inflater;

    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
       super(context, c, autoRequery);
       layoutResource = layout;
       dropDownLayoutResource = layout;
       inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
       // attachToRoot is false: the parent only supplies layout params, and the caller of the
       // adapter attaches the view.
       return inflater.inflate(layoutResource, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
       return inflater.inflate(dropDownLayoutResource, parent, false);
    }
 }
