/* Stand-in for the channel SDK's sign-in result: a signed-in user, or a refusal. */
package com.u8.sdk.verify;

public class UToken {
    private final boolean suc;
    private final String userID;
    private final String sdkUsername;
    private final String token;

    public UToken(boolean suc, String userID, String sdkUsername, String token) {
        this.suc = suc;
        this.userID = userID;
        this.sdkUsername = sdkUsername;
        this.token = token;
    }

    public boolean isSuc() { return suc; }
    public String getUserID() { return userID; }
    public String getSdkUsername() { return sdkUsername; }
    public String getToken() { return token; }
}
