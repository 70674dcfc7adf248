/*
 * Exception carrying an int error code next to its message; the message goes to VelvezaException
 * and the code is read back through getErrorCode.
 */
package com.velveza.connection.kt;

import com.velveza.exception.VelvezaException;

public final class VelvezaConnectionException extends VelvezaException {    
    public VelvezaConnectionException(final int errorCode, final String errorMessage) {
        super(errorMessage);
        this.mErrorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.mErrorCode;
    }

    // region Private Data
    private int mErrorCode;
    // endregion Private Data
}
