// Stand-in for Firebase Cloud Messaging's FirebaseInstanceId (not served): holds the push token.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    /** Not in Firebase: the test or host hands the token over here, then calls onTokenRefresh. */
    public void setToken(String token) {
        this.token = token;
    }
}
