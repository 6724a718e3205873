package com.galvanix.accesscontrol.modules.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.modules.booking.adapters.BookingPinsAdapter;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Sort;

/**
 * "View all" of the bookings screen: every active visitor PIN in one list, newest first, with the
 * same row actions as the dashboard.
 */
public class BookingPinsFragment extends Fragment {

    /**
     * Kept open while the view lives, since the adapter's results are read from this instance;
     * closed in onDestroy.
     */
    private Realm realm;

    public BookingPinsFragment() {
    }

    /**
     * Made with the bookings stack it is pushed on; that stack handles Back.
     */
    public BookingPinsFragment(FragmentManager fm) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // May come back null, in which case no adapter is set and the list stays empty.
        realm = RealmController.getInstance().getDefaultInstance(false);
        if (realm != null) {
            // Only PINs not marked for delete are listed, sorted newest BookingDateTime first.
            recycler.setAdapter(new BookingPinsAdapter(getActivity(), realm.where(BookingPin.class)
                    .equalTo("isMarkedForDelete", false).findAll().sort("BookingDateTime", Sort.DESCENDING)));
        }
        return recycler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null)
            realm.close();
    }
}
