/*
 * Shows one page of the guide: the picture for its index and a button that moves the hosting
 * SplashActivity's pager on to the next page or, on the last page, calls readyGoThenKill with
 * HomeActivity. The page index comes from the "index" argument and must lie within 0 to
 * imageResArr.length-1. The fragment must also be hosted by SplashActivity, or the cast in the
 * click handler fails.
 */
package com.telrebex.zkt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.SplashActivity;
import com.telrebex.zkt.util.click.ClickProxy;

/**
 * 引导页面
 */
public class SplashFragment extends BaseFragment {

    /**
     * Guide images in page order; the array's length decides which page counts as the last.
     */
    public static int []imageResArr = {R.drawable.bg_guide_1,R.drawable.bg_guide_2,R.drawable.bg_guide_3};

    @Bind(R.id.fragment_splash_image)
    ImageView imageView;

    @Bind(R.id.fragment_splash_button)
    Button button;
    @Override
    protected void initViewAndData() {
        // Requires the arguments to be set; a missing "index" key reads as 0, the first page.
        final int index = getArguments().getInt("index");
        imageView.setImageResource(imageResArr[index]);
        button.setVisibility(View.VISIBLE);
        // With three images, indexes 0 and 1 show "下一步" and index 2 shows "开启".
        button.setText(index<imageResArr.length-1? "下一步" : "开启");
        button.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == imageResArr.length-1){
                    readyGoThenKill(HomeActivity.class);
                }else{
                    ((SplashActivity)getActivity()).viewPager.setCurrentItem(index + 1,true);
                }
            }
        }));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_splash;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
