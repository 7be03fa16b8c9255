package net.torvelin.lightcontrol.cost;

/**
 * State of the group colourful and group symphony buttons, shared by the home, music and mic
 * pages. Both start selected; each button is disabled while the other one is off, so at least one
 * stays selected.
 */
public class TwoInOneSelectedController {
    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class TwoInOneSelectedControllerHolder {
        private static final TwoInOneSelectedController global = new TwoInOneSelectedController();
    }

    public static TwoInOneSelectedController getInstance() {
        return TwoInOneSelectedControllerHolder.global;
    }

    /**
     * Public and written directly by the pages; no method here keeps one of the two selected.
     */
    public boolean colorfulSelected = true;
    public boolean symphonySelected = true;
}
