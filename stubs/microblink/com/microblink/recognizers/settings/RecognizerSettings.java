// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): settings of one recognizer, kept
// as named switches.
package com.microblink.recognizers.settings;

import java.util.HashMap;
import java.util.Map;

public abstract class RecognizerSettings {
    final Map<String, Boolean> switches = new HashMap<>();

    protected void set(String name, boolean value) {
        switches.put(name, value);
    }
}
