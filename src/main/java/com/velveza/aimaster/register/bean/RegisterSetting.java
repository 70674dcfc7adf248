package com.velveza.aimaster.register.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The vendor account the NAS is registered with, as the
 * NAS's get-reg-info answers it (email, whether it is signed in, first and last name).
 */
public class RegisterSetting {
    private String email;
    private boolean login;
    @SerializedName("first-name")
    private String firstName;
    @SerializedName("last-name")
    private String lastName;

    public String getEmail() {
        return email;
    }

    public boolean isLogin() {
        return login;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
