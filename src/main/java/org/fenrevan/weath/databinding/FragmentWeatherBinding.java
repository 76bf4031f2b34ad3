/*
 * Holds the views of the weather fragment layout: a frame layout root containing a loading panel,
 * an error panel with a message text and a retry button, and a RecyclerView. The inflate overloads
 * inflate the layout and hand it to bind. bind finds each of the five children by id in a fixed
 * order and constructs the holder only when all are present. Otherwise it throws, naming the first
 * missing id. The instance only exposes these views and keeps no other state.
 */
package org.fenrevan.weath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.fenrevan.weath.R;

/**
 * View binding for {@code R.layout.fragment_weather}.
 */
public final class FragmentWeatherBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast to FrameLayout in bind means a root of any other type throws
     * ClassCastException rather than NullPointerException.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final Button btnRetry;
    @NonNull public final LinearLayout layoutError;
    @NonNull public final LinearLayout layoutLoading;
    @NonNull public final RecyclerView recyclerWeather;
    @NonNull public final TextView tvError;

    private FragmentWeatherBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
            @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading,
            @NonNull RecyclerView recyclerWeather, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.recyclerWeather = recyclerWeather;
        this.tvError = tvError;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with a null parent and no attach; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a non-null parent provide layout params. The explicit
        // addView below is the only attach, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the id that failed. For
        // example, if layout_loading is missing, btn_retry and layout_error resolve first and the
        // error reports layout_loading.
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.recycler_weather;
            RecyclerView recyclerWeather = ViewBindings.findChildViewById(rootView, id);
            if (recyclerWeather == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed, so each public field is non-null.
            return new FragmentWeatherBinding((FrameLayout) rootView, btnRetry, layoutError,
                    layoutLoading, recyclerWeather, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
