/*
 * Network information entry holding an integer title and a text message, serialized by Gson as
 * "title" and "message".
 */
package com.velveza.aimaster.adm.information.network.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MessageData extends NetworkData {
    public static final int $stable = 8;
    @SerializedName(value="title")
    private int title;
    @SerializedName(value="message")
    private String message;

    public MessageData(int title, String message) {
        super(null);
        // A null message throws here before anything is assigned. setMessage applies the same
        // check, so null cannot enter through either path; title, an int, needs no check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
