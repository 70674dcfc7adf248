package com.velveza.exception;

/**
 * Base of the app's own checked exceptions (written from its one subclass,
 * VelvezaConnectionException, which passes only a message).
 */
public class VelvezaException extends Exception {
    public VelvezaException(String message) {
        super(message);
    }
}
