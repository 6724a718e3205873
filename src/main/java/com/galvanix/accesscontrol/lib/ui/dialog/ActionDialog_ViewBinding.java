/*
 * Connects an ActionDialog to its inflated layout. The constructor copies each view into the
 * dialog's fields and attaches click listeners that call onCancel, onAction, onSecondaryAction and
 * onTertiaryAction. It keeps the clicked views so that unbind can detach those listeners later.
 * Lookups marked required must succeed in every layout ActionDialog binds, while the image views,
 * the frame and the tertiary button may be absent. unbind clears the dialog's fields and the
 * listeners, and it may run only once per binding.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class ActionDialog_ViewBinding implements Unbinder {

   private ActionDialog target;
   private View cancelView;
   private View primaryActionView;
   private View secondaryActionView;
   private View tertiaryActionView;

   public ActionDialog_ViewBinding(ActionDialog target, View source) {
      this.target = target;
      // Optional lookups leave the field null when the layout lacks the id.
      target.ivContainer = Utils.findOptionalViewAsType(source, R.id.ivContainer, "field 'ivContainer'", ImageView.class);
      target.ivDrawableAlt = Utils.findOptionalViewAsType(source, R.id.ivDrawableAlt, "field 'ivDrawableAlt'", ImageView.class);
      target.tvActionDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvActionDialogTitle, "field 'tvActionDialogTitle'", TextView.class);
      // The cancel view is both a field and a click source, so it is fetched once, cast for the
      // field and kept in cancelView for unbind.
      View view = Utils.findRequiredView(source, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss' and method 'onCancel'");
      target.btnActionDialogDismiss = Utils.castView(view, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss'", TextView.class);
      this.cancelView = view;
      // DebouncingOnClickListener ignores further clicks until the pending one is released, so a
      // quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onCancel(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction' and method 'onAction'");
      target.btnActionDialogPrimaryAction = Utils.castView(view, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction'", TextView.class);
      this.primaryActionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onAction(clicked);
         }
      });
      target.ivDrawabableLayout = Utils.findOptionalViewAsType(source, R.id.frameLayout, "field 'ivDrawabableLayout'", FrameLayout.class);
      view = Utils.findRequiredView(source, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction' and method 'onSecondaryAction'");
      target.btnActionDialogSecondaryAction = Utils.castView(view, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction'", TextView.class);
      this.secondaryActionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onSecondaryAction(clicked);
         }
      });
      target.tvActionDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvActionDialogMessage, "field 'tvActionDialogMessage'", TextView.class);
      // Fetched with a plain findViewById because the button is optional; the listener is attached
      // only when the view was found.
      view = source.findViewById(R.id.btnActionDialogTertiaryAction);
      target.btnActionDialogTertiaryActionButton = Utils.castView(view, R.id.btnActionDialogTertiaryAction, "field 'btnActionDialogTertiaryActionButton'", Button.class);
      if (view != null) {
         this.tertiaryActionView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
               target.onTertiaryAction(clicked);
            }
         });
      }

   }

   @Override
   public void unbind() {
      // A null target means unbind already ran, so a second call fails at once.
      ActionDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivContainer = null;
         target.ivDrawableAlt = null;
         target.tvActionDialogTitle = null;
         target.btnActionDialogDismiss = null;
         target.btnActionDialogPrimaryAction = null;
         target.ivDrawabableLayout = null;
         target.btnActionDialogSecondaryAction = null;
         target.tvActionDialogMessage = null;
         target.btnActionDialogTertiaryActionButton = null;
         // Removing the listeners means the views no longer refer back to the dialog after it is
         // released.
         this.cancelView.setOnClickListener(null);
         this.cancelView = null;
         this.primaryActionView.setOnClickListener(null);
         this.primaryActionView = null;
         this.secondaryActionView.setOnClickListener(null);
         this.secondaryActionView = null;
         // The tertiary view is cleared only if it was found during binding.
         View tertiary = this.tertiaryActionView;
         if (tertiary != null) {
            tertiary.setOnClickListener(null);
            this.tertiaryActionView = null;
         }

      }
   }
}
