package com.galvanix.openitemsdk.workitemlist;

public class CustomerArrayItem {

    /**
     * The key used to identify the customer.
     */
    public String CustomerID;

    /**
     * The name of the customer as it should appear on screen.
     */
    public String CustomerDisplayName;

}
