// Stand-in for the User Messaging Platform, which is not served here: the parameters carry nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        /**
         * The builder has no setters, unlike the platform's.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
