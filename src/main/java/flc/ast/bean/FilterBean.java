package flc.ast.bean;

/**
 * One filter of the filter screen: its name, preview and whether it is the chosen one.
 */
public class FilterBean {
    private String name;
    private int icon;
    private boolean selected;

    public FilterBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
