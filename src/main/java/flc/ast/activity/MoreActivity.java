package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.S_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.R$styleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import czqf.zzbz.uwshd.R;

import density.DensityConverter;

import flc.ast.BaseAc;
import flc.ast.adapter.MoreAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import refresh.AutoRefreshRunnable;

import stark.common.api.StkApi;
import stark.common.bean.StkResourceBean;

/**
 * This screen lists the resources of one tag in a two-column grid with refresh and load-more, and
 * opens the details screen on tap.
 */
public class MoreActivity extends BaseAc<ActivityMoreBinding> {
    /**
     * moreHashId and moreTitle are static and must be assigned before this activity starts,
     * because they are read while it builds and loads.
     */
    public static String moreHashId;
    public static String moreTitle;
    private MoreAdapter mMoreAdapter;
    private int page;

    /**
     * These static accessors give other classes access to the private adapter and page counter.
     */
    public static MoreAdapter getMoreAdapter(MoreActivity activity) {
        return activity.mMoreAdapter;
    }

    public static int getPage(MoreActivity activity) {
        return activity.page;
    }

    public static void loadMoreData(MoreActivity activity) {
        activity.getMoreListData();
    }

    public static void setPage(MoreActivity activity, int page) {
        activity.page = page;
    }

    /**
     * This requests page number this.page with a page size of 20. The result goes to a new
     * MoreResultCallback.
     */
    private void getMoreListData() {
        StkApi.getTagResourceList(this, "https://api.example/resource/getTagResourceList/" + moreHashId, StkApi.createParamMap(this.page, 20), new MoreResultCallback(this));
    }

