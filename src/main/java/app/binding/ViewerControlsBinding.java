/*
 * Gives typed access to the views of one layout inflated from LayoutRes.z: three image buttons, a
 * Flow helper, a BigImageView and a text view. bind looks them up in the order V, W, X, Y, Z, a0
 * and throws with the resource name of the first missing id. No nested binding is involved, and
 * the root is cast only once all six are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;

public final class ViewerControlsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageButton closeButton;

  /**
   * Flow is a ConstraintLayout helper that arranges referenced views; it is itself a view in the
   * tree, so it is found like any other child.
   */
  public final Flow controlsFlow;

  /**
   * BigImageView comes from the BigImageView library; the lookup casts to it, so the view at
   * IdRes.Z must be that class or a subclass.
   */
  public final BigImageView imageView;

  public final TextView counterText;

  /** The image under the name that the image viewer reads it by. */
  public BigImageView getImageviewerImageviewPreview() { return imageView; }

  private ViewerControlsBinding(ConstraintLayout rootView, ImageButton previousButton,
      ImageButton nextButton, ImageButton closeButton, Flow controlsFlow, BigImageView imageView,
      TextView counterText) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.controlsFlow = controlsFlow;
    this.imageView = imageView;
    this.counterText = counterText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewerControlsBinding bind(View rootView) {
    int id;
    missingId: {
      id = app.resources2.IdRes.V;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = app.resources2.IdRes.W;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = app.resources2.IdRes.X;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = app.resources2.IdRes.Y;
      Flow controlsFlow = ViewBindings.findChildViewById(rootView, id);
      if (controlsFlow == null) {
        break missingId;
      }
      id = app.resources2.IdRes.Z;
      BigImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = app.resources2.IdRes.a0;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the cast to ConstraintLayout is the last step
      // that can still throw.
      return new ViewerControlsBinding((ConstraintLayout) rootView, previousButton, nextButton,
          closeButton, controlsFlow, imageView, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when attachToParent is true.
   */
  public static ViewerControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.resources2.LayoutRes.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
