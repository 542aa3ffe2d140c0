/*
 * Loads the image at picFilterPath and shows a horizontal row of twelve filter presets. Tapping a
 * preset moves the selection mark to it, shows a progress dialog and starts ApplyFilterCallback
 * with the tapped position; the confirm button starts PicFilterSaveTask. initView must run before
 * initData, because getFilterData fills the list and adapter that initView creates. The static
 * accessors at the end expose currentBitmap and tmpBitmap to code outside the class, such as the
 * callbacks and tasks that are handed this activity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    /**
     * Static, so the caller sets it before starting this activity; in this class it is read only
     * once, in initView.
     */
    public static String picFilterPath;
    private List<FilterBean> mFilterBeanList;
    private Bitmap currentBitmap;
    /**
     * Assigned nowhere in this class except through setTmpBitmap.
     */
    private Bitmap tmpBitmap;
    /**
     * Index of the preset currently marked selected; starts at 0 even though getFilterData marks
     * no item.
     */
    private int tmpPos;
    private PicFilterAdapter mPicFilterAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initData() {
        getFilterData();
    }

    private void getFilterData() {
        // R.array.filters must hold at least 12 entries or the indexing below throws
        // ArrayIndexOutOfBoundsException; entry i is paired with drawable filter_(i+1).
        String[] stringArray = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(stringArray[0], R.drawable.filter_1));
        mFilterBeanList.add(new FilterBean(stringArray[1], R.drawable.filter_2));
        mFilterBeanList.add(new FilterBean(stringArray[2], R.drawable.filter_3));
        mFilterBeanList.add(new FilterBean(stringArray[3], R.drawable.filter_4));
        mFilterBeanList.add(new FilterBean(stringArray[4], R.drawable.filter_5));
        mFilterBeanList.add(new FilterBean(stringArray[5], R.drawable.filter_6));
        mFilterBeanList.add(new FilterBean(stringArray[6], R.drawable.filter_7));
        mFilterBeanList.add(new FilterBean(stringArray[7], R.drawable.filter_8));
        mFilterBeanList.add(new FilterBean(stringArray[8], R.drawable.filter_9));
        mFilterBeanList.add(new FilterBean(stringArray[9], R.drawable.filter_10));
        mFilterBeanList.add(new FilterBean(stringArray[10], R.drawable.filter_11));
        mFilterBeanList.add(new FilterBean(stringArray[11], R.drawable.filter_12));
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;

        // ImageUtils.getBitmap decodes the file synchronously and yields null for a blank path or
        // an undecodable file.
        currentBitmap = ImageUtils.getBitmap(picFilterPath);
        RxUtil.create(new LoadBitmapCallback(this));

        mDataBinding.ivPicFilterBack.setOnClickListener(this);
        mDataBinding.ivPicFilterConfirm.setOnClickListener(this);

        mDataBinding.rvPicFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicFilterAdapter = new PicFilterAdapter();
        mDataBinding.rvPicFilter.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every other view, including the confirm button, goes to the base class; confirm is then
        // handled in onClickCallback.
        if (v.getId() == R.id.ivPicFilterBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicFilterConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new PicFilterSaveTask(this));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with tmpPos 0 and a tap on item 3, item 0 is cleared, item 3 is set and tmpPos
        // becomes 3. Tapping the selected item clears and resets the same item, and the filter
        // still runs again.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // Rebinds every row so that both the old and the new item redraw their selection state.
        mPicFilterAdapter.notifyDataSetChanged();
        showDialog(getString(R.string.pic_handling_loading));
        RxUtil.create(new ApplyFilterCallback(this, position));
    }

    /**
     * Static accessors that let helper classes holding this activity read and write its private
     * bitmaps.
     */
    public static Bitmap getCurrentBitmap(PicFilterActivity picFilterActivity) {
        return picFilterActivity.currentBitmap;
    }

    public static Bitmap getTmpBitmap(PicFilterActivity picFilterActivity) {
        return picFilterActivity.tmpBitmap;
    }

    public static void setTmpBitmap(PicFilterActivity picFilterActivity, Bitmap bitmap) {
        picFilterActivity.tmpBitmap = bitmap;
    }
}
