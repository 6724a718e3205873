/*
 * Binds a VisitorScheduleActivity's loading view and its two vehicle inputs, an auto-complete make
 * field and a registration-number box. unbind clears them again, and it may be called only once.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class VisitorScheduleActivity_ViewBinding  implements Unbinder {
    private VisitorScheduleActivity target;

        public VisitorScheduleActivity_ViewBinding(VisitorScheduleActivity target) {
            // Looks the views up under the window's decor view, so this works only after the
            // activity's content view has been set.
            this(target, target.getWindow().getDecorView());
        }

        public VisitorScheduleActivity_ViewBinding(VisitorScheduleActivity target, View source) {
            this.target = target;

            target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
            target.tvVehicleMake = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_make, "field 'tvVehicleMake'", AutoCompleteTextView.class);
            target.tvVehicleRegNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicleRegNo'", EditText.class);
        }

        @Override
        public void unbind() {
            VisitorScheduleActivity target = this.target;
            // A second unbind throws, because the first one already set the target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.loading = null;
            target.tvVehicleMake = null;
            target.tvVehicleRegNo = null;
        }
    }
