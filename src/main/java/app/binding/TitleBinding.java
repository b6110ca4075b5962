/*
 * Binds a layout whose one required child, id IdRes.v, is a text label; it has no inflate method,
 * so it is built only from a view already in a tree, as ImageViewerBinding and PageLayoutBinding
 * do for their s child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView label;

  private TitleBinding(ConstraintLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  /** The date label under the name that the message row reads it by. */
  public TextView getTimestampText() { return label; }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = app.resources2.IdRes.v;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // even when the label is found.
      return new TitleBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
