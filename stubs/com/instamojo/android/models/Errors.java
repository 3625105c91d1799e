/*
 * Stand-in for the Instamojo SDK's error kinds reported when an order can't be created.
 */
package com.instamojo.android.models;

public final class Errors {

    private Errors() {
    }

    /** The service could not be reached. */
    public static class ConnectionError extends Exception {
        public ConnectionError(String message) {
            super(message);
        }
    }

    /** The service failed to answer. */
    public static class ServerError extends Exception {
        public ServerError(String message) {
            super(message);
        }
    }

    /** The access token is missing or refused. */
    public static class AuthenticationError extends Exception {
        public AuthenticationError(String message) {
            super(message);
        }
    }
}
