package com.galvanix.accesscontrol.modules.remote.remotes.barcode.repository;

import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.Barcode;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownRemoteTypeException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownRemoteBarcodeException;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;

/**
 * Barcode Data Repositories
 */
public class RemoteBarcode {

    /**
     * Returns Remote Type based on the Barcode
     * @param barcode Barcode Object
     * @return RemoteType
     */
    public static RemoteStrategy.RemoteType getRemoteType(Barcode barcode)
            throws RemoteNotFoundException, UnknownRemoteBarcodeException, UnknownRemoteTypeException {

        // Only Auth and AccessPoint are mapped; any other barcode type falls out of the switch to
        // UnknownRemoteBarcodeException.
        switch (barcode.getType()){

            case Auth: //Mobile App Authentication Code
                return RemoteStrategy.RemoteType.Authentication;
            case AccessPoint: //Standard Checkpoint Barcode

                //Check Realm for Barcode.
                Realm realm = Realm.getDefaultInstance();

                AccessContracts accessContracts;

                try {
                    AccessContracts found = realm.where(AccessContracts.class)
                            .equalTo("Barcode", barcode.getBarcode()).findFirst();
                    accessContracts = found != null ? realm.copyFromRealm(found) : null;
                }finally {
                    // The Realm is closed before the flags are read below, so accessContracts is an
                    // unmanaged copy taken while the Realm was open.
                    realm.close();
                }

                // Checks run in order: BLE-only wins over BLE, and BLE wins over online. A stored
                // contract with none of the three flags is an error.
                if(accessContracts != null) {
                    if (accessContracts.isBLEOnlyCheckpoint()) {
                        return RemoteStrategy.RemoteType.Bluetooth;
                    } else if (accessContracts.isBLECheckPoint()) {
                            return RemoteStrategy.RemoteType.BluetoothBarcode;
                    } else if (accessContracts.isOnlineCheckpoint()) {
                        return RemoteStrategy.RemoteType.OnlineBarcode;
                    }
                    throw new UnknownRemoteTypeException(barcode.toString());
                }
                // An access-point barcode with no stored contract is treated as an online
                // checkpoint.
                return RemoteStrategy.RemoteType.OnlineBarcode;
        }

        throw new UnknownRemoteBarcodeException(barcode.toString());
    }
}
