/*
 * Adapts an exidlicense SwaziIdInfo to the local SwaziIdInfo interface by passing both getters
 * straight through to the object given to the constructor.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

public class EXIDSwaziIdInfo implements SwaziIdInfo {

    private za.co.dorretix.exidlicense.SwaziIdInfo mID;

    public EXIDSwaziIdInfo(za.co.dorretix.exidlicense.SwaziIdInfo id){
        mID = id;
    }

    @Override
    public String getIdNumber() {
        return mID.getIdNumber();
    }

    @Override
    public String getDocumentNumber() {
        return mID.getDocumentNumber();
    }
}
