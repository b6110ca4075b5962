/*
 * Gives typed access to the views of one layout inflated from LayoutRes.p. bind finds five
 * children by id in the order s, t, u, x, y, binds the s child as a nested TitleBinding, and
 * throws with the resource name of the first id it cannot find. contentLayout needs no lookup: it
 * is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TitleBinding titleSection;

  public final ImageView imageView;

  public final FrameLayout frameLayout;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  public final ConstraintLayout contentLayout;

  private ImageViewerBinding(ConstraintLayout rootView, TitleBinding titleSection,
      ImageView imageView, FrameLayout frameLayout, TextView firstText, TextView secondText,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleSection = titleSection;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
  }

  /** The sender's picture under the name that the message row reads it by. */
  public ImageView getChatItemImageviewUserProfile() { return imageView; }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageViewerBinding bind(View rootView) {
    int id;
    missingId: {
      id = app.resources2.IdRes.s;
      View titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }
      // TitleBinding.bind runs before the later lookups and throws by itself if its label child at
      // IdRes.v is absent, so that name, not t's, may be the one reported.
      TitleBinding binding_titleSection = TitleBinding.bind(titleSection);
      id = app.resources2.IdRes.t;
      // findChildViewById returns the declared type through an unchecked cast, so a view of
      // another class at this id throws ClassCastException at the assignment.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = app.resources2.IdRes.u;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = app.resources2.IdRes.x;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = app.resources2.IdRes.y;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      return new ImageViewerBinding((ConstraintLayout) rootView, binding_titleSection, imageView, frameLayout, firstText, secondText, contentLayout);
    }
    // id still holds the lookup that returned null, since every break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, adds to parent only on request, then binds.
    View root = inflater.inflate(app.resources2.LayoutRes.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
