/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what this app calls (see README). */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
