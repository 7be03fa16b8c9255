/*
 * Read-only pair of a line string and a checked flag; with no setters, a new bean is needed to
 * change either value.
 */
package net.torvelin.lightcontrol.bean;

public class LineSequenceBean {
    private String line;
    private boolean isCheck;

    public LineSequenceBean(String line, boolean isCheck) {
        this.line = line;
        this.isCheck = isCheck;
    }

    public String getLine() {
        return line;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
