/* Stand-in for the channel SDK's pay result; the stand-in SDK reports pay through onResult. */
package com.u8.sdk;

public class PayResult {
}
