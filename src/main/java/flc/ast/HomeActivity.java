package flc.ast;

import android.view.View;

import czqf.zzbz.uwshd.R;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;

/**
 * Launcher screen: the six picture tools of the edit fragment, local videos and online wallpapers.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeLocalVideo.setOnClickListener(this);
        mDataBinding.tvHomeWallpaper.setOnClickListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeEdit, new EditFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvHomeLocalVideo) {
            startActivity(SelectVideoActivity.class);
        } else if (v.getId() == R.id.tvHomeWallpaper) {
            // The online screen lists the one tag that the string resources name.
            MoreActivity.moreHashId = getString(R.string.more_hash_id);
            MoreActivity.moreTitle = getString(R.string.more_title);
            startActivity(MoreActivity.class);
        }
    }
}
