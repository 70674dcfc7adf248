/*
 * Models monitor events as one class hierarchy. Status has a private constructor, so only its
 * nested classes extend it directly. Each value is either a NetworkStatus, which carries the
 * Android Network it concerns, or a NasStatus, whose variants carry no data and differ only by
 * type. Consumers tell variants apart with instanceof checks, since none of the classes overrides
 * equals.
 */
package com.velveza.libraryasustorlogin.monitor.data;

import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public abstract class Status {

    /**
     * Private, so direct subclasses of Status must be declared inside it; outside code can only
     * extend the public nested bases.
     */
    private Status() {}

    public static class NetworkStatus extends Status {

        public final static class Connect extends NetworkStatus {
            public Connect(Network network) {
                super(network);
                // The superclass constructor has already rejected a null network, so this check
                // only runs with a non-null value; the same holds in Lost, Restore and Change.
                Intrinsics.checkNotNullParameter(network, "network");
            }
        }

        public final static class Lost extends NetworkStatus {
            public Lost(Network network) {
                super(network);
                Intrinsics.checkNotNullParameter(network, "network");
            }
        }

        public final static class Restore extends NetworkStatus {
            public Restore(Network network) {
                super(network);
                Intrinsics.checkNotNullParameter(network, "network");
            }
        }

        public final static class Change extends NetworkStatus {
            public Change(Network network) {
                super(network);
                Intrinsics.checkNotNullParameter(network, "network");
            }
        }

        private final Network network;

        public NetworkStatus(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            this.network = network;
        }

        public final Network getNetwork() { return network;}
    }


    public static class NasStatus extends Status {

        public final static class Interrupt extends NasStatus {}

        public final static class None extends NasStatus {}

        public final static class Reboot extends NasStatus {}

        public final static class Suspend extends NasStatus {}

        public final static class ShutDown extends NasStatus {}

        public final static class Disconnect extends NasStatus {}

        public final static class SessionTimeout extends NasStatus {}

        public final static class RemoveVolume extends NasStatus {}

        public final static class AdmUpdate extends NasStatus {}

        public final static class CertificateInvalid extends NasStatus {}

        public final static class OutOfHttpRequestCount extends NasStatus {}
    }

}
