/*
 * Holds the two text views of an advisory item, an event label and a headline, under a linear
 * layout root. inflate inflates the item layout and delegates to bind. bind looks up each text
 * view by id and returns the holder, or throws a NullPointerException naming the first one not
 * found.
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

/**
 * View binding for {@code R.layout.item_advisory}.
 */
public final class ItemAdvisoryBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvAdvisoryEvent;
    @NonNull public final TextView tvAdvisoryHeadline;

    private ItemAdvisoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvisoryEvent,
            @NonNull TextView tvAdvisoryHeadline) {
        this.rootView = rootView;
        this.tvAdvisoryEvent = tvAdvisoryEvent;
        this.tvAdvisoryHeadline = tvAdvisoryHeadline;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; the view is added by hand
        // below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_advisory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdvisoryBinding bind(@NonNull View rootView) {
        int id;
        // Checked in order tv_advisory_event then tv_advisory_headline; if both are absent, only
        // the event id is reported.
        missingId: {
            id = R.id.tv_advisory_event;
            TextView tvAdvisoryEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvisoryEvent == null) {
                break missingId;
            }

            id = R.id.tv_advisory_headline;
            TextView tvAdvisoryHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvisoryHeadline == null) {
                break missingId;
            }

            return new ItemAdvisoryBinding((LinearLayout) rootView, tvAdvisoryEvent,
                    tvAdvisoryHeadline);
        }
        // Converts the failed numeric id back to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
