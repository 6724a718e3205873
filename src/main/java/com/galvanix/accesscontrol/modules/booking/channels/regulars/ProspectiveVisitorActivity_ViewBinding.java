/*
 * Connects a ProspectiveVisitorActivity to its layout. The constructor looks up each widget by
 * resource id and stores it in the activity's fields. It then copies four strings from resources:
 * a success title and message, and a network-error title and message. unbind later nulls the
 * widget fields and detaches the target, so binding comes first and unbind may run only once.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.galvanix.accesscontrol.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ProspectiveVisitorActivity_ViewBinding  implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ProspectiveVisitorActivity target;

        public ProspectiveVisitorActivity_ViewBinding(ProspectiveVisitorActivity target) {
            // Uses the window's decor view as the lookup root, so the activity's content view must
            // already be set or the required lookups below fail.
            this(target, target.getWindow().getDecorView());
        }

        public ProspectiveVisitorActivity_ViewBinding(ProspectiveVisitorActivity target, View source) {
            this.target = target;
            Context context = source.getContext();
            // Resources come from the source view's context and are used only for the four string
            // fields.
            Resources res = context.getResources();

            // Each required lookup throws if the id is absent from the layout or the view is of
            // another type. The quoted field text is used only in that error message.
            target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
            target.loadFromAddresBookButton = Utils.findRequiredViewAsType(source, R.id.btn_load_from_address_book, "field 'loadFromAddresBookButton'", Button.class);
            target.doneButton = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneButton'", Button.class);
            target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", Button.class);
            target.nameOfVisitor = Utils.findRequiredViewAsType(source, R.id.nameOfVisitor, "field 'nameOfVisitor'", EditText.class);
            target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
            target.personIdentifier = Utils.findRequiredViewAsType(source, R.id.personIdentifier, "field 'personIdentifier'", EditText.class);
            target.personIdentifierType = Utils.findRequiredViewAsType(source, R.id.personIdentifierType, "field 'personIdentifierType'", MaterialSpinner.class);
            target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", MaterialSpinner.class);
            target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
            target.galleryButton = Utils.findRequiredViewAsType(source, R.id.btn_gallery, "field 'galleryButton'", Button.class);
            target.visitorImage = Utils.findRequiredViewAsType(source, R.id.img_visitor, "field 'visitorImage'", ImageView.class);
            // Bound as a plain View with no type check, so any kind of view with this id is
            // accepted.
            target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");

            target.successTitle = res.getString(R.string.ProspectiveVisitor_Success_Title);
            target.successMsg = res.getString(R.string.ProspectiveVisitor_Success_Message);
            target.errorTitle = res.getString(R.string.Network_Result_Error_Title);
            target.errorMsg = res.getString(R.string.Network_Result_Error_Message);
        }

        @Override
        public void unbind() {
            ProspectiveVisitorActivity target = this.target;
            // Clearing the target before the fields makes a second call see null and throw instead
            // of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Only the widget fields are released here; the four strings read in the constructor
            // stay on the activity.
            target.countryCodePicker = null;
            target.loadFromAddresBookButton = null;
            target.doneButton = null;
            target.cancelButton = null;
            target.nameOfVisitor = null;
            target.mobileNumber = null;
            target.personIdentifier = null;
            target.personIdentifierType = null;
            target.gender = null;
            target.companyName = null;
            target.galleryButton = null;
            target.visitorImage = null;
            target.loading = null;
        }
    }
