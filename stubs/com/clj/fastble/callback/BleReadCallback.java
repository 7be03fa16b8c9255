// Stand-in for FastBLE's BleReadCallback (com.clj.fastble), written from this app's callers:
// exactly one of the two is called per BleManager.read(), on the main looper.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
