/*
 * Stores one checkpoint as a Realm object keyed by CheckpointID and presents it through
 * IDisplayItem for lists and search. _id is the barcode, _display is the name, and _displaySelect
 * is the name with a differing barcode on a second line. _searchables and compareTo are built on
 * those display strings, so changing _displaySelect changes both search and sort order. The is...
 * methods classify the checkpoint from the CheckpointType text by case-insensitive prefix or exact
 * match, and one of them defers to AccessContracts. All the logic reads fields through the
 * realmGet$ accessors, which here return the public fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CheckPointContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface
{

    /**
     * CheckpointID is the Realm primary key, so it must be unique among stored checkpoints, yet
     * _id returns Barcode instead of this value.
     */
    @PrimaryKey
    public int CheckpointID;

    public String CheckpointName;

    public String Barcode;

    public String BarcodeHash;

    public String ShortName;

    public String Url;

    public java.util.Date LastEditDate;

    /**
     * CheckpointType is the only input to the is... classification methods. Every one of them
     * except isBLEBasedCheckpoint returns false for a null or empty type.
     */
    public String CheckpointType;

    public String Direction;

    public CheckPointContract()
    {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The barcode, not the primary key, is this item's identity for IDisplayItem consumers, so two
     * checkpoints with the same barcode share an _id.
     */
    @Override
    public String _id() {
        return this.realmGet$Barcode();
    }

    @Override
    public String _display() {
        return this.realmGet$CheckpointName();
    }

    @Override
    public String _displaySelect() {
        String name = this.realmGet$CheckpointName();

        // The barcode is appended only when it is non-empty and differs from the name ignoring
        // case. For example, name "Main Gate" with barcode "MG01" gives "Main Gate\nMG01", while
        // barcode "main gate" leaves just "Main Gate".
        if(!StringHelper.isNullOrEmpty(this.realmGet$Barcode()) && !this.realmGet$Barcode().equalsIgnoreCase(this.realmGet$CheckpointName()) )
            name +="\n" + this.realmGet$Barcode();

        return name;
    }
    @Override
    public void _set_display(String value) {
        this.realmSet$CheckpointName(value);
    }

    /**
     * Search matches both the combined name-and-barcode text and the bare barcode.
     */
    public String[] _searchables(){
        return new String[]{
                _displaySelect(),
                _id()

        };
    }

    @Override
    public int compareTo(final IDisplayItem other) {
        // This falls back to _display only when either select text is null. A null _display
        // then sorts first.
        if( _displaySelect() != null && other._displaySelect() != null){
            // For example, "Gate A\nMG01" sorts before "gate B" because the comparison ignores
            // case.
            return  _displaySelect().compareToIgnoreCase(other._displaySelect());
        }

        return StringHelper.compareIgnoreCaseNullsFirst(_display(), other._display());

    }




    public boolean isGCGate()
    {
        // The type is lower-cased before the prefix test, so "GC_Gate_North" counts as a gate
        // while "MainGC_Gate" does not.
        return this.realmGet$CheckpointType() != null && this.realmGet$CheckpointType().toLowerCase().startsWith("gc_gate");
    }

    public boolean isTag()
    {
        return this.realmGet$CheckpointType() != null && this.realmGet$CheckpointType().toLowerCase().startsWith("tag");
    }

    public boolean isGateMagicWihtoutBT()
    {
        // True for types that start with "gatemagic" in any case, but only when
        // isBLEBasedCheckpoint reports false for the same type.
        return !StringHelper.isNullOrEmpty(this.realmGet$CheckpointType()) && this.realmGet$CheckpointType().toLowerCase().startsWith("gatemagic") && !this.isBLEBasedCheckpoint();
    }

    public boolean isBLEBasedCheckpoint()
    {
        return AccessContracts.isBLEBasedCheckpoint(this.realmGet$CheckpointType());
    }

    public boolean isBLEOnlyCheckpoint()
    {
        // The whole type must equal "GateMagicBTOnly" ignoring case, so a longer value with that
        // prefix returns false.
        return !StringHelper.isNullOrEmpty(this.realmGet$CheckpointType()) && this.realmGet$CheckpointType().equalsIgnoreCase("GateMagicBTOnly");
    }

    public boolean isImproBasedCheckpoint()
    {
        return !StringHelper.isNullOrEmpty(this.realmGet$CheckpointType()) && this.realmGet$CheckpointType().toLowerCase().startsWith("Impro".toLowerCase());
    }

    public boolean isImproGate()
    {
        // Applies the same case-insensitive "impro" prefix test as isImproBasedCheckpoint, so both
        // return the same result for any type.
        return !StringHelper.isNullOrEmpty(this.realmGet$CheckpointType()) && this.realmGet$CheckpointType().toLowerCase().startsWith("Impro".toLowerCase());
    }

    /**
     * The realmGet$/realmSet$ pairs read and write the public fields. The methods above go through
     * these accessors instead of the fields, so a subclass overriding them supplies the values
     * those methods use.
     */
    @Override
    public String realmGet$Barcode() {
        return Barcode;
    }

    @Override
    public String realmGet$BarcodeHash() {
        return BarcodeHash;
    }

    @Override
    public int realmGet$CheckpointID() {
        return CheckpointID;
    }

    @Override
    public String realmGet$CheckpointName() {
        return CheckpointName;
    }

    @Override
    public String realmGet$CheckpointType() {
        return CheckpointType;
    }

    @Override
    public String realmGet$Direction() {
        return Direction;
    }

    @Override
    public java.util.Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$ShortName() {
        return ShortName;
    }

    @Override
    public String realmGet$Url() {
        return Url;
    }

    @Override
    public void realmSet$Barcode(String value) {
        Barcode = value;
    }

    @Override
    public void realmSet$BarcodeHash(String value) {
        BarcodeHash = value;
    }

    @Override
    public void realmSet$CheckpointID(int value) {
        CheckpointID = value;
    }

    @Override
    public void realmSet$CheckpointName(String value) {
        CheckpointName = value;
    }

    @Override
    public void realmSet$CheckpointType(String value) {
        CheckpointType = value;
    }

    @Override
    public void realmSet$Direction(String value) {
        Direction = value;
    }

    @Override
    public void realmSet$LastEditDate(java.util.Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$ShortName(String value) {
        ShortName = value;
    }

    @Override
    public void realmSet$Url(String value) {
        Url = value;
    }

}
