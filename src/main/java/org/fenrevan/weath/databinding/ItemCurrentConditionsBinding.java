/*
 * Holds the six text views of the current-conditions item under a linear layout root. By their ids
 * these are name, short text, temperature, precipitation, wind and direction. inflate produces the
 * view tree from the item layout and passes it to bind. bind resolves each view by id in a fixed
 * order and builds the holder only when all six are found. Since the constructor is private and
 * only bind calls it, every instance has all fields set and callers can write to the text views
 * without null checks.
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
 * View binding for {@code R.layout.item_current_conditions}.
 */
public final class ItemCurrentConditionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast to LinearLayout throws ClassCastException for any other
     * root type.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvCurDir;
    @NonNull public final TextView tvCurName;
    @NonNull public final TextView tvCurPrecip;
    @NonNull public final TextView tvCurShort;
    @NonNull public final TextView tvCurTemp;
    @NonNull public final TextView tvCurWind;

    private ItemCurrentConditionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurDir,
            @NonNull TextView tvCurName, @NonNull TextView tvCurPrecip,
            @NonNull TextView tvCurShort, @NonNull TextView tvCurTemp,
            @NonNull TextView tvCurWind) {
        this.rootView = rootView;
        this.tvCurDir = tvCurDir;
        this.tvCurName = tvCurName;
        this.tvCurPrecip = tvCurPrecip;
        this.tvCurShort = tvCurShort;
        this.tvCurTemp = tvCurTemp;
        this.tvCurWind = tvCurWind;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrentConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root has no parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrentConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attaching is done below so both paths reach bind with the
        // same root, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_current_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentConditionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_cur_dir, tv_cur_name, tv_cur_precip, tv_cur_short, tv_cur_temp,
        // tv_cur_wind. A break leaves id at the failing one, so only the first missing view is
        // reported even if several are absent.
        missingId: {
            id = R.id.tv_cur_dir;
            TextView tvCurDir = ViewBindings.findChildViewById(rootView, id);
            if (tvCurDir == null) {
                break missingId;
            }

            id = R.id.tv_cur_name;
            TextView tvCurName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurName == null) {
                break missingId;
            }

            id = R.id.tv_cur_precip;
            TextView tvCurPrecip = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPrecip == null) {
                break missingId;
            }

            id = R.id.tv_cur_short;
            TextView tvCurShort = ViewBindings.findChildViewById(rootView, id);
            if (tvCurShort == null) {
                break missingId;
            }

            id = R.id.tv_cur_temp;
            TextView tvCurTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvCurTemp == null) {
                break missingId;
            }

            id = R.id.tv_cur_wind;
            TextView tvCurWind = ViewBindings.findChildViewById(rootView, id);
            if (tvCurWind == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null.
            return new ItemCurrentConditionsBinding((LinearLayout) rootView, tvCurDir, tvCurName,
                    tvCurPrecip, tvCurShort, tvCurTemp, tvCurWind);
        }
        // getResourceName maps the numeric id back to its name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
