/*
 * Keeps a local Realm copy of the possible regulars in step with the server and reports each
 * outcome through LiveData streams. requestPossibleRegulars fetches the list, parses each JSON
 * entry and replaces the stored set in one async transaction, then emits an (error, count) pair on
 * the refresh stream. onSearch queries the stored copy and emits the results, and addRegular
 * detaches a managed entry before sending it to the server. The Realm opened in the constructor
 * backs every query and write until onCleared closes it and disposes the pending requests.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddPossibleViewModel extends ViewModel {
    private static final String TAG = AddPossibleViewModel.class.getSimpleName();

    /**
     * Opened in the constructor and kept open until onCleared, because the RealmResults emitted by
     * onSearch stay live only while this instance is open.
     */
    private Realm mRealm;

    /**
     * The pair holds the error, or null on success, and the number of stored entries; a transport
     * error sends a null count, so observers must not unbox it blindly.
     */
    private MutableLiveData<Event<Pair<Throwable, Integer>>> mOnRefresh;
    private MutableLiveData<Event<RealmResults<PossibleRegularContract>>> mOnSearch;
    private MutableLiveData<Event<Throwable>> mOnAddRegular;

    private CompositeDisposable mDisposable;

    public AddPossibleViewModel() {
        mRealm = Realm.getDefaultInstance();

        mOnRefresh = new MutableLiveData<>();
        mOnSearch = new MutableLiveData<>();
        mOnAddRegular = new MutableLiveData<>();

        mDisposable = new CompositeDisposable();
    }

    public LiveData<Event<Pair<Throwable, Integer>>> onRefresh() {
        return mOnRefresh;
    }

    /**
     * Every refresh outcome funnels through here, so each call to requestPossibleRegulars ends in
     * exactly one emission on the refresh stream.
     */
    private void onRefresh(Throwable throwable, Integer size) {
        mOnRefresh.setValue(new Event<>(new Pair<>(throwable, size)));
    }

    /**
     * Emits the query result on the search stream, whereas queryPossibleRegulars hands the same
     * query straight back to the caller without emitting.
     */
    public void onSearch(String search) {
        onSearch(VisitorsRepository.QueryPossibleRegulars(mRealm, search));
    }

    public LiveData<Event<RealmResults<PossibleRegularContract>>> onSearch() {
        return mOnSearch;
    }

    private void onSearch(RealmResults<PossibleRegularContract> requestResult) {
        mOnSearch.setValue(new Event<>(requestResult));
    }

    public LiveData<Event<Throwable>> onAddRegular() {
        return mOnAddRegular;
    }

    private void onAddRegular(Throwable throwable) {
        mOnAddRegular.setValue(new Event<>(throwable));
    }

    private static final Exception ServerException = new Exception("Server Exception. Please try again later.");
    private static final Exception NullResultsException = new Exception("Null Results Exception. Please try again later.");

    public RealmResults<PossibleRegularContract> queryPossibleRegulars(String search) {
        return VisitorsRepository.QueryPossibleRegulars(mRealm, search);
    }

    public void requestPossibleRegulars() {
        mDisposable.add(VisitorsRepository.RequestPossibleRegulars()
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult httpResponseResult) {
                        if (httpResponseResult != null) {
                            if (httpResponseResult.Error == null) {
                                if (httpResponseResult.JSONArrayResult != null) {
                                    final List<PossibleRegularContract> possibleRegulars = new ArrayList<>();
                                    // An entry that fails to cast or parse is recorded and
                                    // skipped, so one bad item does not drop the rest: with 5
                                    // entries and 1 malformed, 4 are stored and the count is 4.
                                    for (int i = 0; i < httpResponseResult.JSONArrayResult.length(); i++) {
                                        try {
                                            JSONObject result = (JSONObject) httpResponseResult.JSONArrayResult.get(i);
                                            PossibleRegularContract possibleRegular = new PossibleRegularContract(result);
                                            possibleRegulars.add(possibleRegular);
                                        } catch (Exception e) {
                                            Crashlytics.getInstance().recordException(e);
                                        }
                                    }
                                    // Replace the locally stored possible regulars with the fresh list
                                    mRealm.executeTransactionAsync(realm -> {
                                        // Deleting and inserting inside the same transaction swaps
                                        // the whole set at once, so entries the server no longer
                                        // returns do not linger and readers never see a
                                        // half-replaced list.
                                        realm.where(PossibleRegularContract.class).findAll().deleteAllFromRealm();
                                        realm.copyToRealmOrUpdate(possibleRegulars);
                                    }, () -> onRefresh(null, possibleRegulars.size()), throwable -> {
                                        onRefresh(throwable, 0);
                                    });
                                } else {
                                    // A response without an array counts as an empty but
                                    // successful refresh, and the stored entries are left
                                    // untouched.
                                    onRefresh(null, 0);
                                }
                            } else {
                                onRefresh(httpResponseResult.Error, 0);
                            }
                        } else {
                            // A null response is reported with the shared server exception rather
                            // than silently ignored.
                            onRefresh(ServerException, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRefresh(e, null);
                    }
                }));
    }

    /**
     * A null regular is reported at once as a failure on the add stream and no request is made.
     */
    public void addRegular(PossibleRegularContract regular) {
        if (regular != null) {
            Realm realm = Realm.getDefaultInstance();
            // copyFromRealm returns an unmanaged copy, so the object stays usable after this
            // short-lived Realm is closed and while the request runs.
            PossibleRegularContract regular_ = realm.copyFromRealm(regular);
            realm.close();
            mDisposable.add(VisitorsRepository.RequestAddPossibleRegular(regular_)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult httpResponseResult) {
                            if (httpResponseResult != null) {
                                if (httpResponseResult.Error == null) {
                                    onAddRegular(null);
                                } else {
                                    onAddRegular(httpResponseResult.Error);
                                }
                            } else {
                                onAddRegular(ServerException);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onAddRegular(e);
                        }
                    }));
        } else {
            onAddRegular(new Exception("Unable to Create Regular. Please try again."));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing first stops pending callbacks from writing through mRealm or emitting after
        // the ViewModel is gone; the Realm is then closed to release what the constructor opened.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose(); mDisposable = null;
        }
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close(); mRealm = null;
        }
    }
}
