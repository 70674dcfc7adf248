/*
 * Models notification settings exchanged as JSON through Gson, using the key given by each
 * SerializedName, and supplies a display title. When no subject is set, the title falls back to
 * the login session's server name. clone makes an independent copy by serializing this object to
 * JSON and parsing it back, so the copy's rules list is a separate list from this one.
 */
package com.velveza.aimaster.adm.settings.notification.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.SerializedName;


public final class NotificationSettings {

    @SerializedName(value = "enable-push")
    private boolean isPushEnable;

    @SerializedName(value = "apply-template")
    @NonNull
    private List<NotificationRule> rules;

    @SerializedName(value = "subject")
    @Nullable
    private String subject;

    /**
     * A null or empty subject falls through to the server name, while a subject such as "Backups"
     * is returned as is.
     */
    public final String getTitle() {
        if (subject != null) {
            String it = subject;
            boolean ifNotEmpty = it.length() > 0;
            if (ifNotEmpty) {
                return subject;
            }
        }
        LoginSession.reviveHelper.getLoginManager();
        return LoginSession.getServerName();
    }

    /**
     * Has no setter, so its value comes only from the constructor or from parsed JSON.
     */
    @SerializedName(value = "success")
    private final boolean success;

    @NonNull
    public final NotificationSettings clone() {
        String jsonData = new Gson().toJson(this);
        return new Gson().fromJson(jsonData, NotificationSettings.class);
    }

    public final boolean isPushEnable() {
        return this.isPushEnable;
    }

    public final void setPushEnable(boolean pushEnable) {
        this.isPushEnable = pushEnable;
    }

    @NonNull
    public final List<NotificationRule> getRules() {
        return this.rules;
    }

    public final void setRules(@NonNull List<NotificationRule> rules) {
        this.rules = rules;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public static final int $stable = 8;

    public NotificationSettings(boolean isPushEnable, @NonNull List<NotificationRule> rules, String subject, boolean success) {
        super();
        this.isPushEnable = isPushEnable;
        this.rules = rules;
        this.subject = subject;
        this.success = success;
    }
}
