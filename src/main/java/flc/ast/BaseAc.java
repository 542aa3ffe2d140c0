/*
 * Gives each screen a fixed start-up order: the subclass's onCreate() returns a layout id, which
 * is inflated, set as content and turned into the typed binding by DataBinderMapperImpl. Only then
 * are initView and initData called, so both may use mDataBinding and mContext. Clicks routed
 * through this listener reach onClickCallback, and adapter item clicks reach onItemClickCallback;
 * both are empty unless overridden. showDialog dismisses any earlier dialog first, so at most one
 * non-cancelable message dialog is held, and it stays until dismissDialog runs.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.databinding.DataBinderMapperImpl;

/**
 * Base of every screen: inflates the layout that onCreate() names, binds it, then runs initView and
 * initData. Clicks and adapter item clicks arrive at onClickCallback and onItemClickCallback.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
    public B mDataBinding;
    public Context mContext;
    private Dialog mDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = onCreate();
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        // This cast is unchecked because the mapper picks the binding class from the layout id. An
        // id with no case throws IllegalArgumentException, and a B that doesn't match that
        // layout's binding fails here with ClassCastException.
        mDataBinding = (B) DataBinderMapperImpl.getDataBinder(root, layoutId);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String message) {
        dismissDialog();
        mDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
