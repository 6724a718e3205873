// Stand-in for the Linphone SDK (org.linphone, not served here): a SIP address.
package org.linphone.core;

public class Address {
    private final String uri;

    Address(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
