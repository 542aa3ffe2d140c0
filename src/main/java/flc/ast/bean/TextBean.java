package flc.ast.bean;

/**
 * One colour swatch (#RRGGBB) and whether it is the chosen one.
 */
public class TextBean {
    private String textColor;
    private boolean selected;

    public TextBean(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
