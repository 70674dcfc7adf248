/*
 * Closed set of outcomes a QR scan can produce, with one subclass per case. Each case carries only
 * the data it needs: a login entity, a list of saved entities, or the raw scanned text. Cases
 * without data are singletons reached through INSTANCE, so they can be compared by identity.
 * Subclass constructors reject a null argument through Kotlin's parameter check, which throws at
 * construction.
 */
package com.velveza.libraryasustorlogin.ui.kt.data;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class QRScanResult {

    public static final class QRScanDefault extends QRScanResult {
        private final NasLoginInfoEntity entity;

        public QRScanDefault(NasLoginInfoEntity nasLoginInfoEntity) {
            super(null);
            Intrinsics.checkNotNullParameter(nasLoginInfoEntity, "entity");
            this.entity = nasLoginInfoEntity;
        }

        public final NasLoginInfoEntity getEntity() {
            return this.entity;
        }
    }

    public static final class QRScanIdle extends QRScanResult {
        public static final QRScanIdle INSTANCE = new QRScanIdle();

        private QRScanIdle() {
            super(null);
        }
    }

    /**
     * Same shape as QRScanDefault but a distinct type, so a receiver can tell the two cases apart
     * by class alone.
     */
    public static final class QRScanInitial extends QRScanResult {
        private final NasLoginInfoEntity entity;

        public QRScanInitial(NasLoginInfoEntity nasLoginInfoEntity) {
            super(null);
            Intrinsics.checkNotNullParameter(nasLoginInfoEntity, "entity");
            this.entity = nasLoginInfoEntity;
        }

        public final NasLoginInfoEntity getEntity() {
            return this.entity;
        }
    }

    public static final class QRScanNoPermission extends QRScanResult {
        public static final QRScanNoPermission INSTANCE = new QRScanNoPermission();

        private QRScanNoPermission() {
            super(null);
        }
    }

    public static final class QRScanNone extends QRScanResult {
        public static final QRScanNone INSTANCE = new QRScanNone();

        private QRScanNone() {
            super(null);
        }
    }

    public static final class QRScanOpenBrowser extends QRScanResult {
        private final String qrCode;

        public QRScanOpenBrowser(String qrCode) {
            super(null);
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            this.qrCode = qrCode;
        }

        public final String getQrCode() {
            return this.qrCode;
        }
    }

    public static final class QRScanSaved extends QRScanResult {
        /**
         * The list is stored as given, not copied, so later changes the caller makes to it show
         * through getList.
         */
        private final List<NasLoginInfoEntity> list;

        public QRScanSaved(List<NasLoginInfoEntity> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
        }

        public final List<NasLoginInfoEntity> getList() {
            return this.list;
        }
    }

    /**
     * The no-argument constructor is private; subclasses reach it through the marker constructor,
     * which every nested case calls with null.
     */
    private QRScanResult() {
    }

    public QRScanResult(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
