/*
 * Hosts the QR scanner screen: it creates its own repository, builds and shows an ActivityContent
 * in onCreate, and releases the camera through that content when the activity is destroyed.
 * attachBaseContext replaces the incoming context with one built from a copy of its configuration.
 */
package com.velveza.libraryasustorqrscanner.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;

import unnamed.ActivityContent;

public final class VelvezaQrScannerActivity extends ComponentActivity {
    public static final int DEFAULT_INDEX = 0;
    public final QRScannerRepoImpl repository = new QRScannerRepoImpl();
    public ActivityContent content;

    @Override
    public final void attachBaseContext(Context newBase) {
        Resources resources = newBase != null ? newBase.getResources() : null;
        // The configuration is copied into a new object before a context is created from it; a
        // null base context passes null straight to the superclass.
        Configuration configuration = new Configuration(resources != null ? resources.getConfiguration() : null);
        super.attachBaseContext(newBase != null ? newBase.createConfigurationContext(configuration) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new ActivityContent(this, 0);
        content.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned content.
        content.releaseCamera();
    }
}
