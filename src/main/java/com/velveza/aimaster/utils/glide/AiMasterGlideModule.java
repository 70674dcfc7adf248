/*
 * Appends to the given Glide registry a SessionFactory built around the HTTP client that
 * ServiceFactory.createHttpClient returns.
 */
package com.velveza.aimaster.utils.glide;

import android.content.Context;

import com.bumptech.glide.a;

import unnamed.FontLoadCallback;
import unnamed.GlideRegistry;
import unnamed.ServiceFactory;
import unnamed.SessionFactory;

public final class AiMasterGlideModule extends FontLoadCallback {
    @Override
    public final void onPrepare(Context context, a glide, GlideRegistry glideRegistry) {
        glideRegistry.append(new SessionFactory(ServiceFactory.createHttpClient()));
    }
}
