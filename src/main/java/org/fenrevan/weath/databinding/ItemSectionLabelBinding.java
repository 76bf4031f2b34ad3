/*
 * Binds the section-label row layout: inflate builds the view tree, and bind looks up its single
 * text view by id and returns a holder whose fields never change. A failed lookup throws an
 * exception naming the resource, so a layout without the label fails at bind time rather than on
 * first use.
 */
package org.fenrevan.weath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.fenrevan.weath.R;

public final class ItemSectionLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionLabel;

  private ItemSectionLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSectionLabel) {
    this.rootView = rootView;
    this.tvSectionLabel = tvSectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionLabelBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, break skips the return and leaves id set to the view that was not
    // found, for the error below.
    missingId: {
      id = R.id.tv_section_label;
      TextView tvSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLabel == null) {
        break missingId;
      }

      return new ItemSectionLabelBinding((LinearLayout) rootView, tvSectionLabel);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
