/*
 * Gives typed access to the views of one layout inflated from LayoutRes.l: bind casts the root,
 * finds four children by id (s, u, w, x), and wraps the s child in a TitleBinding. It throws with
 * the resource name of the first id missing. container and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TitleBinding titleSection;

  public final FrameLayout frameLayout;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  private PageLayoutBinding(ConstraintLayout rootView, ConstraintLayout container,
      TitleBinding titleSection, FrameLayout frameLayout, AppCompatTextView firstText,
      AppCompatTextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.titleSection = titleSection;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PageLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs first here, before any lookup, so a root of another type throws
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = app.resources2.IdRes.s;
      View titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }
      TitleBinding binding_titleSection = TitleBinding.bind(titleSection);
      id = app.resources2.IdRes.u;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = app.resources2.IdRes.w;
      // Both text views are typed AppCompatTextView, so a plain TextView at id w or x throws at
      // the assignment cast rather than being bound.
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = app.resources2.IdRes.x;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      return new PageLayoutBinding((ConstraintLayout) rootView, container, binding_titleSection, frameLayout, firstText, secondText);
    }
    // Reached only by a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since inflate itself was told not
    // to attach.
    View root = inflater.inflate(app.resources2.LayoutRes.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
