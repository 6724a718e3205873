/*
 * Shows past visitors in a list built in code and lets the user add one to the regulars after a
 * confirmation dialog. onCreate creates the view model and observes its add and refresh results,
 * with the fragment as lifecycle owner. onCreateView reads the current list through the view model
 * and then asks it to request the list again. A successful add navigates back; a failed add or
 * refresh shows its error message in an alert.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.visitors.adapters.PossibleRegularAdapter;
import com.galvanix.accesscontrol.modules.visitors.model.AddPossibleViewModel;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.DialogHelper;

/**
 * Lists past visitors ("possible regulars"); choosing one and confirming adds it to the regulars
 * and goes back to the list.
 */
public class AddPossibleRegularFragment extends ModuleFragment {

    public static final String TAG = AddPossibleRegularFragment.class.getSimpleName();

    private AddPossibleViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so it outlives a recreated view but not the fragment itself.
        mViewModel = ViewModelProviders.of(this).get(AddPossibleViewModel.class);
        // The add result carries a Throwable: null means success and navigates back, otherwise its
        // message is shown. Null and already-handled events are skipped.
        mViewModel.onAddRegular().observe(this, event -> {
            if (event == null || event.isHandled())
                return;
            Throwable error = event.getEvent();
            if (error == null)
                navigateBack();
            else
                DialogHelper.showAlertDialog(getActivity(), "", error.getMessage());
        });
        // A refresh result carries a pair whose first value is an error. A result without an error
        // is left unhandled and shows nothing.
        mViewModel.onRefresh().observe(this, event -> {
            if (event != null && !event.isHandled() && event.peek().first != null)
                DialogHelper.showAlertDialog(getActivity(), "", event.getEvent().first.getMessage());
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty filter string is what this screen passes to ask for the possible regulars.
        PossibleRegularAdapter adapter = new PossibleRegularAdapter(mViewModel.queryPossibleRegulars(""));
        adapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position is captured here and read again through getItem when Add is pressed.
                new ActionDialog.Builder(getActivity())
                        .setTitle("Add Regular")
                        .setMessage(adapter.getItem(position).getVisitorName())
                        .setPrimaryAction(new ActionDialogButton("Add", (dialog, v) -> {
                            // The dialog is dismissed before the add starts, so it is gone
                            // whatever the result.
                            dialog.dismiss();
                            mViewModel.addRegular(adapter.getItem(position));
                        }))
                        .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, v) -> dialog.dismiss()))
                        .create()
                        .show();
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {
            }
        });
        // There is no layout file; the RecyclerView is the fragment's whole view.
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Requested after the adapter is set. Failures of this request come back through the
        // onRefresh observer.
        mViewModel.requestPossibleRegulars();
        return recycler;
    }
}
