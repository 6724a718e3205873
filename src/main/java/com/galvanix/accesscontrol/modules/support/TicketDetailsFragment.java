/*
 * Shows one support ticket, lets the user post a reply and change its status, and fetches the
 * ticket again after each successful reply. All data lives in a TicketDetailViewModel scoped to
 * the host activity, so the fragment reads and writes that model's fields (mSupportTicket,
 * mTicketDetails, mTicketState, mTicketChangedState) instead of keeping its own copies. onCreate
 * registers four observers: one fills the header, one toggles the save button, one renders history
 * and status choices, and one reacts to reply results. onCreateView binds the views and requests
 * details, and the result comes back through those observers. Leaving while the chosen status
 * differs from mTicketState shows a save-or-discard dialog first.
 */
package com.galvanix.accesscontrol.modules.support;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.support.adapters.SupportHistoryAdapter;
import com.galvanix.accesscontrol.modules.support.model.SupportTicketDetails;
import com.galvanix.accesscontrol.modules.support.model.TicketDetailViewModel;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

public class TicketDetailsFragment extends ModuleFragment {

  public static final String TAG = "TicketDetailsFragment";
  /**
   * Bundle key for the ticket GUID, so the view model can be initialised again after the fragment
   * is recreated.
   */
  private static final String TICKET_GUID = "TicketGUID";

  /**
   * Obtained from the activity, so its state outlives this fragment and is shared with other
   * fragments of the same activity.
   */
  private TicketDetailViewModel mViewModel;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroy, which nulls every
   * bound view field.
   */
  private Unbinder _unbinder;

  @BindView(R.id.tvPageHeading) TextView tvPageHeading;
  @BindView(R.id.content) NestedScrollView mContent;
  @BindView(R.id.bReplyBar) LinearLayout bReplyBar;
  @BindView(R.id.tvDescription) TextView tvDescription;
  @BindView(R.id.tvCreationDate) TextView tvCreationDate;
  @BindView(R.id.ivAttachment) ImageView ivAttachment;
  @BindView(R.id.btnSave) MaterialButton btnSave;
  @BindView(R.id.tvQueryType) TextView tvQueryType;
  @BindView(R.id.tvTicketReply) TextView tvTicketReply;
  @BindView(R.id.etReply) EditText etReply;
  @BindView(R.id.anchor) CoordinatorLayout lAnchor;
  @BindView(R.id.lAttachment) ConstraintLayout lAttachment;
  @BindView(R.id.rvTicketHistory) RecyclerView rvTicketHistory;
  @BindView(R.id.sStatusTypeSpinner) AutoCompleteTextView sStatusTypeSpinner;
  @BindView(R.id.itStatusType) TextInputLayout itStatusType;

  @BindView(R.id.pbTicketDetails) ProgressBar pbTicketDetails;
  @BindView(R.id.tvDetailsError) TextView tvDetailsError;
  @BindView(R.id.swipe_refresh_container) SwipeRefreshLayout swipeContainer;
  @BindView(R.id.lTicketComments) LinearLayout lTicketComments;
  @BindView(R.id.ivThumbnail) CircleImageView ivThumbnail;
  @BindView(R.id.icPerson) TextView icPerson;
  @BindView(R.id.lPersonIdentifier) LinearLayout lPersonIdentifier;
  @BindView(R.id.tvContactName) TextView tvContactName;

  private ProgressDialog mOnPostReplyDialog;
  private ProgressDialog mOnRefreshTicketDialog;
  /**
   * Shown by onSave before a reply is posted, and dismissed by the onPostReply observer whatever
   * the result.
   */
  private ProgressDialog mOnSave;

  /**
   * Goes through navigateBack, so the unsaved-status prompt still applies.
   */
  @OnClick(R.id.btnBack)
  public void onBack() {
    navigateBack();
  }

  /**
   * Passes mTicketChangedState as the new state, and onSave only sends when that state is
   * non-empty. An empty reply box is flagged instead, and nothing is sent unless a ticket with a
   * GUID is loaded.
   */
  @OnClick(R.id.btnReply)
  public void onReply() {
    if (StringHelper.isNullOrEmpty(etReply.getText().toString())) {
      etReply.setError("Required");
    } else {
      if (mViewModel.mSupportTicket != null && !StringHelper.isNullOrEmpty(mViewModel
          .mSupportTicket.getTicketGUID())) {
        onSave(mViewModel.mTicketChangedState);
      }
    }
  }

