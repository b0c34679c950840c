/*
 * Shows a banner carousel at the top of the classroom list. It uses the ImageModel list passed in
 * at construction and loads each image through GlideImageLoader.
 */
package com.telrebex.zkt.holder.classroom;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.telrebex.zkt.util.GlideImageLoader;
import com.youth.banner.Banner;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import java.util.List;

public class ClassroomTop extends CustomPeakHolder {

    private List<ImageModel> imageModelList;

    public ClassroomTop(View itemView, Context context, List<ImageModel> imageModelList) {
        super(itemView);
        this.context = context;
        this.imageModelList = imageModelList;
    }

    @Override
    public void initView(int position, Context context) {

        Banner banner = (Banner) holderHelper.getView(R.id.new_header_class_room_banner);

        // Each bind sets the images and loader again and calls start, which restarts the banner.
        banner.setImages(imageModelList).setImageLoader(new GlideImageLoader()).start();
    }
}
