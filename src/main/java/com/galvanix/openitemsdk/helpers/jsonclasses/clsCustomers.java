/*
 * Holds an array of customers and a total count; data stays null until it is assigned.
 */
package com.galvanix.openitemsdk.helpers.jsonclasses;

public class clsCustomers
{
    public clsCustomer[] data;
    public int total = 0;
}
