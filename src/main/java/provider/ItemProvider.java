/*
 * Binds one row kind of a multi-type adapter. kind serves at once as the view type, the layout
 * selector and the binding branch. Each item is cast to the bean its case expects, so an item of
 * another class throws ClassCastException. Images go through load, which hands a path or URL to
 * Glide for asynchronous loading into the given view.
 */
package provider;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import czqf.zzbz.uwshd.R;

import flc.ast.adapter.SelectPicAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.bean.StickerBean;
import flc.ast.bean.TextBean;

import java.util.Locale;

import stark.common.bean.StkResourceBean;

/**
 * The item provider of every adapter; kind picks the item: 0 resource, 1 filter, 2 sticker,
 * 3 picture, 4 video, 5 colour swatch, 6 video cover.
 */
public class ItemProvider extends BaseItemProvider {
    /**
     * Any int is accepted; numbers other than 0 to 5, negatives included, take the default layout
     * and binding, which expect a String item.
     */
    private final int kind;

    public ItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // The adapter routes items to this provider by this number, so it must equal the type the
        // adapter assigns to those items.
        return kind;
    }

    @Override
    public int getLayoutId() {
        // Mirrors the switch in convert: each layout must contain the view ids that convert looks
        // up for the same kind.
        switch (kind) {
            case 0:
                return R.layout.item_more;
            case 1:
                return R.layout.item_pic_filter;
            case 2:
                return R.layout.item_pic_sticker;
            case 3:
                return R.layout.item_select_pic;
            case 4:
                return R.layout.item_select_video;
            case 5:
                return R.layout.item_text;
            default:
                return R.layout.item_video_view;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        switch (kind) {
            case 0:
                load(((StkResourceBean) item).getThumbnail_url(), helper.getView(R.id.ivMoreImage));
                break;
            case 1:
                FilterBean filterBean = (FilterBean) item;
                helper.setText(R.id.tvPicFilterName, filterBean.getName());
                helper.setImageResource(R.id.ivPicFilterShowImage, filterBean.getIcon());
                // Selection is shown only through the view's selected state, so whatever the
                // layout draws for that state follows isSelected.
                helper.getView(R.id.ivPicFilterShowImage).setSelected(filterBean.isSelected());
                break;
            case 2:
                helper.setImageResource(R.id.ivPicStickerShowImage, ((StickerBean) item).getStickerIcon());
                break;
            case 3:
                String path = ((SelectMediaEntity) item).getPath();
                load(path, helper.getView(R.id.ivSelectPicImage));
                // The tick shows the picture's place in the picking order.
                int order = ((SelectPicAdapter) getAdapter()).checkedList.indexOf(path);
                // An unpicked path has order -1 and its tick is hidden. The third path picked has
                // index 2 and shows "3".
                helper.setGone(R.id.tvSelectPicCheck, order < 0);
                helper.setText(R.id.tvSelectPicCheck, String.valueOf(order + 1));
                break;
            case 4:
                SelectMediaEntity video = (SelectMediaEntity) item;
                load(video.getPath(), helper.getView(R.id.ivSelectVideoImage));
                // The duration is in milliseconds; integer division drops the fraction. 125500 ms
                // gives 125 s and "02:05". Minutes are not capped at 59, so 3600 s shows "60:00".
                long seconds = video.getDuration() / 1000;
                helper.setText(R.id.tvSelectVideoTime, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                break;
            case 5:
                TextBean textBean = (TextBean) item;
                // parseColor throws IllegalArgumentException for a string it cannot read, such as
                // one missing the leading '#'.
                helper.getView(R.id.rlTextBg).setBackgroundColor(Color.parseColor(textBean.getTextColor()));
                // The selector overlay appears only on the selected swatch.
                helper.setGone(R.id.rlTextSelector, !textBean.isSelected());
                break;
            default:
                // In this branch the item itself is the image path.
                load((String) item, helper.getView(R.id.ivVideoCover));
                break;
        }
    }

    private void load(String path, ImageView imageView) {
        // Glide.with ties the request to the adapter's context, and load accepts a local path or a
        // URL alike.
        Glide.with(getContext()).load(path).into(imageView);
    }
}
