/*
 * Fixed exception that always passes the message "Storage Not Enough!" to VelvezaException.
 */
package com.velveza.exception;

public final class StorageNotEnoughException extends com.velveza.exception.VelvezaException {
    public StorageNotEnoughException() {
        super("Storage Not Enough!");
    }

    private final int errorCode = 9006;

    private final String errorMessage = "Storage Not Enough!";
}
