/*
 * Stand-in for the Instamojo payment SDK's entry point. The billing service is not rebuilt: no
 * payment is ever made through this stand-in, whatever the base URL.
 */
package com.instamojo.android;

public final class Instamojo {

    private static String baseUrl;

    private Instamojo() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
