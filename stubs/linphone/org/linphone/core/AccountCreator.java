// Stand-in for the Linphone SDK (org.linphone, not served here): builds the SIP account (proxy
// config) from the user's details; without a user name and domain there is no account.
package org.linphone.core;

public class AccountCreator {
    private String username;
    private String domain;
    private TransportType transport = TransportType.Udp;

    AccountCreator() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        // The stand-in's server checks no password.
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public ProxyConfig createProxyConfig() {
        if (username == null || username.isEmpty() || domain == null || domain.isEmpty()) return null;
        return new ProxyConfig("sip:" + username + "@" + domain + ";transport=" + transport.name().toLowerCase());
    }
}
