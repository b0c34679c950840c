/*
 * Banner image loader that draws each ImageModel's eabSlph image with Glide and makes the image
 * clickable. A click is routed by the model's fields to a web page, a news detail or a video
 * detail screen. The path argument must be an ImageModel and the context a BaseActivity, since
 * both are cast.
 */
package com.telrebex.zkt.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.MyWebActivity;
import com.telrebex.zkt.activity.NewDetailActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(final Context context, final Object path, ImageView imageView) {
        Glide.with(context).load(((ImageModel) path).eabSlph).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageModel bean = (ImageModel) path;
                // The order of checks matters. If eabEaai starts with "http", MyWebActivity opens
                // with eabHlph, whatever eabTzlb holds. Otherwise eabTzlb "1" opens
                // NewDetailActivity and "2" opens VideoDetailActivity, and any other value does
                // nothing. For example, eabEaai "http..." with eabTzlb "2" still opens the web
                // page.
                if(bean.eabEaai.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key.web.url", bean.eabHlph);
                    bundle.putString("key.web.title", "详情");
                    ((BaseActivity) context).readyGo(MyWebActivity.class, bundle);
                }
                else if("1".equals(bean.eabTzlb)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key.id", bean.eabEaai);
                    bundle.putString("key.web.url", bean.eabHlph);
                    bundle.putString("key.web.title", "资讯");
                    ((BaseActivity) context).readyGo(NewDetailActivity.class, bundle);
                } else if("2".equals(bean.eabTzlb)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key.video.id", bean.eabEaai);
                    ((BaseActivity) context).readyGo(VideoDetailActivity.class, bundle);
                }
            }
        });
    }
}
