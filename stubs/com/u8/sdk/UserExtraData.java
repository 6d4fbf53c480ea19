/* Stand-in for the channel SDK's role data, which the game submits with a data type. */
package com.u8.sdk;

public class UserExtraData {
    private int dataType;

    public void setDataType(int dataType) { this.dataType = dataType; }

    @Override
    public String toString() {
        return "dataType=" + dataType;
    }
}