  /**
   * Uses the status text shown in the dropdown as the new state. An empty dropdown does nothing,
   * and the reply box is not flagged either.
   */
  @OnClick(R.id.btnSave)
  public void onSaveClicked() {
    String state = sStatusTypeSpinner.getText().toString();
    if (!StringHelper.isNullOrEmpty(state)) {
      onSave(state);
    }
  }

  /**
   * Sends only when both the state and the reply text are non-empty. When the state is empty but a
   * reply is present, nothing is sent and no error is shown.
   */
  private void onSave(String state) {
    if (!StringHelper.isNullOrEmpty(state) && !StringHelper.isNullOrEmpty(etReply.getText()
        .toString())) {
      if (mOnSave != null) {
        mOnSave.show();
      }
      // Sends the ticket GUID, the label that mTicketDetails.getState returns for
      // mTicketChangedState, the requested state and the reply text. Dereferences mSupportTicket
      // and mTicketDetails, so both must already be loaded.
      mViewModel.postReply(mViewModel.mSupportTicket.getTicketGUID(), mViewModel
          .mTicketDetails.getState(mViewModel.mTicketChangedState), state, etReply.getText()
          .toString());
    } else if (StringHelper.isNullOrEmpty(etReply.getText().toString())) {
      etReply.setError("Required");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewModel = ViewModelProviders.of(getActivity())
        .get(TicketDetailViewModel.class);
    // A non-empty message is shown as a snackbar. A null or empty message is taken as success: the
    // reply box is cleared and the details are requested again, so the new history entry appears.
    mViewModel.onPostReply().observe(this, event -> {
      if (mOnSave != null) {
        mOnSave.dismiss();
      }
      // Events already marked handled are skipped, so the same result is not acted on twice.
      if (!event.isHandled()) {
        String message = event.getEvent();
        if (!StringHelper.isNullOrEmpty(message)) {
          Utils.showSnackbar(getActivity(), lAnchor, message, Snackbar.LENGTH_LONG);
        } else {
          etReply.setText("");
          if (mViewModel != null && mViewModel.mSupportTicket != null) {
            mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
          }
        }
      }
    });

    // Fills the header from the SupportTicket this event delivers: description, type label, date,
    // requester row, attachment, reply and type thumbnail.
    mViewModel.onInit().observe(this, event -> {
      if (event != null && !event.isHandled()) {
        SupportTicket ticket = event.getEvent();
        if (ticket != null) {
          /** Page Headline **/
          tvPageHeading.setText(String.format("#%s - %s", ticket.getTicketGUID(), ticket
              .getQueryType()));
          tvDescription.setText(ticket.getDescription());
          // Turns the raw query type into its display name through the lookup repository, using
          // the view model's Realm.
          tvQueryType.setText(LookupItemRepository.LookUpSupportTypeName(mViewModel.mRealm, ticket
              .getQueryType()));

          if (ticket.getCreationDate() != null) {
            tvCreationDate.setText(DateHelper.getISODateOnlyFormatted(ticket.getCreationDate()));
          } else {
            tvCreationDate.setVisibility(View.GONE);
          }

          // The requester row appears only for supervisors viewing a ticket with another contact
          // name. The name comparison ignores case, so the row stays hidden when the contact name
          // matches the member's name.
          if (AppData.getInstance().getIsSupervisor() && !StringHelper.isNullOrEmpty(ticket
              .getContactName()) && !ticket.getContactName()
              .equalsIgnoreCase(AppData.getInstance().getMemberName())) {
            lPersonIdentifier.setVisibility(View.VISIBLE);
            tvContactName.setText(String.format("#%s - %s", ticket.getCustomerID(), ticket
                .getContactName()));
            icPerson.setText(getResources().getString(R.string.icon_user));
            icPerson.setTypeface(AppData.getInstance().getFontAwesome());
          } else {
            lPersonIdentifier.setVisibility(View.GONE);
          }

          // The literal string "null" is also treated as having no photo, which hides the
          // attachment area.
          if (ticket.getPhotoGUID() != null && !ticket.getPhotoGUID()
              .equals("null")) {
            // Builds the image URL from the base image handler path, with the photo GUID as a
            // query parameter.
            String url = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", APIHelper
                .getBaseUrlWithPathString("/Data/Image.ashx"), ticket.getPhotoGUID());
            Glide
                .with(getActivity())
                .load(url)
                .into(ivAttachment);
          } else {
            ivAttachment.setVisibility(View.GONE);
            lAttachment.setVisibility(View.GONE);
          }

          /** Support Tickets / Reply / Status **/
          if (StringHelper.isNullOrEmpty(ticket.getReply())) {
            // With no reply text, the comments block still shows if the loaded details hold at
            // least one history entry. If this event arrives before onTicketDetails has stored
            // mTicketDetails, the block is hidden.
            if (mViewModel != null && mViewModel.mTicketDetails != null && mViewModel
                .mTicketDetails.SupportTicketHistory != null && mViewModel
                .mTicketDetails.SupportTicketHistory
                .size() > 0) {
              tvTicketReply.setText(ticket.getReply());
              lTicketComments.setVisibility(View.VISIBLE);
            } else {
              lTicketComments.setVisibility(View.GONE);
            }
          } else {
            tvTicketReply.setText(ticket.getReply());
            lTicketComments.setVisibility(View.VISIBLE);
          }

          String imageRoot = "https://cdn.ticketing.example/content/Images/supporttickettypes/";
          // The file name is the query type with spaces removed plus ".png", for example "Card
          // Access" becomes "CardAccess.png", appended to the image root.
          String photoGUID = imageRoot + getThumbnail(ticket.getQueryType());
          Glide
              .with(getContext())
              .load(photoGUID)
              .into(ivThumbnail);
          if (sStatusTypeSpinner != null) {
            // Passing false as the second argument sets the stored state without filtering, so no
            // dropdown list pops up.
            sStatusTypeSpinner.setText(mViewModel.mSupportTicket.getState(), false);
          }
        }
      }
    });
    // Enables save and uses the highlight tint only when the selected state differs from
    // mTicketState; otherwise the button is disabled with the plain tint.
    mViewModel.onStateChange().observe(this, event -> {
      if (event != null && !event.isHandled()) {
        String state = event.getEvent();
        if (!StringHelper.isNullOrEmpty(state)) {
          if (!state.equals(mViewModel.mTicketState)) {
            btnSave.setEnabled(true);
            btnSave.setIcon(getResources().getDrawable(R.drawable.save_material));
            btnSave.setIconTintResource(R.color.colorHighLightText);
          } else {
            btnSave.setEnabled(false);
            btnSave.setIcon(getResources().getDrawable(R.drawable.save_material));
            btnSave.setIconTintResource(R.color.colorPrimaryText);
          }
        }
      }
    });

    // result.first holds a Throwable on failure and result.second holds a SupportTicketDetails on
    // success. In either case the spinner and the pull-to-refresh indicator are stopped first.
    mViewModel.onTicketDetails().observe(this, event -> {
      if (event != null && !event.isHandled()) {
        Pair result = event.getEvent();
        if (result != null) {
          pbTicketDetails.setVisibility(View.GONE);
          swipeContainer.setRefreshing(false);
          if (result.first != null) {
            tvDetailsError.setVisibility(View.VISIBLE);
            Utils.showSnackbar(getActivity(), lAnchor, ((Throwable) result
                .first).getMessage(), Snackbar.LENGTH_LONG);
          } else if (result.second != null) {
            mContent.setVisibility(View.VISIBLE);
            bReplyBar.setVisibility(View.VISIBLE);
            // Stored on the view model, where onSave and the onInit observer read the history and
            // states.
            mViewModel.mTicketDetails = (SupportTicketDetails) result.second;
            if (((SupportTicketDetails) result.second).SupportTicketHistory != null) {
              // The history list replaces the single reply text. A new layout manager and adapter
              // are built on every load.
              tvTicketReply.setVisibility(View.GONE);
              rvTicketHistory.setVisibility(View.VISIBLE);
              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
              rvTicketHistory.setLayoutManager(linearLayoutManager);
              SupportHistoryAdapter listAdapter = new SupportHistoryAdapter(((SupportTicketDetails)
                  result.second).SupportTicketHistory);
              rvTicketHistory.setAdapter(listAdapter);
            }
            if (((SupportTicketDetails) result.second).SupportTicketStates != null) {
              // Choices come from getStates(). The stored state is set again after setAdapter, and
              // each picked item is passed to the view model's onStateChange.
              ArrayAdapter commonItemArrayAdapter = new ArrayAdapter<>(getContext(), R.layout
                  .spinner_dropdown_item, ((SupportTicketDetails) result.second)
                  .getStates());
              itStatusType.setVisibility(View.VISIBLE);
              sStatusTypeSpinner.setAdapter(commonItemArrayAdapter);
              sStatusTypeSpinner.setText(mViewModel.mSupportTicket.getState(), false);
              sStatusTypeSpinner.setOnItemClickListener((parent, view1, position, id) -> {
                String selectedItem = (String) parent.getAdapter().getItem(position);
                mViewModel.onStateChange(selectedItem);
              });
            }
          }
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // Only the GUID is saved; onCreateView hands it to init to reload the ticket after recreation.
    if (mViewModel.mSupportTicket != null) {
      savedInstanceState.putString(TICKET_GUID, mViewModel.mSupportTicket.getTicketGUID());
    }
    super.onSaveInstanceState(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.support_detail_ticket, container, false);
    _unbinder = ButterKnife.bind(this, view);

    // Runs only when there is saved state. On a first open, the ticket must already be set on the
    // shared view model for anything to load.
    if (mViewModel != null && savedInstanceState != null && savedInstanceState.containsKey(
        TICKET_GUID)) {
      mViewModel.init(savedInstanceState.getString(TICKET_GUID));
    }

    mOnPostReplyDialog = new ProgressDialog(getActivity());
    mOnPostReplyDialog.setTitle("Posting Reply....");

    mOnSave = new ProgressDialog(getActivity());
    mOnSave.setTitle("Saving");
    mOnSave.setMessage("Updating Support Ticket...");

    mOnRefreshTicketDialog = new ProgressDialog(getActivity());
    mOnRefreshTicketDialog.setTitle("Updating Support Ticket");

    // TYPE_NULL keeps the keyboard from opening, so the status field acts as a picker rather than
    // free text.
    sStatusTypeSpinner.setInputType(InputType.TYPE_NULL);

    // Expects the tvQueryType background to be a GradientDrawable. If the cast or styling throws,
    // the error is logged to Crashlytics and the label keeps its default look.
    try {
      GradientDrawable shape = (GradientDrawable) tvQueryType.getBackground();
      shape.setStroke(2, getResources().getColor(R.color.colorHighLightText)); // border
      shape.setColor(getResources().getColor(R.color.transparent));
    } catch (Exception ex) {
      Crashlytics.getInstance().log("Failed to Set the Support Tickets Color.");
      Crashlytics.getInstance().recordException(ex);
    }

    // Pull-to-refresh hides the content, reply bar and error text, shows the spinner and fetches
    // again. It does nothing when no ticket is loaded.
    swipeContainer.setOnRefreshListener(() -> {
      if (mViewModel.mSupportTicket != null) {
        mContent.setVisibility(View.GONE);
        pbTicketDetails.setVisibility(View.VISIBLE);
        bReplyBar.setVisibility(View.GONE);
        tvDetailsError.setVisibility(View.GONE);
        mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
      }
    });

    // Initial load uses the same visibility steps as refresh; the onTicketDetails observer
    // reverses them when the result arrives.
    if (mViewModel.mSupportTicket != null) {
      mContent.setVisibility(View.GONE);
      pbTicketDetails.setVisibility(View.VISIBLE);
      bReplyBar.setVisibility(View.GONE);
      tvDetailsError.setVisibility(View.GONE);
      mViewModel.requestTicketDetails(mViewModel.mSupportTicket.getTicketGUID());
    }
    return view;
  }

  /**
   * Calls replace directly, so a null QueryType throws.
   */
  private static String getThumbnail(String QueryType) {
    String ticketImage = QueryType.replace(" ", "") + ".png";
    return ticketImage;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers an onDestroy that runs without an earlier onCreateView.
    if (_unbinder != null) {
      _unbinder.unbind();
    }
  }

  @Override
  public boolean onBackPressed() {
    // Returns true and shows the dialog when a stored mTicketState differs from
    // mTicketChangedState; returning false lets the caller carry on. Save sends the dropdown state
    // through onSave and stays on the screen.
    if (mViewModel != null && !StringHelper.isNullOrEmpty(mViewModel.mTicketState) &&
        !mViewModel.mTicketState.equals(mViewModel.mTicketChangedState)) {
      new ActionDialog.Builder(getActivity()).setTitle("Modified").setMessage("There are" +
          " unsaved changes to the ticket. Did you want to save?").setPrimaryAction(new
          ActionDialogButton("Save", (action, view) -> {
            action.dismiss();
            onSave(sStatusTypeSpinner.getText().toString());
          })).setSecondaryAction(new ActionDialogButton("Dismiss", (action, view) -> {
            // Resetting before navigateBack makes the nested onBackPressed check find no change,
            // so the screen exits instead of reopening this dialog.
            mViewModel.mTicketChangedState = mViewModel.mTicketState;
            action.dismiss();
            navigateBack();
          })).create().show();
      return true;
    }
    return false;
  }

  /**
   * Overrides the super navigateBack method to provide a modal style popup asking the user
   * if they want to save their changes or not.
   */
  @Override
  protected void navigateBack() {
    if (!onBackPressed()) {
      super.navigateBack();
    }
  }
}
