package net.torvelin.lightcontrol.bean;

/**
 * One row of the symphony group recognition list; only the selection changes after
 * construction.
 */
public class SymphonyGroupRecognitionBean {
    private final String name;
    private boolean isSelect;

    public SymphonyGroupRecognitionBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The only setter. A row with a different name has to be a new bean, since name cannot change.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
