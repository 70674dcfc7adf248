/*
 * Exception that carries an integer error code fixed at construction; it passes null to its
 * superclass constructor.
 */
package com.velveza.libraryasustorlogin.ui.password.model;

import com.velveza.exception.VelvezaException;

public final class PasswordException extends VelvezaException {

    private final int errorCode;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public PasswordException(int errorCode) {
        super(null);
        this.errorCode = errorCode;
    }
}
