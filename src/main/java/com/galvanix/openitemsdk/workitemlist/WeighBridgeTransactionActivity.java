/*
 * Runs the weighbridge part of a vehicle enter or exit transaction on top of
 * AccessTransactionActivity. It finds the gross, tare and net mass fields, the collection/delivery
 * radio, the product lookup and the ticket number, then shows or hides the mass fields as the
 * radio changes or a tag is scanned. Masses come from a previous security check returned by the
 * api or from a scanned weighbridge barcode, and net mass is recomputed as gross minus tare after
 * each update. All work item state is read from the OpenItemData singleton's currentWorkItem.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class WeighBridgeTransactionActivity extends AccessTransactionActivity {
    //controls

    protected OpenItemDecimalInput grossMassControl=null;
    protected OpenItemDecimalInput tareMassControl=null;
    protected OpenItemInputControl netMassControl=null;
    protected OpenItemRadioButton radioCollectionDelivery=null;
    protected OpenItemLookupItemControl productLookupControl=null;
    protected OpenItemInputControl ticketNumberControl=null;

    protected SecurityCheckContract lastsecurityCheckContract =null;

    @Override
    protected void afterAttachAdditionalControls()
    {
        super.afterAttachAdditionalControls();
        // Each lookup yields null when the current layout has no view with that id, which is why
        // the steps below test each control before touching it.
        grossMassControl=(OpenItemDecimalInput)findViewById(R.id.grossmass);
        tareMassControl=(OpenItemDecimalInput)findViewById(R.id.taremass);
        netMassControl=(OpenItemInputControl)findViewById(R.id.netmass);
        radioCollectionDelivery=(OpenItemRadioButton)findViewById(R.id.collection_delivery);
        productLookupControl=(OpenItemLookupItemControl)findViewById(R.id.ProductCode);
        ticketNumberControl=(OpenItemInputControl)findViewById(R.id.ticketnumber);
        // The mass fields start hidden only when the layout also has the collection/delivery
        // radio, since a radio choice or a tag scan can make them visible again later.
        if(grossMassControl!=null &radioCollectionDelivery!=null)
        {
            grossMassControl.setVisibility(View.GONE);
        }
        if(tareMassControl!=null &radioCollectionDelivery!=null)
        {
            tareMassControl.setVisibility(View.GONE);
        }
        if(netMassControl!=null &radioCollectionDelivery!=null)
        {
            netMassControl.setVisibility(View.GONE);
            // Net mass is not typed by the user; it is disabled here and filled by
            // calculateNetMass.
            netMassControl.setEnabled(false);
        }

        // For a work item that shows a tag, every weighbridge field including the radio is hidden
        // and the masses disabled; tagScanned can later re-enable gross or tare from the scanned
        // text.
        if(OpenItemData.getInstance().currentWorkItem!=null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem!=null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag())
        {
            //tag transaction
            if(grossMassControl!=null)
            {
                grossMassControl.setEnabled(false);
                grossMassControl.setVisibility(View.GONE);
            }
            if(tareMassControl!=null)
            {
                tareMassControl.setEnabled(false);
                tareMassControl.setVisibility(View.GONE);
            }
            if(netMassControl!=null)
            {
                netMassControl.setVisibility(View.GONE);
                netMassControl.setEnabled(false);
            }
            if(radioCollectionDelivery!=null)
            {
                radioCollectionDelivery.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object newValue, boolean actual)
    {
        // After the base class has handled the change, any radio change is treated as the
        // collection/delivery choice, and a gross or tare edit recomputes net mass once all three
        // mass controls exist.
        super.onOpenItemInputControlValueChanged(control,newValue,actual);
        if (control instanceof OpenItemRadioButton)
        {
            String selectedtext = newValue.toString();
            collectionDeliveryRadioChanged(selectedtext);
        }
        if ((control == grossMassControl || control == tareMassControl))
        {
            if(netMassControl!=null&&grossMassControl!=null&&tareMassControl!=null) {
                calculateNetMass();
            }
        }
    }
    /**
     * Shows the mass field that the chosen visit type needs, matching the radio text without
     * regard to case; tag transactions are left alone. On an enter item, text containing
     * "collection" shows only tare and "delivery" only gross, e.g. "Delivery" shows gross and
     * hides tare and net. On an exit item all three are shown whatever the text.
     */
    protected void collectionDeliveryRadioChanged(String newValue)
    {
        if(!OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag())
        {
            // A null selection becomes empty, so the contains tests below match nothing and an
            // enter item keeps its current visibility.
            if(newValue==null) newValue="";
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterVehicle) {
                if (newValue.toLowerCase().contains("Collection".toLowerCase())) {
                    if (tareMassControl != null) {
                        tareMassControl.setVisibility(View.VISIBLE);
                    }
                    if (grossMassControl != null) {
                        grossMassControl.setVisibility(View.GONE);
                    }
                    if (netMassControl != null) {
                        netMassControl.setVisibility(View.GONE);
                    }
                }
                if (newValue.toLowerCase().contains("Delivery".toLowerCase())) {
                    if (tareMassControl != null) {
                        tareMassControl.setVisibility(View.GONE);
                    }
                    if (grossMassControl != null) {
                        grossMassControl.setVisibility(View.VISIBLE);
                    }
                    if (netMassControl != null) {
                        netMassControl.setVisibility(View.GONE);
                    }
                }
            }
            else if(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitVehicle)
            {
                if (grossMassControl != null) {
                    grossMassControl.setVisibility(View.VISIBLE);
                }
                if (tareMassControl != null) {
                    tareMassControl.setVisibility(View.VISIBLE);
                }
                if (netMassControl != null) {
                    netMassControl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Enables one mass field by comparing the scanned text with the item's direction: IN on an
     * enter item or OUT on an exit item opens gross, the crossed pairs open tare. For example
     * "GATE-OUT" opens gross on an exit item and tare on an enter item; text holding both IN and
     * OUT always opens gross. The base class result is returned unchanged.
     */
    @Override
    protected boolean tagScanned(String barcodeData)
    {
        Boolean result= super.tagScanned(barcodeData);
        if(!StringHelper.isNullOrEmpty(barcodeData))
        {
            if(  ( barcodeData.toUpperCase().contains("IN".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter() )
                    ||
                    ( barcodeData.toUpperCase().contains("OUT".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit() )
                    )
            {
                if (grossMassControl != null) {
                    grossMassControl.setEnabled(true);
                    grossMassControl.setVisibility(View.VISIBLE);
                }
            }
            else if( (  barcodeData.toUpperCase().contains("OUT".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter() )
                    ||
                    (  barcodeData.toUpperCase().contains("IN".toUpperCase()) && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit() )
                    )
            {
                if (tareMassControl != null) {
                    tareMassControl.setEnabled(true);
                    tareMassControl.setVisibility(View.VISIBLE);
                }
            }
            // Exit items also request the last weighbridge security check for the work item's tag
            // barcode, with this activity passed as the listener, and reveal all three mass
            // fields.
            if( OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit() )
            {
                if(OpenItemData.getInstance().currentWorkItem!=null&&
                        OpenItemData.getInstance().currentWorkItem.TagId!=null&&
                        OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode()!=null)
                {
                    api.getLastSecurityCheckWeighBridgeForTag(OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode(),
                            this);
                    if(tareMassControl!=null)
                    {
                        tareMassControl.setVisibility(View.VISIBLE);
                    }
                    if(grossMassControl!=null)
                    {
                        grossMassControl.setVisibility(View.VISIBLE);
                    }
                    if(netMassControl!=null)
                    {
                        netMassControl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return result;
    }
    @Override
    protected void assetSerialScanned(String assetSerial)
    {
        // Once the base class has handled the serial, the last security check lookup runs, with
        // the direction deciding which query is used.
        super.assetSerialScanned(assetSerial);
        doLastSecurityCheckEntranceLookup();
    }
    /**
     * Only exit items return true; enter items return false.
     */
    @Override
    protected boolean shouldDoLastSecurityCheckEntranceLookup()
    {
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit())
        {
            return true;
        }
        return false;
    }
    @Override
    protected void doLastSecurityCheckEntranceLookup()
    {
        // Exit items use the base entrance lookup; enter items query only when their additional
        // data layout is the tare/gross/net weighbridge layout, and any other case does nothing.
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit())
        {
            super.doLastSecurityCheckEntranceLookup();
        }
        else if(OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter())
        {
            // on entry, look up the last check by vehicle and asset serial
            if("weighbridge_ticket_tare_gross_net"
                    .equals(OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataLayout()))
            {
                // Falls back to an empty serial when the work item has no asset info or its serial
                // is empty; the query by vehicle registration is still made.
                String assetSerial="";
                if(OpenItemData.getInstance().currentWorkItem.assetInfo!=null
                        &&!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial))
                {
                    assetSerial=OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial;
                }
                api.GetLastSecurityCheckByVehicleAndDocumentID(OpenItemData.getInstance().currentWorkItem.vehicleRegNo, assetSerial, this);
            }
        }
    }
    @Override
    public void onGetLastSecurityCheckEntrance(boolean success, String message, SecurityCheckContract securityCheckContract)
    {
        // After the base class has handled the response, copies the returned weighbridge values
        // into the form; nothing happens when the check or its weighbridge part is missing, and
        // masses of zero or less are skipped.
        super.onGetLastSecurityCheckEntrance(success,message,securityCheckContract);
        if(securityCheckContract!=null && securityCheckContract.WeighbridgeContract!=null)
        {
            if(securityCheckContract.WeighbridgeContract.TareMass>0&& tareMassControl!=null)
            {
                double tare= securityCheckContract.WeighbridgeContract.TareMass;
                // Values above 1000 are divided by 1000 before display, e.g. a tare of 15500 shows
                // as 15.5000 while 950 stays 950.0000; String.format uses the default locale's
                // decimal separator.
                if(tare>1000)
                {
                    tare = tare/1000;
                }
                // Tare goes straight into the text view rather than through setValue, then becomes
                // the gross control's minInput, giving for 15500 a gross hint of "Between 15.5000
                // and " followed by the gross maxInput.
                tareMassControl.tvValue.setText(String.format("%.4f", tare));

                if(grossMassControl!=null)
                {
                    grossMassControl.minInput=tare;
                    grossMassControl.tvValue.setHint("Between " + tareMassControl.tvValue.getText() + " and " + grossMassControl.maxInput);
                }
            }
            if(securityCheckContract.WeighbridgeContract.GrossMass>0 && grossMassControl!=null)
            {
                double gross= securityCheckContract.WeighbridgeContract.GrossMass;
                if(gross>1000)
                {
                    gross = gross/1000;
                }
                grossMassControl.setValue(String.format("%.4f", gross));
            }
            // Product and visit type are copied only when the check carries them; the visit type
            // name selects the radio entry with that text.
            if(!StringHelper.isNullOrEmpty(securityCheckContract.WeighbridgeContract.ProductCode))
            {
                productLookupControl.setDisplayItem(securityCheckContract.WeighbridgeContract.ProductCode,
                        securityCheckContract.WeighbridgeContract.ProductName);
            }
            if(!StringHelper.isNullOrEmpty(securityCheckContract.WeighbridgeContract.CustomerVisitTypeName))
            {
                radioCollectionDelivery.selectedRadioWithText(securityCheckContract.WeighbridgeContract.CustomerVisitTypeName);
            }
            calculateNetMass();
        }
    }
    /**
     * Sets net mass to gross minus tare with four decimals, e.g. gross 32.5 and tare 15.5 give
     * "17.0000", and a negative value when tare is larger. Any exception, such as a missing
     * control, is only logged, leaving the net field as it was.
     */
    protected void calculateNetMass()
    {
        try
        {
            double tare = tareMassControl.valueAsDouble;
            double gross = grossMassControl.valueAsDouble;

            double result = (gross)-(tare);
            netMassControl.setValue(String.format("%.4f", result));
            // Called directly after the programmatic setValue so the control's text-change
            // handling also runs for the new value.
            netMassControl.afterTextChanged(null);
        }
        catch (Exception err)
        {
            Crashlytics.getInstance().log(Log.ERROR,"AccessTransaction", "Error in WeighBridgeTransactionActivity calculateNetMass error: " + err.getMessage());
        }
    }
    /**
     * For a child item of type GenerateBarcode in any case, builds a WeighbridgeContract from the
     * current work item and the chosen product, serialises it to XML with Simple XML's Persister
     * and puts the text on the child's intent as EXTRAS_BARCODEDATA; other child types get only
     * the base extras.
     */
    @Override
    protected void addChildExtras(WorkItemListItem childItem,Intent intent)
    {
        super.addChildExtras(childItem,intent);
        if("GenerateBarcode".equalsIgnoreCase(childItem.WorkItemType))
        {
            WeighbridgeContract weighbridgeContract=new WeighbridgeContract();
            weighbridgeContract.CreationDate=new Date();
            weighbridgeContract.VehicleRegNo= OpenItemData.getInstance().currentWorkItem.vehicleRegNo;
            weighbridgeContract.PersonIdentifier= OpenItemData.getInstance().currentWorkItem.getPersonIdentifier();
            weighbridgeContract.PersonIdentifierName= OpenItemData.getInstance().currentWorkItem.visitorName;
            weighbridgeContract.Trailer1RegNo= OpenItemData.getInstance().currentWorkItem.trailerVehicleRegNo;
            // Customer stays unset when no transporter is chosen, and the product fields stay
            // unset without a selected lookup item.
            if (OpenItemData.getInstance().currentWorkItem.transporter != null)
            {
                weighbridgeContract.Customer= OpenItemData.getInstance().currentWorkItem.transporter.realmGet$TransporterName();
            }
            if(productLookupControl!=null)
            {
                if(productLookupControl.selectedLookupItem!=null)
                {
                    weighbridgeContract.ProductCode= productLookupControl.selectedLookupItem.realmGet$Code();
                    weighbridgeContract.ProductName= productLookupControl.selectedLookupItem.realmGet$Name();
                }
            }


            Serializer serializer = new Persister();

            StringWriter writer = new StringWriter();
            // If serialisation throws, the error goes to ExceptionHelper and whatever the writer
            // holds, possibly nothing, is still put on the intent.
            try
            {
                serializer.write(weighbridgeContract, writer);
            }
            catch (Exception ex)
            {
                ExceptionHelper.handleException(this,ex);
            }
            intent.putExtra("EXTRAS_BARCODEDATA",writer.toString());
        }
    }
    /**
     * Weighbridge contract barcodes are handled here and any other barcode goes to the base class.
     * The raw text is stored in the work item's additionalData and the data marked changed before
     * parsing, so it is kept even when parsing fails and only an alert and a validation message
     * follow.
     */
    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes,String barcodeData)
    {
        try
        {
            if(StringHelper.isWeighbridgeContractBarcode(barcodeData))
            {
                if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                    OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
                }
                OpenItemData.getInstance().currentWorkItem.additionalData.put("weighbridgeContractBarcodeData", barcodeData);
                setDataChanged();			//mark data as changed
                WeighbridgeContract weighbridgeContract=StringHelper.getWeighbridgeContractFromBarcode(barcodeData);
                if (weighbridgeContract == null)
                {
                    DialogHelper.showAlertDialog(this, "Barcode Exception", "Error weigh bridge parsing barcode");
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Error parsing barcode");
                    return;
                }
                if(ticketNumberControl!=null)
                {
                    ticketNumberControl.setValue(weighbridgeContract.TicketNumber);
                }
                if(radioCollectionDelivery!=null)
                {
                    // Visit type ID 1 selects the first radio option and 2 the second; any other
                    // ID leaves the selection as it is.
                    if(weighbridgeContract.CustomerVisitTypeID>0)
                    {
                        if (weighbridgeContract.CustomerVisitTypeID==1) { radioCollectionDelivery.selectRadioByIndex(0); }
                        if (weighbridgeContract.CustomerVisitTypeID==2) { radioCollectionDelivery.selectRadioByIndex(1); }
                    }
                }
                // Uses the same above-1000 scaling as the security-check path but writes through
                // setValue, e.g. a gross of 32500 becomes 32.5000.
                if(weighbridgeContract.TareMass>0&& tareMassControl!=null)
                {
                    double tare= weighbridgeContract.TareMass;
                    if(tare>1000)
                    {
                        tare = tare/1000;
                    }
                    tareMassControl.setValue(String.format("%.4f", tare));
                }
                if(weighbridgeContract.GrossMass>0 && grossMassControl!=null)
                {
                    double gross= weighbridgeContract.GrossMass;
                    if(gross>1000)
                    {
                        gross = gross/1000;
                    }
                    grossMassControl.setValue(String.format("%.4f", gross));
                }
                calculateNetMass();
            }
            else
            {
                super.BarcodeProcessGeneric(rawBytes,barcodeData);
            }
            return;
        }
        catch (Exception ex)
        {
            // Any exception while parsing or filling the fields is passed to ExceptionHelper
            // instead of propagating.
            ExceptionHelper.handleException(this,ex);
        }


    }
}
