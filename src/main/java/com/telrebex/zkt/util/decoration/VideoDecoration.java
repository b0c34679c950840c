package com.telrebex.zkt.util.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.telrebex.zkt.http.model.video.ReplyModel;
import com.telrebex.zkt.http.model.video.VideoClassModel;

import java.util.List;

/**
 * Group titles for the video detail list (VideoDetailAdapter): an optional top row with no title,
 * then the headList rows under their tag ("视频列表"), then the comment rows under theirs ("评论列表").
 */
public class VideoDecoration extends GroupTitleDecoration {

    /** View type of VideoDetailAdapter's top row. */
    private static final int TYPE_TOP = 100001;

    private final List<ReplyModel> data;
    private final List<VideoClassModel> headList;

    public VideoDecoration(Context context, List<ReplyModel> data, List<VideoClassModel> headList) {
        // Title strip height is 30dp in pixels for this screen's density, e.g. 90px at density 3.
        super(context, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics()));
        this.data = data;
        this.headList = headList;
    }

    /**
     * Returns null for the top row, otherwise the group title of the headList or data item the
     * position maps to.
     */
    @Override
    protected String getTitle(RecyclerView parent, int position) {
        // The top row is only there when the screen was opened with extras.
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Row 0 counts as the top row only when the adapter has rows and row 0 has TYPE_TOP;
        // without it positions map straight onto headList, then data.
        int tops = adapter != null && adapter.getItemCount() > 0 && adapter.getItemViewType(0) == TYPE_TOP ? 1 : 0;
        int index = position - tops;
        if (index < 0) {
            return null;
        }
        // After the top row, the first headList.size() positions are headList; the rest index data
        // from 0. E.g. with a top row and 3 head items, position 4 is data[0].
        if (index < headList.size()) {
            return groupTitle(headList, index);
        }
        return groupTitle(data, index - headList.size());
    }

    @Override
    public VideoDecoration setColorTitleBg(int color) {
        super.setColorTitleBg(color);
        return this;
    }

    @Override
    public VideoDecoration setColorTitleFont(int color) {
        super.setColorTitleFont(color);
        return this;
    }

    @Override
    public VideoDecoration setTitleFontSize(int px) {
        super.setTitleFontSize(px);
        return this;
    }
}
