/*
 * Keeps one lazily created, shared registry of event options keyed by label, preloaded with the
 * create, copy and view-on-calendar options. Callers get it through getInstance, may add more
 * through the chainable addOption, and read a snapshot with getOptions.
 */
package com.galvanix.accesscontrol.lib.events;

import com.galvanix.accesscontrol.lib.events.options.EventCopy;
import com.galvanix.accesscontrol.lib.events.options.EventCreate;
import com.galvanix.accesscontrol.lib.events.options.EventViewOnCalendar;
import com.galvanix.accesscontrol.lib.events.options.IEventOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManager {
    private static EventManager mInstance = null;
    /**
     * Keyed by label, so adding an option whose label is already present replaces the old one;
     * HashMap keeps no order, so list order is unspecified.
     */
    private Map<String, IEventOption> mOptions = new HashMap<String, IEventOption>();

    private EventManager() {
        this.addOption(new EventCreate())
                .addOption(new EventCopy())
                .addOption(new EventViewOnCalendar());
    }

    public EventManager addOption(IEventOption eventOption) {
        mOptions.put(eventOption.getLabel(), eventOption);
        return this;
    }

    public List<IEventOption> getOptions(){
        // Builds a new list on each call, so changing it leaves the registry untouched.
        return new ArrayList<>(mOptions.values());
    }

    /**
     * Get event manager singleton
     */
    public static EventManager getInstance() {
        if (mInstance == null) {
            mInstance = new EventManager();
        }
        return mInstance;
    }
}
