/*
 * Write outcome: success once the whole payload is sent, or failure with a cause.
 */
package com.common.bleutils;

public interface JHWriteDataCallback {
    public void onWriteSuccess();

    public void onWriteFailure(Exception e);
}
