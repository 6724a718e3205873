// Stand-in for the Linphone SDK (org.linphone, not served here).
package org.linphone.core;

public enum TransportType {
    Udp,
    Tcp,
    Tls
}
