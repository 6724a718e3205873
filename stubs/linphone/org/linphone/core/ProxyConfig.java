// Stand-in for the Linphone SDK (org.linphone, not served here): a SIP account registered with a
// server.
package org.linphone.core;

public class ProxyConfig {
    private final String identity;
    private RegistrationState state = RegistrationState.None;

    ProxyConfig(String identity) {
        this.identity = identity;
    }

    public void setExpires(int expires) {
        // The stand-in's registration never lapses, so it is never refreshed.
    }

    public RegistrationState getState() {
        return state;
    }

    void setState(RegistrationState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return identity;
    }
}
