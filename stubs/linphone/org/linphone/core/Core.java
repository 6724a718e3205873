// Stand-in for the Linphone SDK (org.linphone, not served here): a SIP core without a network or
// audio path. As in liblinphone, callbacks arrive from iterate(), one queued event per call. The
// SIP server accepts every account with a user name and domain (Progress, then Ok). The far end
// of a call is the run: the system property "stub.sip.answer" says how the called party
// responds ("answer", the default; "busy", "decline" or "notfound", which end the call in Error
// with that reason), and "stub.sip.dtmf" holds the keys the called party presses once the call is
// connected (e.g. "9" to grant, "#" to reject), each delivered by onDtmfReceived.
package org.linphone.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {
    private final List<CoreListenerStub> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("opus", 48000), new PayloadType("PCMU", 8000),
            new PayloadType("PCMA", 8000), new PayloadType("G722", 8000)};
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private ProxyConfig defaultProxyConfig;
    private Call currentCall;
    private String userAgent = "Linphone";

    Core() {
    }

    public void addListener(CoreListenerStub listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public void setUseRfc2833ForDtmf(boolean use) {
        // DTMF only ever travels as events here.
    }

    public void setUserAgent(String name, String version) {
        userAgent = version == null || version.isEmpty() ? name : name + "/" + version;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserCertificatesPath(String path) {
    }

    public void setRing(String path) {
        // No audio output here.
    }

    public void setRemoteRingbackTone(String path) {
    }

    public void playDtmf(char dtmf, int duration) {
    }

    public void stopDtmf() {
    }

    public void start() {
    }

    public void stop() {
        if (currentCall != null) currentCall.terminate();
        synchronized (events) {
            while (!events.isEmpty()) events.poll().run();
        }
    }

    public void iterate() {
        Runnable event;
        synchronized (events) {
            event = events.poll();
        }
        if (event != null) event.run();
    }

    void post(Runnable event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes.clone();
    }

    public AccountCreator createAccountCreator(String xmlRpcUrl) {
        return new AccountCreator();
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public ProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new ProxyConfig[0]);
    }

    public void setDefaultProxyConfig(ProxyConfig proxyConfig) {
        if (!proxyConfigs.contains(proxyConfig)) proxyConfigs.add(proxyConfig);
        defaultProxyConfig = proxyConfig;
        registration(proxyConfig, RegistrationState.Progress, "Registration in progress");
        registration(proxyConfig, RegistrationState.Ok, "Registration successful");
    }

    private void registration(ProxyConfig proxyConfig, RegistrationState state, String message) {
        post(() -> {
            proxyConfig.setState(state);
            for (CoreListenerStub l : listeners) l.onRegistrationStateChanged(this, proxyConfig, state, message);
        });
    }

    /**
     * Only adds a missing sip: prefix, unlike the SDK, which also fills in the domain from the
     * default account.
     */
    public Address interpretUrl(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        return new Address(url.startsWith("sip:") ? url : "sip:" + url);
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        // Refuses a second call while one is current, unlike the SDK, which can hold several calls
        // at once.
        if (address == null || currentCall != null) return null;
        PayloadType used = null;
        for (PayloadType pt : audioPayloadTypes) {
            if (pt.enabled()) {
                used = pt;
                break;
            }
        }
        if (used == null) return null;
        params.setUsedAudioPayloadType(used);
        currentCall = new Call(this, params);
        currentCall.dial(System.getProperty("stub.sip.answer", "answer"), System.getProperty("stub.sip.dtmf", ""));
        return currentCall;
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    void callState(Call call, Call.State state, String message) {
        if (state == Call.State.Released && currentCall == call) currentCall = null;
        for (CoreListenerStub l : listeners) l.onCallStateChanged(this, call, state, message);
    }

    void dtmf(Call call, char key) {
        for (CoreListenerStub l : listeners) l.onDtmfReceived(this, call, key);
    }
}
