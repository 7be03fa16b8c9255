// Stand-in for FastBLE's BleWriteCallback (com.clj.fastble), written from this app's callers:
// exactly one of the two is called per BleManager.write(), on the main looper.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
