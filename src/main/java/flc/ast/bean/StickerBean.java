package flc.ast.bean;

/**
 * One sticker of the sticker screen.
 */
public class StickerBean {
    private int stickerIcon;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }
}
