package com.galvanix.accesscontrol.config;

/**
 * Class to hold configuration data that is unique to a specific client flavour of the app.
 *
 */
public class FlavourData {
}
