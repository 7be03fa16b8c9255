package net.torvelin.lightcontrol.bean;

/**
 * One row of the favourites list: the id and name of a saved DIY scene and whether the row is
 * selected.
 */
public class FavoritesBean {
    private final int id;
    private final String name;
    /**
     * The only mutable field: the list toggles selection in place while id and name stay fixed.
     */
    private boolean isSelect;

    public FavoritesBean(int id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
