// Stand-in for Facebook Audience Network (com.facebook.ads.AdError): the reason a load failed.
package com.facebook.ads;

public class AdError {
    public String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
