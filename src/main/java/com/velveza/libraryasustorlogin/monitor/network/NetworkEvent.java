/*
 * Empty abstract base type for network events, with no state.
 */
package com.velveza.libraryasustorlogin.monitor.network;

public abstract class NetworkEvent {
    public NetworkEvent() {
    }

}
