/* Stand-in for the channel SDK's init result; the stand-in SDK reports init through onResult. */
package com.u8.sdk;

public class InitResult {
}
