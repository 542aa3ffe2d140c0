package flc.ast.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import czqf.zzbz.uwshd.R;

import java.util.List;

/**
 * One full-screen page per video path or url: the player with a frame of the video as thumbnail
 * and a play button. dataList and context are set by the caller before use.
 */
public class DouYinAdapter extends RecyclerView.Adapter<DouYinAdapter.ViewHolder> {
    public List<String> dataList;
    public Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douyin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = dataList.get(position);
        holder.player.setUp(url, true, "");
        // The thumbnail covers the player until the video is prepared again.
        holder.thumb.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /** Views of one page. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StandardGSYVideoPlayer player;
        public final ImageView thumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.detail_player);
            thumb = itemView.findViewById(R.id.img_thumb);
        }
    }
}
