/*
 * Exposes a card layout with a CardView root as typed fields for a title, an image and a nested
 * ConstraintLayout holding details. inflate builds the view from the layout resource and hands it
 * to bind. bind looks up the three children in order and throws, naming the first ID it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdRes;
import app.resources2.LayoutRes;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout details;

  private CardItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout details) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.details = details;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the view passed to bind is the card
    // itself; the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so a break reports exactly that view.
    int id;
    missingId: {
      id = IdRes.cardItemTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.cardItemImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.cardItemDetails;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails with ClassCastException, but only
      // after all three lookups have succeeded.
      return new CardItemBinding((CardView) rootView, title, image, details);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
