/*
 * Holds the views of the settings screen: a scroll view containing a zip-code text field, a units
 * radio group with imperial and metric buttons, and an apply button. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves all five children by id and either
 * returns a holder with every field set or throws, naming the first id it could not find. The
 * fields are final and public, so callers read the views directly with no further lookups or null
 * checks.
 */
package org.fenrevan.weath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.fenrevan.weath.R;

/**
 * View binding for {@code R.layout.fragment_settings}.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ScrollView, so a layout whose root
     * is another type throws ClassCastException before any field is stored.
     */
    @NonNull private final ScrollView rootView;
    @NonNull public final Button btnApply;
    @NonNull public final TextInputEditText etZip;
    @NonNull public final RadioButton rbImperial;
    @NonNull public final RadioButton rbMetric;
    @NonNull public final RadioGroup rgUnits;

    private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnApply,
            @NonNull TextInputEditText etZip, @NonNull RadioButton rbImperial,
            @NonNull RadioButton rbMetric, @NonNull RadioGroup rgUnits) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.etZip = etZip;
        this.rbImperial = rbImperial;
        this.rbMetric = rbMetric;
        this.rgUnits = rgUnits;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attaching happens in the next step so both cases pass
        // through the same bind call. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order btn_apply, et_zip, rb_imperial, rb_metric, rg_units decides which id is
        // reported. If et_zip and rg_units are both absent, the message names et_zip and stops
        // there.
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.et_zip;
            TextInputEditText etZip = ViewBindings.findChildViewById(rootView, id);
            if (etZip == null) {
                break missingId;
            }

            id = R.id.rb_imperial;
            RadioButton rbImperial = ViewBindings.findChildViewById(rootView, id);
            if (rbImperial == null) {
                break missingId;
            }

            id = R.id.rb_metric;
            RadioButton rbMetric = ViewBindings.findChildViewById(rootView, id);
            if (rbMetric == null) {
                break missingId;
            }

            id = R.id.rg_units;
            RadioGroup rgUnits = ViewBindings.findChildViewById(rootView, id);
            if (rgUnits == null) {
                break missingId;
            }

            return new FragmentSettingsBinding((ScrollView) rootView, btnApply, etZip, rbImperial,
                    rbMetric, rgUnits);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
