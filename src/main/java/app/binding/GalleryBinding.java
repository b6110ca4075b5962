/*
 * Gives typed access to the views of one layout: inflate builds the layout from LayoutRes.x,
 * optionally adds it to a parent, and passes the root to bind. bind looks up eight children by id
 * in a fixed order and turns the toolbar child into an IconLabelBinding. It stops at the first id
 * it cannot find and throws with that id's resource name. The finished object only holds the
 * references, so later code reads fields instead of searching the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView firstCompose;

  public final ComposeView secondCompose;

  public final ComposeView thirdCompose;

  public final View divider;

  public final RecyclerView recyclerView;

  public final ComposeView fourthCompose;

  public final IconLabelBinding toolbar;

  public final ComposeView fifthCompose;

  private GalleryBinding(ConstraintLayout rootView, ComposeView firstCompose,
      ComposeView secondCompose, ComposeView thirdCompose, View divider, RecyclerView recyclerView,
      ComposeView fourthCompose, IconLabelBinding toolbar, ComposeView fifthCompose) {
    this.rootView = rootView;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.thirdCompose = thirdCompose;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.fourthCompose = fourthCompose;
    this.toolbar = toolbar;
    this.fifthCompose = fifthCompose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryBinding bind(View rootView) {
    // Holds the id being looked up; when a lookup returns null, the break leaves it set to that
    // id, which the message below then names.
    int id;
    // Every null result breaks out of this labelled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = app.resources2.IdRes.l;
      ComposeView firstCompose = ViewBindings.findChildViewById(rootView, id);
      if (firstCompose == null) {
        break missingId;
      }
      id = app.resources2.IdRes.m;
      ComposeView secondCompose = ViewBindings.findChildViewById(rootView, id);
      if (secondCompose == null) {
        break missingId;
      }
      id = app.resources2.IdRes.n;
      ComposeView thirdCompose = ViewBindings.findChildViewById(rootView, id);
      if (thirdCompose == null) {
        break missingId;
      }
      id = app.resources2.IdRes.z;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = app.resources2.IdRes.A;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = app.resources2.IdRes.C;
      ComposeView fourthCompose = ViewBindings.findChildViewById(rootView, id);
      if (fourthCompose == null) {
        break missingId;
      }
      id = app.resources2.IdRes.D;
      // The toolbar is found as a plain View and bound as a nested binding right away, before the
      // remaining lookup for fifthCompose.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IconLabelBinding binding_toolbar = IconLabelBinding.bind(toolbar);
      id = app.resources2.IdRes.Y0;
      ComposeView fifthCompose = ViewBindings.findChildViewById(rootView, id);
      if (fifthCompose == null) {
        break missingId;
      }
      // The root is cast here, only after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new GalleryBinding((ConstraintLayout) rootView, firstCompose, secondCompose,
          thirdCompose, divider, recyclerView, fourthCompose, binding_toolbar, fifthCompose);
    }
    // getResourceName returns the id's full name in package:type/entry form; an id with no
    // resource name raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params for
    // parent while returning the layout's own root; the add happens below only when asked, and a
    // null parent then throws at addView.
    View root = inflater.inflate(app.resources2.LayoutRes.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
