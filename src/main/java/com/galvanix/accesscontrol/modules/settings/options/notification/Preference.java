/*
 * A mutable pair of a notification tag name and whether the user has it switched on. The adapter
 * flips enabled in place and collects the names that are enabled.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

public class Preference {
    private String preference;
    private boolean enabled;

    public Preference(String preference, boolean enabled){
        this.preference = preference;
        this.enabled = enabled;
    }

    public boolean getEnabled() { return this.enabled;}
    public String getPreference() { return this.preference;}
    public void setEnabled(boolean enabled) { this.enabled = enabled;}
    public void setPreference(String preference) { this.preference = preference;}
}
