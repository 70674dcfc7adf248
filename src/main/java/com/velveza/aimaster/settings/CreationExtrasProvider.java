/*
 * Supplies CreationExtras for the view model, using the given producer when it returns a value and
 * otherwise the activity's default extras.
 */
package com.velveza.aimaster.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> creationExtrasProducer;
    public final ComponentActivity componentActivity;

    public CreationExtrasProvider(Function0<CreationExtras> creationExtrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.creationExtrasProducer = creationExtrasProducer;
        this.componentActivity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0<CreationExtras> producer = this.creationExtrasProducer;
        // The activity builds this with a null producer, so in that use it always returns
        // getDefaultViewModelCreationExtras().
        return (producer == null || (extras = producer.invoke()) == null) ? this.componentActivity.getDefaultViewModelCreationExtras() : extras;
    }
}
