/*
 * Carries the two strings SwazilandIDParser cuts from a card, an 8-character document number and a
 * 13-character identification number, each null until its setter runs.
 */
package com.garbezo.rosetta.lib.decoders.swaziid;

public class SwaziIdInfo {
    private String mIdentificationNumber;
    private String mDocumentNumber;

    public void setIdentificationNo(String identificationNo){
        this.mIdentificationNumber = identificationNo;
    }

    public void setDocumentNumber(String documentNumber){
        this.mDocumentNumber = documentNumber;
    }

    public String getIdentificationNumber(){ return mIdentificationNumber;}
    public String getDocumentNumber(){ return mDocumentNumber;}
}
