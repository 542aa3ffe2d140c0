/*
 * Shows the six picture tool buttons. A tap records the tool in SelectPicActivity's static type
 * and then opens the picker, which reads that value to decide what a picked picture opens. type
 * must be written before startActivity, because the picker reads it during start-up.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import czqf.zzbz.uwshd.R;

import flc.ast.activity.SelectPicActivity;
import flc.ast.databinding.DataBinderMapperImpl;
import flc.ast.databinding.FragmentEditBinding;

/**
 * The six picture tools; each opens the picture picker for its tool.
 */
public class EditFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_edit, container, false);
        FragmentEditBinding binding = (FragmentEditBinding) DataBinderMapperImpl.getDataBinder(root, R.layout.fragment_edit);
        binding.ivEditPicProcess.setOnClickListener(this);
        binding.ivEditFilter.setOnClickListener(this);
        binding.ivEditSticker.setOnClickListener(this);
        binding.ivEditLongMosaics.setOnClickListener(this);
        binding.ivEditGraffiti.setOnClickListener(this);
        binding.ivEditTonal.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivEditPicProcess) {
            SelectPicActivity.type = SelectPicActivity.TYPE_PROCESS;
        } else if (id == R.id.ivEditFilter) {
            SelectPicActivity.type = SelectPicActivity.TYPE_FILTER;
        } else if (id == R.id.ivEditSticker) {
            SelectPicActivity.type = SelectPicActivity.TYPE_STICKER;
        } else if (id == R.id.ivEditLongMosaics) {
            SelectPicActivity.type = SelectPicActivity.TYPE_LONG_MOSAICS;
        } else if (id == R.id.ivEditGraffiti) {
            SelectPicActivity.type = SelectPicActivity.TYPE_GRAFFITI;
        } else {
            SelectPicActivity.type = SelectPicActivity.TYPE_TONAL;
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        startActivity(new Intent(requireContext(), SelectPicActivity.class));
    }
}
