/*
 * Holds the views of the main activity layout: a root linear layout, two dot views and a
 * ViewPager2. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * child by id and returns a holder with every field set. A layout missing any of the three views
 * therefore fails when the holder is created, not when a view is first used.
 */
package org.fenrevan.weath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.fenrevan.weath.R;

/**
 * View binding for {@code R.layout.activity_main}.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Typed as the layout's root container; bind casts the view it is given to LinearLayout, so a
     * root of any other type throws ClassCastException.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final View dot0;
    @NonNull public final View dot1;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to get an instance and every field is non-null once it
     * exists.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View dot0,
            @NonNull View dot1, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dot0 = dot0;
        this.dot1 = dot1;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params without
        // adding the view; the add happens below only when asked, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that view's id, so the error names the
        // first missing view in the order dot0, dot1, viewPager.
        missingId: {
            id = R.id.dot0;
            View dot0 = ViewBindings.findChildViewById(rootView, id);
            if (dot0 == null) {
                break missingId;
            }

            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, dot0, dot1, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
