/*
 * Carries one connected flag, set in the constructor and read through isConnected().
 */
package net.torvelin.lightcontrol.event;

public class SymphonyStateEvent {

    private boolean   isConnected;

    public SymphonyStateEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
