/*
 * Maps a layout id to the binding class for that layout. The caller inflates the layout, then
 * passes its root and the same id, and each case looks up that layout's views with findViewById
 * and hands them to the binding constructor in argument order. BaseAc and EditFragment both go
 * through this one method, so a new screen needs a case here before its onCreate() can return its
 * layout. Any other id, such as an item layout, throws IllegalArgumentException.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import czqf.zzbz.uwshd.R;

/**
 * Creates the binding of an inflated layout, handing each binding its views by the ids of its id map.
 */
public final class DataBinderMapperImpl {
    /**
     * findViewById takes its view type from the constructor parameter. An id bound to a different
     * view class fails with ClassCastException, and an id missing from the inflated tree gives
     * null, leaving that field null.
     */
    public static ViewDataBinding getDataBinder(View v, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(v, v.findViewById(R.id.tvHomeLocalVideo), v.findViewById(R.id.tvHomeWallpaper));
            // Cases that build an Impl class pass a null binding component first. activity_home
            // and activity_select_pic build their classes directly, and those take the root first.
            case R.layout.activity_more:
                return new ActivityMoreBindingImpl(null, v, v.findViewById(R.id.freshLayout), v.findViewById(R.id.ivMoreBack),
                        v.findViewById(R.id.rvMore), v.findViewById(R.id.tvMoreTitle));
            case R.layout.activity_wallpaper_details:
                // The last id, rvDynamic, becomes the binding's rvWallpaper.
                return new ActivityWallpaperDetailsBindingImpl(null, v, v.findViewById(R.id.flTips), v.findViewById(R.id.ivWallPaperConfirm),
                        v.findViewById(R.id.ivWallpaperBack), v.findViewById(R.id.ivWallpaperDownload), v.findViewById(R.id.rvDynamic));
            case R.layout.activity_select_video:
                return new ActivitySelectVideoBindingImpl(null, v, v.findViewById(R.id.ivSelectVideoBack), v.findViewById(R.id.rvSelectVideo));
            case R.layout.activity_select_pic:
                return new ActivitySelectPicBinding(v, v.findViewById(R.id.ivSelectPicBack), v.findViewById(R.id.ivSelectPicConfirm),
                        v.findViewById(R.id.rvSelectPic));
            case R.layout.fragment_edit:
                return new FragmentEditBindingImpl(null, v, v.findViewById(R.id.ivEditFilter), v.findViewById(R.id.ivEditGraffiti),
                        v.findViewById(R.id.ivEditLongMosaics), v.findViewById(R.id.ivEditPicProcess), v.findViewById(R.id.ivEditSticker),
                        v.findViewById(R.id.ivEditTonal));
            case R.layout.activity_pic_process:
                // Here ids differ from field names: cropImgView becomes cropView, imageViewTouch
                // becomes imageView, llControl becomes layoutMenu, llFunction becomes layoutAction
                // and rotateImgView becomes rotateView.
                return new ActivityPicProcessBindingImpl(null, v, v.findViewById(R.id.cropImgView), v.findViewById(R.id.imageViewTouch),
                        v.findViewById(R.id.ivPicProcessBack), v.findViewById(R.id.ivPicProcessConfirm), v.findViewById(R.id.ivPicProcessMirror),
                        v.findViewById(R.id.ivPicProcessRestoreOriginImage), v.findViewById(R.id.ivPicProcessRotate),
                        v.findViewById(R.id.ivPicProcessStart), v.findViewById(R.id.ivPicProcessTailor), v.findViewById(R.id.llControl),
                        v.findViewById(R.id.llFunction), v.findViewById(R.id.rotateImgView), v.findViewById(R.id.tvPicProcessClose));
            case R.layout.activity_pic_filter:
                return new ActivityPicFilterBindingImpl(null, v, v.findViewById(R.id.ivPicFilterBack), v.findViewById(R.id.ivPicFilterConfirm),
                        v.findViewById(R.id.ivPicFilterImage), v.findViewById(R.id.rvPicFilter));
            case R.layout.activity_pic_tonal:
                // ivAdjustImage becomes the binding's imageView; the other ids match their field
                // names.
                return new ActivityPicTonalBindingImpl(null, v, v.findViewById(R.id.ivAdjustImage), v.findViewById(R.id.ivPicTonalBack),
                        v.findViewById(R.id.ivPicTonalConfirm), v.findViewById(R.id.llBrightness), v.findViewById(R.id.llContrast),
                        v.findViewById(R.id.llSaturation), v.findViewById(R.id.sbBrightness), v.findViewById(R.id.sbContrast),
                        v.findViewById(R.id.sbSaturation), v.findViewById(R.id.tvTintBrightness), v.findViewById(R.id.tvTintContrast),
                        v.findViewById(R.id.tvTintSaturation));
            case R.layout.activity_pic_graffiti:
                // customPaintView becomes graffitiView, ivPicGraffitiImage becomes imageView and
                // sbPicGraffiti becomes seekBarWidth.
                return new ActivityPicGraffitiBindingImpl(null, v, v.findViewById(R.id.customPaintView), v.findViewById(R.id.ivPicGraffitiBack),
                        v.findViewById(R.id.ivPicGraffitiConfirm), v.findViewById(R.id.ivPicGraffitiErase), v.findViewById(R.id.ivPicGraffitiImage),
                        v.findViewById(R.id.rvPicGraffiti), v.findViewById(R.id.sbPicGraffiti));
            case R.layout.activity_pic_sticker:
                // ivPicStickerImage becomes imageView.
                return new ActivityPicStickerBindingImpl(null, v, v.findViewById(R.id.ivPicStickerBack), v.findViewById(R.id.ivPicStickerConfirm),
                        v.findViewById(R.id.ivPicStickerImage), v.findViewById(R.id.rvPicSticker), v.findViewById(R.id.stickerView));
            case R.layout.activity_long_mosaics:
                return new ActivityLongMosaicsBindingImpl(null, v, v.findViewById(R.id.ivLongMosaicsBack), v.findViewById(R.id.ivLongMosaicsConfirm),
                        v.findViewById(R.id.ivLongMosaicsStyle), v.findViewById(R.id.scaleImgView));
            default:
                // Reached by any layout without a case; the message carries the numeric id for
                // tracing.
                throw new IllegalArgumentException("No binding for layout " + layoutId);
        }
    }
}
