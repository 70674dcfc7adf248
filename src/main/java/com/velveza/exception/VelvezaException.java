package com.velveza.exception;

/**
 * Base of the app's own checked exceptions (its one subclass,
 * VelvezaConnectionException, passes only a message).
 */
public class VelvezaException extends Exception {
    public VelvezaException(String message) {
        super(message);
    }
}
