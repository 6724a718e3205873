// Stand-in for the Linphone SDK (org.linphone, not served here): the core's callbacks, with empty defaults.
package org.linphone.core;

public abstract class CoreListenerStub {
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    public void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
    }
}
