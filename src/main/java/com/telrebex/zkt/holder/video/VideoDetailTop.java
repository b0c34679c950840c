/*
 * Drives the block at the top of the video detail list: a video player, the title, name and
 * description texts, and follow and like buttons. The owner builds it with texts and an id, then
 * pushes state through the setters, and initView binds the stored values to the views. Follow and
 * like clicks send requests keyed by id through HttpService; each success callback flips the
 * matching flag and restyles the same views initView sets. setUrl either sets the player up or
 * switches its source, then a background thread grabs an early frame of the video as the player's
 * thumbnail.
 */
package com.telrebex.zkt.holder.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.video.LikeResult;
import com.telrebex.zkt.widget.video.MyJzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoDetailTop extends CustomPeakHolder {

    private String title;
    private String name;
    private String avatar;
    private String des;
    /**
     * Key sent with every like and follow request.
     */
    private String id;
    /**
     * Chooses between followVideo and removeVideo on click; changed by setFollow and by the
     * success callbacks.
     */
    private boolean follow;
    /**
     * Chooses between insertLikeByMeai and deleteLikeByMeai on click; changed by setLike and by
     * the like callbacks.
     */
    private boolean like;
    /**
     * Set after the first initView so the player's back listener and control visibility are
     * configured once, not on every rebind.
     */
    private boolean init;
    /**
     * Shown in the follow count view and moved by one locally after each successful follow or
     * unfollow, not reloaded from the server.
     */
    private int followNumber = 0;

    public VideoDetailTop(Context ctx, View itemView, String title, String name, String avatar, String des, String id) {
        super(itemView);
        // The callbacks and getFirstFrame cast this context to BaseActivity, so ctx must be one.
        this.context = ctx;
        this.title = title;
        this.name = name;
        this.avatar = avatar;
        this.des = des;
        this.id = id;
    }

    @Override
    public void initView(int position, final Context ctx) {
        Glide.with(ctx).load(R.mipmap.ic_launcher)
                .into((CircleImageView) holderHelper.getView(R.id.top_video_detail_avatar));
        holderHelper.setText(R.id.top_video_detail_title, title);
        holderHelper.setText(R.id.top_video_detail_name, name);
        holderHelper.setText(R.id.top_video_detail_des, des);
        // Every follow-dependent style here must match the two branches in requestFollow's
        // callbacks, or a rebind and a click will show different looks; note the icon_not_follow
        // image is the one shown while following.
        holderHelper.setText(R.id.top_video_detail_follow, follow ? "已关注" : "未关注");
        ((TextView) holderHelper.getView(R.id.top_video_detail_follow)).setTextColor(
                ContextCompat.getColor(ctx, follow ? android.R.color.white : R.color.red));
        ((TextView) holderHelper.getView(R.id.top_video_detail_follow_count)).setTextColor(
                ContextCompat.getColor(ctx, follow ? android.R.color.white : R.color.label_gray));
        holderHelper.setBackgroundColorRes(R.id.top_video_detail_follow_line, !follow ? R.color.label_gray : android.R.color.white);
        holderHelper.setText(R.id.top_video_detail_follow_count, String.valueOf(followNumber));
        holderHelper.setBackgroundRes(R.id.top_video_detail_follow_layout, follow ? R.drawable.bg_btn_follow : R.drawable.bg_btn_not_follow);
        holderHelper.setImageResource(R.id.top_video_detail_follow_icon, follow ? R.drawable.icon_not_follow : R.drawable.icon_follow);
        holderHelper.getView(R.id.top_video_detail_follow_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFollow();
            }
        });
        holderHelper.getView(R.id.top_video_detail_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLike();
            }
        });
        if (!init) {
            ((MyJzvdStd) holderHelper.getView(R.id.top_video_detail_video)).setListener(new MyJzvdStd.VideoBackListener() {
                @Override
                public void onBackClick() {
                    ((BaseActivity) ctx).finish();
                }
            });
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).backButton.setVisibility(View.VISIBLE);
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).startButton.setVisibility(View.VISIBLE);
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).mRetryLayout.setVisibility(View.GONE);
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).batteryTimeLayout.setVisibility(View.GONE);
            init = true;
        }
    }

    /**
     * State changes only inside onResult, so if a request never succeeds the flag and views stay
     * as they were.
     */
    private void requestLike() {
        if (like) {
            HttpService.deleteLikeByMeai((BaseActivity) context, this, new BaseCallback<LikeResult>((BaseActivity) context, this, LikeResult.class) {
                @Override
                protected void onResult(LikeResult result) {
                    like = false;
                    setLike(false);
                    // The server's total replaces the shown like count as-is.
                    setLikeCount(result.data.total);
                }
            }, id);
        } else {
            HttpService.insertLikeByMeai((BaseActivity) context, this, new BaseCallback<LikeResult>((BaseActivity) context, this, LikeResult.class) {
                @Override
                protected void onResult(LikeResult result) {
                    like = true;
                    setLike(true);
                    setLikeCount(result.data.total);
                }
            }, id);
        }
    }

    /**
     * Example: not followed with a count of 5, a tap sends followVideo; on success follow becomes
     * true, the count shows 6 and the text, count and divider turn white.
     */
    private void requestFollow() {
        if (follow) {
            HttpService.removeVideo((BaseActivity) context, this, new BaseCallback<EmptyResult>((BaseActivity) context, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult result) {
                    follow = false;
                    followNumber--;
                    holderHelper.setText(R.id.top_video_detail_follow, "未关注");
                    holderHelper.setBackgroundRes(R.id.top_video_detail_follow_layout, R.drawable.bg_btn_not_follow);
                    holderHelper.setImageResource(R.id.top_video_detail_follow_icon, R.drawable.icon_follow);
                    ((TextView) holderHelper.getView(R.id.top_video_detail_follow)).setTextColor(
                            ContextCompat.getColor(context, R.color.red));
                    ((TextView) holderHelper.getView(R.id.top_video_detail_follow_count)).setTextColor(
                            ContextCompat.getColor(context, R.color.label_gray));
                    holderHelper.setBackgroundColorRes(R.id.top_video_detail_follow_line, R.color.label_gray);
                    holderHelper.setText(R.id.top_video_detail_follow_count, String.valueOf(followNumber));
                }
            }, id);
        } else {
            HttpService.followVideo((BaseActivity) context, this, new BaseCallback<EmptyResult>((BaseActivity) context, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult result) {
                    follow = true;
                    followNumber++;
                    holderHelper.setText(R.id.top_video_detail_follow, "已关注");
                    holderHelper.setBackgroundRes(R.id.top_video_detail_follow_layout, R.drawable.bg_btn_follow);
                    holderHelper.setImageResource(R.id.top_video_detail_follow_icon, R.drawable.icon_not_follow);
                    ((TextView) holderHelper.getView(R.id.top_video_detail_follow)).setTextColor(
                            ContextCompat.getColor(context, android.R.color.white));
                    holderHelper.setText(R.id.top_video_detail_follow_count, String.valueOf(followNumber));
                    ((TextView) holderHelper.getView(R.id.top_video_detail_follow_count)).setTextColor(
                            ContextCompat.getColor(context, android.R.color.white));
                    holderHelper.setBackgroundColorRes(R.id.top_video_detail_follow_line, android.R.color.white);
                }
            }, id);
        }
    }

    /**
     * Only stores the value; the views change on the next initView.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Unlike setFollow, this writes the count view at once, so the holder's views must already
     * exist.
     */
    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
        holderHelper.setText(R.id.top_video_detail_follow_count, String.valueOf(followNumber));
    }

    /**
     * Call on a thread with a Looper, such as the UI thread, because the delayed hides use new
     * Handler().
     */
    public void setUrl(final String url) {
        ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).batteryTimeLayout.setVisibility(View.GONE);
        ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).backButton.setVisibility(View.VISIBLE);
        Trace.e("currentState : " + ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).currentState);
        int state = ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).currentState;
        // Only in the idle or normal state is the player set up anew with setUp; any other state
        // goes through changeUrl.
        if (state == Jzvd.CURRENT_STATE_IDLE || state == Jzvd.CURRENT_STATE_NORMAL) {
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).setUp(url, title, Jzvd.SCREEN_WINDOW_NORMAL);
            // From NORMAL playback is started by clicking the start button, whose visibility is
            // cleared 200 ms later; from IDLE the source is only set up.
            if (state == Jzvd.CURRENT_STATE_NORMAL) {
                ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).startButton.performClick();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).startButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        } else {
            ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).changeUrl(url, title, 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).startButton.setVisibility(View.GONE);
                }
            }, 100);
        }
        ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).backButton.setVisibility(View.VISIBLE);
        // Runs on every call, so each new url also gets its own thumbnail attempt.
        getFirstFrame(url);
    }

    /**
     * Frame decoding runs off the UI thread, and only the view update is posted back through
     * runOnUiThread.
     */
    private void getFirstFrame(final String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                try {
                    retriever.setDataSource(url);
                    // Asks for the sync frame closest to time 1000, which this API reads in
                    // microseconds, so the frame comes from the very start of the video.
                    Bitmap bitmap = retriever.getFrameAtTime(1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If playback is already running the thumbnail is hidden behind the
                            // video, so it is left alone.
                            if (((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).currentState != Jzvd.CURRENT_STATE_PLAYING) {
                                ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).thumbImageView.setImageDrawable(drawable);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On a bad url or decode failure the stack trace is printed and the thumbnail
                    // keeps its old image.
                    e.printStackTrace();
                } finally {
                    // Released in finally so the native retriever is freed whether or not a frame
                    // was read.
                    retriever.release();
                }
            }
        }.start();
    }

    /**
     * Updates the flag and the like icon and count color at once, so requestLike's next choice
     * matches what is shown.
     */
    public void setLike(boolean like) {
        this.like = like;
        ((TextView) holderHelper.getView(R.id.top_video_detail_like_count)).setTextColor(
                ContextCompat.getColor(context, like ? R.color.red : R.color.label_gray));
        holderHelper.setImageResource(R.id.top_video_detail_like, like ? R.drawable.icon_like : R.drawable.icon_not_like);
    }

    /**
     * The string is shown unchanged; requestLike passes the server's total here.
     */
    public void setLikeCount(String count) {
        holderHelper.setText(R.id.top_video_detail_like_count, count);
    }

    /**
     * Reads back the source the player holds, which setUrl sets.
     */
    public String getCurrentUrl() {
        return ((JzvdStd) holderHelper.getView(R.id.top_video_detail_video)).getCurrentUrl().toString();
    }
}
