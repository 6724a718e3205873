/*
 * Maps a RemoteType to a configured RemoteStrategy, building new strategy and repository objects
 * on every call. Online, check-in and authentication types get a trigger only, with no retries.
 * The Bluetooth types retry twice and differ in validation and failover. OnlineBarcode chooses its
 * validation from the proximity settings in AppData at the moment of the call, and
 * BluetoothBarcode builds its failover from an OnlineBarcode strategy obtained by calling this
 * method recursively.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.OnlineRepository;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.AuthRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.BleOnlineRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.BleRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.CheckinStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.OnlineRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.BleBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.LocationBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.LocationWifiBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.WifiBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.RemoteAuthRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository.RemoteCheckInRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class RemoteStrategyFactory {

    private static final String TAG = "RemoteStrategyFactory";

    /**
     * Switching on a null remoteType throws NullPointerException, as any enum switch does.
     */
    public static RemoteStrategy getRemote(RemoteStrategy.RemoteType remoteType) throws InvalidRemoteException {

        switch (remoteType) {
            // Trigger only: no validation, zero retries and no failover, so the first error
            // reaches the caller.
            case Online:
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            case OnlineBarcode: {
                IValidationStrategy validation = null;

                Log.d(TAG, "Wifi SSID Validation: " + AppData.getInstance().getMobileAppRemoteWifiProximity());
                Log.d(TAG, "GPS Proximity Validation: " + AppData.getInstance().getMobileAppRemoteGPSProximity());

                // The settings decide the validation in order: GPS proximity together with a
                // non-empty Wifi SSID gives combined validation, GPS proximity alone gives
                // location validation, and an SSID alone gives Wifi validation.
                if (
                        AppData.getInstance().getMobileAppRemoteGPSProximity() &&
                                !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteWifiProximity())
                ) {
                    validation = new LocationWifiBasedValidationStrategy();
                } else if (
                        AppData.getInstance().getMobileAppRemoteGPSProximity()
                ) {
                    validation = new LocationBasedValidationStrategy();
                } else if (
                        !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteWifiProximity())
                ) {
                    validation = new WifiBasedValidationStrategy();
                }

                if (validation != null) {
                    return new RemoteStrategy.Builder()
                            .setValidationStrategy(validation)
                            .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                            .build();

                }

                // With neither proximity setting, the result matches the Online type.
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            }
            // BLE validation and two retries, so up to three BLE trigger runs; with no failover, a
            // throttled scan is waited out rather than cut short.
            case Bluetooth: {
                return new RemoteStrategy.Builder()
                        .setValidationStrategy(new BleBasedValidationStrategy(new BleRepository()))
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(2)
                        .build();
            }
            // Same as Bluetooth, but errors left after retrying go to the online trigger, and a
            // throttle wait over 2000 ms skips the retries and goes there at once.
            case BluetoothWithOnlineFailover: {
                return new RemoteStrategy.Builder()
                        .setValidationStrategy(new BleBasedValidationStrategy(new BleRepository()))
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(2)
                        .setFailoverStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            }
            // No validation step. The failover pairs a BLE repository with a new OnlineBarcode
            // strategy whose validation reflects the AppData settings at this call.
            case BluetoothBarcode: {
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(2)
                        .setFailoverStrategy(new BleOnlineRemoteStrategy(new BleRepository(), getRemote(RemoteStrategy.RemoteType.OnlineBarcode)))
                        .build();
            }
            // A single check-in trigger with no retries or failover.
            case VisitorCheckin: {
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new CheckinStrategy(new RemoteCheckInRepository()))
                        .build();
            }
            // A single authentication trigger with no retries or failover.
            case Authentication:{
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new AuthRemoteStrategy(new RemoteAuthRepository()))
                        .build();
            }
            // Every current RemoteType constant has its own case, so only a constant without a
            // case reaches this branch.
            default:
                throw new InvalidRemoteException();
        }
    }
}
