/*
 * Adapts a Rosetta decoder SwaziIdInfo to the local SwaziIdInfo interface; getIdNumber reads the
 * wrapped getIdentificationNumber and getDocumentNumber passes straight through.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

public class GarbezoIDSwaziIdInfo implements SwaziIdInfo {

    private com.garbezo.rosetta.lib.decoders.swaziid.SwaziIdInfo mID;

    public GarbezoIDSwaziIdInfo(com.garbezo.rosetta.lib.decoders.swaziid.SwaziIdInfo id){
        mID = id;
    }

    @Override
    public String getIdNumber() {
        return mID.getIdentificationNumber();
    }

    @Override
    public String getDocumentNumber() {
        return mID.getDocumentNumber();
    }
}
