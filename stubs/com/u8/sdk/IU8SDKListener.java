/* Stand-in for the channel SDK's listener: the members that the stand-in SDK answers through. */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

public interface IU8SDKListener {
    void onAuthResult(UToken authResult);

    void onPayResult(PayResult result);

    void onResult(int code, String message);
}