    @Override
    public void initData() {
        // Start refreshing as soon as the screen opens
        SmartRefreshLayout refreshLayout = ((ActivityMoreBinding) this.mDataBinding).freshLayout;
        // There is no delay when D0 is set. Otherwise the first refresh waits 400 ms.
        int delay;
        if (refreshLayout.D0) {
            delay = 0;
        } else {
            delay = 400;
        }
        // For example, an o0 of 1 gives 1.0 and an o0 of 0 gives 0.5.
        float ratio = refreshLayout.o0 / 2.0F + 0.5F;
        int extent = refreshLayout.i0;
        // Multiplying and dividing by extent leaves ratio unchanged. When extent is 0, the divisor
        // 1 avoids a division by zero and the result is 0.
        float dragDistance = ratio * extent * 1.0F / (extent == 0 ? 1 : extent);
        // The auto refresh only starts from state None, so a refresh already under way is not
        // started again.
        if (refreshLayout.y0 == RefreshState.None && refreshLayout.k(refreshLayout.A)) {
            AutoRefreshRunnable autoRefreshRunnable = new AutoRefreshRunnable(refreshLayout, dragDistance, refreshLayout.f);
            refreshLayout.setViceState(RefreshState.Refreshing);
            if (delay > 0) {
                refreshLayout.w0.postDelayed(autoRefreshRunnable, delay);
            } else {
                // With no delay, the runnable runs at once on the current thread.
                autoRefreshRunnable.run();
            }
        }

        // Classic refresh header
        Context context = this.mContext;
        ClassicsHeader header = new ClassicsHeader(context);
        // This is the base key for the saved update time. The context's class name is appended to
        // it further down.
        header.q = "LAST_UPDATE_TIME";
        header.v = true;
        View.inflate(context, R.layout.srl_classics_header, header);
        ImageView arrowView = (ImageView) header.findViewById(R.id.srl_classics_arrow);
        header.e = arrowView;
        TextView updateView = (TextView) header.findViewById(R.id.srl_classics_update);
        header.s = updateView;
        ImageView progressView = (ImageView) header.findViewById(R.id.srl_classics_progress);
        header.f = progressView;
        header.d = (TextView) header.findViewById(R.id.srl_classics_title);
        // The indices below refer to R$styleable.d. Every read must happen before recycle()
        // further down, since a recycled TypedArray must not be read.
        TypedArray attributes = context.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        new LinearLayout.LayoutParams(-2, -2).topMargin = attributes.getDimensionPixelSize(20, DensityConverter.dpToPx(0.0F));
        arrowParams.rightMargin = progressParams.rightMargin = attributes.getDimensionPixelSize(4, DensityConverter.dpToPx(20.0F));
        arrowParams.width = attributes.getLayoutDimension(3, arrowParams.width);
        arrowParams.height = attributes.getLayoutDimension(3, arrowParams.height);
        progressParams.width = attributes.getLayoutDimension(6, progressParams.width);
        progressParams.height = attributes.getLayoutDimension(6, progressParams.height);
        // Index 7 is read after 3 and 6, so when it is present it overrides the arrow and progress
        // sizes from both.
        arrowParams.width = attributes.getLayoutDimension(7, arrowParams.width);
        arrowParams.height = attributes.getLayoutDimension(7, arrowParams.height);
        progressParams.width = attributes.getLayoutDimension(7, progressParams.width);
        progressParams.height = attributes.getLayoutDimension(7, progressParams.height);
        header.m = attributes.getInt(9, header.m);
        // The value is kept here so the update view's visibility can be set after the array is
        // recycled.
        boolean showUpdateTime = header.v = attributes.getBoolean(8, true);
        SpinnerStyle[] spinnerStyles = SpinnerStyle.h;
        // The attribute value is used as an array index, so it must lie within spinnerStyles. The
        // current style's index is the default.
        header.b_3 = spinnerStyles[attributes.getInt(1, header.b_3.a)];
        if (attributes.hasValue(2)) {
            // An explicit drawable wins. Otherwise a default is created only when the layout left
            // the image empty.
            header.e.setImageDrawable(attributes.getDrawable(2));
        } else if (header.e.getDrawable() == null) {
            (header.h = new ArrowDrawable()).a(-10066330);
            header.e.setImageDrawable(header.h);
        }
        if (attributes.hasValue(5)) {
            header.f.setImageDrawable(attributes.getDrawable(5));
        } else if (header.f.getDrawable() == null) {
            (header.i = new ProgressDrawable()).a(-10066330);
            header.f.setImageDrawable(header.i);
        }
        // The text size changes only when the attribute is set. Unit 0 means pixels.
        if (attributes.hasValue(19)) {
            header.d.setTextSize(0, attributes.getDimensionPixelSize(19, DensityConverter.dpToPx(16.0F)));
        }
        if (attributes.hasValue(18)) {
            updateView.setTextSize(0, attributes.getDimensionPixelSize(18, DensityConverter.dpToPx(12.0F)));
        }
        // The color is always stored on the header. The kernel is told only when header.g is
        // already set.
        if (attributes.hasValue(10)) {
            int color = attributes.getColor(10, 0);
            header.k = true;
            header.l = color;
            RefreshKernel kernel = header.g;
            if (kernel != null) {
                kernel.g0(header, color);
            }
        }
        if (attributes.hasValue(0)) {
            header.k(attributes.getColor(0, 0));
        }
        // Each label takes the styled string when it is given, and otherwise the matching string
        // resource.
        if (attributes.hasValue(14)) {
            header.w = attributes.getString(14);
        } else {
            header.w = context.getString(R.string.srl_header_pulling);
        }
        if (attributes.hasValue(13)) {
            header.y = attributes.getString(13);
        } else {
            header.y = context.getString(R.string.srl_header_loading);
        }
        if (attributes.hasValue(16)) {
            header.z = attributes.getString(16);
        } else {
            header.z = context.getString(R.string.srl_header_release);
        }
        if (attributes.hasValue(12)) {
            header.A = attributes.getString(12);
        } else {
            header.A = context.getString(R.string.srl_header_finish);
        }
        if (attributes.hasValue(11)) {
            header.B = attributes.getString(11);
        } else {
            header.B = context.getString(R.string.srl_header_failed);
        }
        if (attributes.hasValue(17)) {
            header.D = attributes.getString(17);
        } else {
            header.D = context.getString(R.string.srl_header_secondary);
        }
        if (attributes.hasValue(15)) {
            header.x = attributes.getString(15);
        } else {
            header.x = context.getString(R.string.srl_header_refreshing);
        }
        if (attributes.hasValue(21)) {
            header.C = attributes.getString(21);
        } else {
            header.C = context.getString(R.string.srl_header_update);
        }
        // This is built from header.C, so that format must be chosen before this line.
        header.u = new SimpleDateFormat(header.C, Locale.getDefault());
        attributes.recycle();
        progressView.animate().setInterpolator(null);
        // 0 is VISIBLE and 8 is GONE.
        updateView.setVisibility(showUpdateTime ? 0 : 8);
        // In edit mode the refreshing label shows and the arrow is hidden. At runtime the pulling
        // label shows and the progress view is hidden.
        header.d.setText(header.isInEditMode() ? header.x : header.w);
        if (header.isInEditMode()) {
            arrowView.setVisibility(8);
        } else {
            progressView.setVisibility(8);
        }
        // Last update time: now when fragments are shown, otherwise the saved one
        loadUpdateTime:
        {
            // If any fragment is present, the update time becomes now and the block is left,
            // skipping the saved value.
            try {
                if (context instanceof FragmentActivity) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        List<Fragment> fragments = supportFragmentManager.getFragments();
                        if (fragments != null && fragments.size() > 0) {
                            header.l(new Date());
                            break loadUpdateTime;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // For example, the key becomes "LAST_UPDATE_TIME" followed by the class name, such as
            // "LAST_UPDATE_TIMEflc.ast.activity.MoreActivity".
            String updateKey = header.q = header.q + context.getClass().getName();
            // Mode 0 is private. When nothing is saved under the key, the current time is used.
            SharedPreferences preferences = header.t = context.getSharedPreferences("ClassicsHeader", 0);
            header.l(new Date(preferences.getLong(updateKey, System.currentTimeMillis())));
        }
        refreshLayout.r(header);

        // Classic load-more footer
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.x = false;
        View.inflate(context, R.layout.srl_classics_footer, footer);
        ImageView footerArrowView = (ImageView) footer.findViewById(R.id.srl_classics_arrow);
        footer.e = footerArrowView;
        ImageView footerProgressView = (ImageView) footer.findViewById(R.id.srl_classics_progress);
        footer.f = footerProgressView;
        footer.d = (TextView) footer.findViewById(R.id.srl_classics_title);
        // The footer indices refer to R$styleable.c and do not match the header's. For example,
        // the title size is 17 here but 19 for the header.
        TypedArray footerAttributes = context.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        footerArrowParams.rightMargin = footerProgressParams.rightMargin = footerAttributes.getDimensionPixelSize(4, DensityConverter.dpToPx(20.0F));
        footerArrowParams.width = footerAttributes.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerAttributes.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerAttributes.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerAttributes.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerAttributes.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerAttributes.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerAttributes.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerAttributes.getLayoutDimension(7, footerProgressParams.height);
        // Every read must happen before footerAttributes.recycle() further down.
        footer.m = footerAttributes.getInt(8, footer.m);
        // This reuses the spinner style array that was read for the header.
        footer.b_3 = spinnerStyles[footerAttributes.getInt(1, footer.b_3.a)];
        // As with the header, an explicit drawable wins and a default is made only for an empty
        // image.
        if (footerAttributes.hasValue(2)) {
            footer.e.setImageDrawable(footerAttributes.getDrawable(2));
        } else if (footer.e.getDrawable() == null) {
            (footer.h = new ArrowDrawable()).a(-10066330);
            footer.e.setImageDrawable(footer.h);
        }
        if (footerAttributes.hasValue(5)) {
            footer.f.setImageDrawable(footerAttributes.getDrawable(5));
        } else if (footer.f.getDrawable() == null) {
            (footer.i = new ProgressDrawable()).a(-10066330);
            footer.f.setImageDrawable(footer.i);
        }
        if (footerAttributes.hasValue(17)) {
            footer.d.setTextSize(0, footerAttributes.getDimensionPixelSize(17, DensityConverter.dpToPx(16.0F)));
        }
        if (footerAttributes.hasValue(9)) {
            int color = footerAttributes.getColor(9, 0);
            footer.k = true;
            footer.l = color;
            RefreshKernel kernel = footer.g;
            if (kernel != null) {
                kernel.g0(footer, color);
            }
        }
        if (footerAttributes.hasValue(0)) {
            footer.j(footerAttributes.getColor(0, 0));
        }
        // As with the header, each label takes the styled string or falls back to its string
        // resource.
        if (footerAttributes.hasValue(14)) {
            footer.q = footerAttributes.getString(14);
        } else {
            footer.q = context.getString(R.string.srl_footer_pulling);
        }
        if (footerAttributes.hasValue(16)) {
            footer.r = footerAttributes.getString(16);
        } else {
            footer.r = context.getString(R.string.srl_footer_release);
        }
        if (footerAttributes.hasValue(12)) {
            footer.s = footerAttributes.getString(12);
        } else {
            footer.s = context.getString(R.string.srl_footer_loading);
        }
        if (footerAttributes.hasValue(15)) {
            footer.t = footerAttributes.getString(15);
        } else {
            footer.t = context.getString(R.string.srl_footer_refreshing);
        }
        if (footerAttributes.hasValue(11)) {
            footer.u = footerAttributes.getString(11);
        } else {
            footer.u = context.getString(R.string.srl_footer_finish);
        }
        if (footerAttributes.hasValue(10)) {
            footer.v = footerAttributes.getString(10);
        } else {
            footer.v = context.getString(R.string.srl_footer_failed);
        }
        if (footerAttributes.hasValue(13)) {
            footer.w = footerAttributes.getString(13);
        } else {
            footer.w = context.getString(R.string.srl_footer_nothing);
        }
        footerAttributes.recycle();
        footerProgressView.animate().setInterpolator(null);
        // In edit mode the loading label shows and the arrow is hidden. At runtime the pulling
        // label shows and the progress view is hidden.
        footer.d.setText(footer.isInEditMode() ? footer.s : footer.q);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(8);
        } else {
            footerProgressView.setVisibility(8);
        }
        refreshLayout.q(footer);

        // Listener for refreshing and loading more
        refreshLayout.W = refreshLayout.V = new MoreResultCallback(this);
        // B can change here only from false to true, when U is false. An existing true stays.
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    @Override
    public void initView() {
        // Paging always starts at 1 when the view is built.
        this.page = 1;
        ((ActivityMoreBinding) this.mDataBinding).tvMoreTitle.setText(moreTitle);
        ((ActivityMoreBinding) this.mDataBinding).ivMoreBack.setOnClickListener(this);
        ((ActivityMoreBinding) this.mDataBinding).rvMore.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        MoreAdapter moreAdapter = new MoreAdapter();
        this.mMoreAdapter = moreAdapter;
        ((ActivityMoreBinding) this.mDataBinding).rvMore.setAdapter(moreAdapter);
        this.mMoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here. Other clicks are ignored.
        if (view.getId() == R.id.ivMoreBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int currentPos) {
        int networkFlag = com.blankj.utilcode.util.m_2.a;
        // getSystemService may return null, in which case the tap is treated as having no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) com.blankj.utilcode.util.h.o()
                .getSystemService("connectivity");
        NetworkInfo info;
        if (connectivityManager == null) {
            info = null;
        } else {
            info = connectivityManager.getActiveNetworkInfo();
        }
        // Without a connected network, a notice is shown and the details screen does not open.
        if (info == null || !info.isConnected()) {
            S_2.b(R.string.link_network_tips);
            return;
        }
        // The URLs are gathered in adapter order, so currentPos indexes both this list and the
        // adapter. For example, tapping position 3 pairs list entry 3 with item 3's URL.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.mMoreAdapter.getData().iterator();
        while (it.hasNext()) {
            arrayList.add(((StkResourceBean) it.next()).getRead_url());
        }
        // All three static fields are assigned before startActivity is called.
        WallpaperDetailsActivity.wallpaperDetailList = arrayList;
        WallpaperDetailsActivity.wallpaperDetailsPath = this.mMoreAdapter.getItem(currentPos).getRead_url();
        WallpaperDetailsActivity.currentPos = currentPos;
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }
}
