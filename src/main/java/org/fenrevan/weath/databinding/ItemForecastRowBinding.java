/*
 * Holds the five text views of one forecast row, for day, temperature, precipitation, wind speed
 * and wind direction, under a linear layout root. inflate creates the row from its layout and
 * delegates to bind. bind finds each text view by id and returns the filled holder, or throws
 * naming the first id that did not resolve. No state is kept besides these final view references.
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
 * View binding for {@code R.layout.item_forecast_row}.
 */
public final class ItemForecastRowBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the view it is given to LinearLayout, so another root
     * type throws ClassCastException.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvDay;
    @NonNull public final TextView tvPrecip;
    @NonNull public final TextView tvTemp;
    @NonNull public final TextView tvWindDir;
    @NonNull public final TextView tvWindSpeed;

    private ItemForecastRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
            @NonNull TextView tvPrecip, @NonNull TextView tvTemp, @NonNull TextView tvWindDir,
            @NonNull TextView tvWindSpeed) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvPrecip = tvPrecip;
        this.tvTemp = tvTemp;
        this.tvWindDir = tvWindDir;
        this.tvWindSpeed = tvWindSpeed;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForecastRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the row is returned detached without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForecastRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent supply layout params without adding the row;
        // addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_forecast_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForecastRowBinding bind(@NonNull View rootView) {
        int id;
        // Order tv_day, tv_precip, tv_temp, tv_wind_dir, tv_wind_speed fixes which id the error
        // names. With tv_temp and tv_wind_speed both missing, tv_temp is reported.
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_precip;
            TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecip == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_wind_dir;
            TextView tvWindDir = ViewBindings.findChildViewById(rootView, id);
            if (tvWindDir == null) {
                break missingId;
            }

            id = R.id.tv_wind_speed;
            TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvWindSpeed == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so all five fields are non-null.
            return new ItemForecastRowBinding((LinearLayout) rootView, tvDay, tvPrecip, tvTemp,
                    tvWindDir, tvWindSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
