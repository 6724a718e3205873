/*
 * Hosts the bookings screen inside its own child fragment back stack, so that back presses and tab
 * switches act on that stack rather than on the activity's stack. On first creation it places a
 * BookingsFragment in the container as the root entry. Back presses go first to the fragment named
 * by the top stack entry if it is a ModuleControllerFragment, and otherwise pop one level.
 * Selecting or leaving the tab pops everything above the root entry.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.ModuleControllerFragment;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BookingsControllerFragment extends Fragment implements OnBackPressedHandler, ITabChild {
	public static final String TAG = "BookingsController";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Crashlytics.getInstance().log("BookingsControllerFragment: " + this.toString());

		// The child is added only when there is no saved state, because a restored child manager
		// already holds it and replacing again would duplicate it. commitAllowingStateLoss avoids
		// the exception that a normal commit throws after state has been saved.
		if (savedInstanceState == null && getActivity() != null && !getActivity().isFinishing()) {
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.container, new BookingsFragment(getChildFragmentManager()))
					.addToBackStack("Bookings")
					.commitAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		return inflater.inflate(R.layout.bookings_container, container, false);
	}

	@Override
	public boolean onBackPressed() {
		// Forward back pressed to child to give proper context.
		if (getActivity() != null && isAdded()) {
			try {
				Crashlytics.getInstance().log("BookingsControllerFragment: " + this.toString());

				// Only entries above the root are handled here; with one entry it falls through to
				// false, and the caller then handles the back press.
				if (getChildFragmentManager().getBackStackEntryCount() > 1) {
					// Check if the fragment supports back actions itself first
					Crashlytics.getInstance().log("ChildFragmentManager: " + getChildFragmentManager().toString());
					// The top entry's back stack name is used as a fragment tag, so a nested
					// controller receives the press only if it was added under that same tag.
					final String parentTag =
							getChildFragmentManager()
									.getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1)
									.getName();

					final Fragment parent = getChildFragmentManager().findFragmentByTag(parentTag);
					if (parent instanceof ModuleControllerFragment) {
						if (((ModuleControllerFragment) parent).onBackPressed()) {
							return true;
						}
					}

					// The pop is asynchronous, so it may not have happened when true is returned.
					getChildFragmentManager().popBackStack();
					return true;
				}
			} catch (IllegalArgumentException ie) {
			} catch (Exception e) {
				// Unexpected failures are logged and the press is still reported as handled. An
				// IllegalArgumentException is ignored instead and leads to false.
				Crashlytics.getInstance().recordException(e);
				return true;
			}
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void onTabSelected() {
		try {
			if (getChildFragmentManager().getBackStackEntryCount() > 1) {
				// Pops count − 1 times: with 3 entries it pops twice, leaving only the root
				// Bookings entry.
				for (int i = getChildFragmentManager().getBackStackEntryCount(); i > 1; i--) {
					getChildFragmentManager().popBackStack();
				}
			}
		} catch (Exception e) {
        }
	}

	@Override
	public void onTabDeselected() {
		try {
			if (getChildFragmentManager().getBackStackEntryCount() > 1) {
				// This repeats onTabSelected, so leaving the tab also resets the stack to its
				// root; any exception is swallowed.
				for (int i = getChildFragmentManager().getBackStackEntryCount(); i > 1; i--) {
					getChildFragmentManager().popBackStack();
				}
			}
		} catch (Exception e) {
        }
	}
}
