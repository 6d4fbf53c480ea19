/* Stand-in for the speech recogniser's init listener. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
