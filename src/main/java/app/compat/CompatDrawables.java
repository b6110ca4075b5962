package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * The suppression covers the whole class, so restricted-API lint also stays silent for any call
 * added here later.
 */
@SuppressLint("RestrictedAPI")
public final class CompatDrawables {

    /**
     * Loads the ColorStateList of a color resource.
     *
     * @param context An App Context
     * @param resId   Resource ID of ColorList
     * @return A ColorStateList
     **/
    public static ColorStateList getColorStateList(Context context, @ColorRes int resId) {
        // ContextCompat keeps this working below API 23, where Context.getColorStateList does not
        // exist.
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Loads the Drawable of a drawable resource through the AppCompat resource manager.
     *
     * @param context An App Context
     * @param resId   Resource ID of Drawable
     * @return A Drawable
     **/
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }


}
