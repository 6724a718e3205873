/*
 * Plain holder for one customer record; each string starts empty and CustomerTypeID at zero, so
 * unset fields never read as null.
 */
package com.galvanix.openitemsdk.helpers.jsonclasses;

public class clsCustomer
{
    public String CustomerGuid = "";
    public String CustomerDisplayName = "";
    public String CustomerID = "";
    public String CustomerName = "";
    public String ContactNumber = "";
    public String ContactName = "";
    public String Address = "";
    public String EmailAddress = "";
    public String PrincipalID = "";
    public int CustomerTypeID = 0;
}
