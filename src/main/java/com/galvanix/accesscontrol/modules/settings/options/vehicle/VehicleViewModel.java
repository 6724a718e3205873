/*
 * Loads, adds and removes a user's registered vehicles through VehicleRepository and reports each
 * outcome through LiveData for the screen to observe. Every request is a single-value observable
 * whose subscription goes into one CompositeDisposable, so all pending requests end together in
 * onCleared. A successful add or remove does not return the new list; it calls
 * requestRegisteredVehicles again, whose result arrives on onRequestRegisteredVehicles. Failures
 * are split: server-side errors of a load or remove go to their own exception streams, while
 * transport errors and add failures go to onException.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VehicleViewModel extends ViewModel {
    private final static String TAG = "VehicleViewModel";

    /**
     * Holds every live request subscription; it is set to null in onCleared, so no request method
     * may be called after that.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Each stream gets a new Event wrapping the value on every post, and the getters below expose
     * the streams typed as LiveData.
     */
    private MutableLiveData<Event<Throwable>> onException = new MutableLiveData<>();
    private MutableLiveData<Event<Throwable>> onRequestRegisteredVehiclesException = new MutableLiveData<>();
    private MutableLiveData<Event<List<RegisteredVehicle>>> onRequestRegisteredVehicles = new MutableLiveData<>();
    private MutableLiveData<Event<Throwable>> onRequestRemoveVehicleException = new MutableLiveData<>();

    public void requestRegisteredVehicles() {
        // The repository call is subscribed to as is, and results are delivered with postValue,
        // which hands them to the main thread from whichever thread the callback runs on.
        mDisposable.add(VehicleRepository.RequestRegisteredVehicleList()
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        if (result != null) {
                            if (result.Error == null) {
                                if (result.JSONObjectResult != null) {
                                    try {
                                        // getJSONArray throws when Vehicles is missing or not an
                                        // array, and the catch turns that into a load exception
                                        // rather than an empty list.
                                        JSONArray vehicles = result.JSONObjectResult.getJSONArray("Vehicles");
                                        List<RegisteredVehicle> vehicleList = new ArrayList<RegisteredVehicle>();

                                        if (vehicles != null) {
                                            for (int i = 0; i < vehicles.length(); i++) {
                                                // Vehicles are parsed in array order; one bad entry
                                                // aborts the whole list, so no partial list is
                                                // posted.
                                                vehicleList.add(new RegisteredVehicle(vehicles.getJSONObject(i)));
                                            }
                                        }

                                        onRequestRegisteredVehicles(vehicleList);
                                    } catch (Exception e) {
                                        onRequestRegisteredVehiclesException(e);
                                    }
                                } else {
                                    onRequestRegisteredVehiclesException(new Exception("InvalidServerResponse"));
                                }
                            } else {
                                onRequestRegisteredVehiclesException(result.Error);
                            }
                        } else {
                            onRequestRegisteredVehiclesException(new Exception("InvalidServerResponse"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself, as opposed to error results from the
                        // server, go to the general exception stream.
                        Log.d(TAG, ("Exception: " + e.toString()));
                        onException(e);
                    }
                })
        );
    }

    public void requestAddRegisteredVehicle(String regNo, String vinNo) {
        // Only a registration string longer than 80 characters that starts with % and that
        // SplitLicenseString can split is sent; anything else, such as "ABC123", returns without a
        // request or any event. regNo must not be null.
        if(regNo.length() > 80 && regNo.startsWith("%")) {
            if(StringHelper.SplitLicenseString(regNo) != null) {
                mDisposable.add(VehicleRepository.RequestAddRegisteredVehicle(regNo, vinNo)
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                           @Override
                                           public void onSuccess(HttpResponseResult result) {
                                               if (result != null) {
                                                   if (result.Error == null) {
                                                       // Only return code 200 counts as added; then the
                                                       // list is reloaded, and any other code posts the
                                                       // server's message as an exception.
                                                       if (result.getReturnCode() == 200) {
                                                           requestRegisteredVehicles();
                                                       } else {
                                                           onException(new Exception(result.getMessage()));
                                                       }
                                                   } else {
                                                       onException(result.Error);
                                                   }
                                               } else
                                                   onException(new Exception("InvalidServerResponse"));
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               onException(e);
                                           }
                                       }
                        ));
            }
        }
    }

    public void requestRemoveRegisteredVehicle(RegisteredVehicle vehicle) {
        // The vehicle is identified to the server by its mRegNo alone.
        mDisposable.add(VehicleRepository.RequestRemoveRegisteredVehicle(vehicle.mRegNo)
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        if(result != null) {
                            if(result.Error == null) {
                                // Unlike add, no return code is checked: any result without an
                                // Error counts as removed and reloads the list.
                                requestRegisteredVehicles();
                            }
                            else {
                                onRequestRemoveVehicleException(result.Error);
                            }
                        }
                        else {
                            onRequestRemoveVehicleException(new Exception("InvalidServerResponse"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        onException(e);
                    }
                })
        );
    }

    public LiveData<Event<Throwable>> onRequestRemoveVehicleException() { return onRequestRemoveVehicleException; }

    public void onRequestRemoveVehicleException(Throwable exception) {
        onRequestRemoveVehicleException.postValue(new Event<>(exception));
    }

    public void onRequestRegisteredVehicles(List<RegisteredVehicle> vehicleList) {
        onRequestRegisteredVehicles.postValue(new Event<>(vehicleList));
    }

    public LiveData<Event<List<RegisteredVehicle>>> onRequestRegisteredVehicles() { return onRequestRegisteredVehicles; }

    public void onRequestRegisteredVehiclesException(Throwable exception) {
        onRequestRegisteredVehiclesException.postValue(new Event<>(exception));
    }

    public LiveData<Event<Throwable>> onRequestRegisteredVehiclesException() { return onRequestRegisteredVehiclesException; }

    public void onException(Throwable exception) {
        onException.postValue(new Event<>(exception));
    }

    public LiveData<Event<Throwable>> onException() {
        return onException;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending requests from posting results after the ViewModel is gone; the
        // null check lets a second call pass without effect.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
