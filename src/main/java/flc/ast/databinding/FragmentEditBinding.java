/*
 * Typed holder for the six tool buttons of the edit panel, each reference fixed once at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the six picture tool buttons, fixed at construction.
 */
public abstract class FragmentEditBinding extends ViewDataBinding {
    public final ImageView ivEditFilter;
    public final ImageView ivEditGraffiti;
    public final ImageView ivEditLongMosaics;
    public final ImageView ivEditPicProcess;
    public final ImageView ivEditSticker;
    public final ImageView ivEditTonal;

    public FragmentEditBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivEditFilter, ImageView ivEditGraffiti, ImageView ivEditLongMosaics, ImageView ivEditPicProcess, ImageView ivEditSticker, ImageView ivEditTonal) {
        // The component is passed on as given, and 0 means no observed fields. All six arguments
        // are ImageView, so only their order, which must match the mapper's findViewById order,
        // decides which button each field holds.
        super((Object) _bindingComponent, _root, 0);
        this.ivEditFilter = ivEditFilter;
        this.ivEditGraffiti = ivEditGraffiti;
        this.ivEditLongMosaics = ivEditLongMosaics;
        this.ivEditPicProcess = ivEditPicProcess;
        this.ivEditSticker = ivEditSticker;
        this.ivEditTonal = ivEditTonal;
    }
}
