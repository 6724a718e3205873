/*
 * Shows the vehicles settings card: a header with the vehicle count, up to two vehicle rows, or a
 * description when the list is empty. The data comes from the contact result cached in AppData,
 * not from the Setting passed to bind, and the Setting only serves as the card's click listener.
 * The constructor caches the row views and gives the icon views the Font Awesome typeface, and
 * bind then runs again each time the holder is reused. JSON errors are logged to Crashlytics and
 * leave the card as far as bind had got when the error was thrown.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleViewHolder extends SettingViewHolder {

     TextView tvTitle;
     TextView tvDescription;
     ConstraintLayout lCardView;
     LinearLayout lVehicle1;
     LinearLayout lVehicle2;
     TextView tvVehicle1;
     TextView tvVehicle2;
     TextView icCarOne;
     TextView icCarTwo;
     TextView icChevron;

     /**
      * The Font Awesome typeface makes the icon text views draw their text as glyphs; findViewById
      * results are not null-checked, so the layout must contain every id looked up here.
      */
     public VehicleViewHolder(@NonNull View itemView) {
          super(itemView);
          icCarOne = itemView.findViewById(R.id.tv_car_icon_one);
          icCarTwo = itemView.findViewById(R.id.tv_car_icon_two);
          icChevron = itemView.findViewById(R.id.tv_chevron);
          icCarOne.setTypeface(AppData.getInstance().getFontAwesome());
          icCarTwo.setTypeface(AppData.getInstance().getFontAwesome());
          icChevron.setTypeface(AppData.getInstance().getFontAwesome());
          tvVehicle1 = itemView.findViewById(R.id.tv_vehicle_one);
          tvVehicle2 = itemView.findViewById(R.id.tv_vehicle_two);
          lCardView = itemView.findViewById(R.id.vehicle_container);
          tvTitle = itemView.findViewById(R.id.tv_settings_header);
          tvDescription = itemView.findViewById(R.id.vehicle_description);
          lVehicle1 = itemView.findViewById(R.id.vehicle_container_one);
          lVehicle2 = itemView.findViewById(R.id.vehicle_container_two);
     }

     @Override
     public void bind(Setting setting) {
          try {
               // If the result is null, or has no Vehicles key, nothing below runs and the views
               // keep whatever an earlier bind gave them.
               JSONObject result = AppData.getInstance().getContactByDeviceTokenResult();

               if(result != null && result.has("Vehicles")) {
                    // Both checks must pass, so a JSON null never passes, and a non-empty
                    // string that is not an array throws on the next line.
                    if(StringHelper.isNullOrEmpty(result.getString("Vehicles")) == false && !result.isNull("Vehicles")) {
                         // getJSONArray throws JSONException when the value is not an array, which
                         // the catch below handles.
                         JSONArray vehiclesArray = result.getJSONArray("Vehicles");
                         if (vehiclesArray.length() > 0) {
                              tvDescription.setVisibility(View.GONE);
                              lVehicle1.setVisibility(View.VISIBLE);
                              JSONObject firstVehicle = vehiclesArray.getJSONObject(0);
                              // Make Ford, Model Focus and VehicleRegNo AB12 give the row text
                              // "Ford Focus, AB12"; a missing key throws JSONException.
                              String tvVOne = firstVehicle.getString("Make") +
                                      " " + firstVehicle.getString("Model") +
                                      ", " + firstVehicle.getString("VehicleRegNo");
                              tvVehicle1.setText(tvVOne);

                              // Only the first two entries are ever shown; later ones count toward
                              // the header but get no row.
                              if(vehiclesArray.length() > 1) {
                                   JSONObject secondVehicle = vehiclesArray.getJSONObject(1);
                                   String tvVTwo = secondVehicle.getString("Make") +
                                           " " + secondVehicle.getString("Model") +
                                           ", " + secondVehicle.getString("VehicleRegNo");

                                   tvVehicle2.setText(tvVTwo);
                                   lVehicle2.setVisibility(View.VISIBLE);
                              }
                              else {
                                   // Each shown row is made visible above, so a recycled holder
                                   // does not keep a row hidden from an earlier bind.
                                   lVehicle2.setVisibility(View.GONE);
                              }
                         }
                         else {
                              // An empty array hides both rows and shows the description text
                              // instead.
                              lVehicle2.setVisibility(View.GONE);
                              lVehicle1.setVisibility(View.GONE);
                              tvDescription.setVisibility(View.VISIBLE);
                         }

                         // The Setting handles card taps, so it is passed directly as the
                         // listener.
                         lCardView.setOnClickListener(setting);
                         // The count covers the whole array, so three vehicles give "Vehicles (3)"
                         // with two rows shown.
                         String header = String.format("%s (%s)", "Vehicles", vehiclesArray.length());
                         tvTitle.setText(header);
                    }
               }
          } catch (JSONException ex) {
               // Only the key names of the contact result are logged before the exception is
               // recorded, so the report shows which fields were present.
               if(AppData.getInstance().getContactByDeviceTokenResult() != null) {
                    Crashlytics.getInstance().log(String.valueOf(AppData.getInstance().getContactByDeviceTokenResult().names()));
               }

               // Records the exception and writes it to logcat; the views stay as far as bind got
               // before the throw.
               Crashlytics.getInstance().recordException(ex);
               Log.e("VehicleViewHolder", ex.toString());
          }
     }
}
