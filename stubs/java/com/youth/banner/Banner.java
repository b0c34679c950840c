// Replacement for the Banner view of the com.youth.banner library, which no registry serves.
package com.youth.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the items of a list, each shown by the {@link ImageLoader} in an ImageView, and
 * moves to the next page every few seconds. The list is the caller's own: when it is refilled in
 * place, the pages follow at the next page turn (or the next {@link #start()}).
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MILLIS = 3000;

    private final ViewPager pager;
    private final ImagesAdapter pagerAdapter = new ImagesAdapter();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * The items the pages show now; compared with the live list to see whether it changed.
     */
    private List<Object> shown = new ArrayList<>();
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            refreshIfChanged();
            int count = pagerAdapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(pagerAdapter);
    }

    public Banner setImages(List<?> images) {
        this.images = images != null ? images : new ArrayList<>();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Shows the current list from its first page and starts turning pages.
     */
    public Banner start() {
        refresh();
        pager.setCurrentItem(0, false);
        started = true;
        schedule();
        return this;
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (started && getWindowToken() != null) {
            postDelayed(turnPage, DELAY_MILLIS);
        }
    }

    private void refresh() {
        shown = new ArrayList<Object>(images);
        pagerAdapter.notifyDataSetChanged();
    }

    private void refreshIfChanged() {
        if (!shown.equals(images)) {
            refresh();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            refreshIfChanged();
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /**
     * The activity behind this view's context.
     */
    private Context activityContext() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(activityContext(), shown.get(position), imageView);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds every page on a refresh, since the items may have changed in place.
            return POSITION_NONE;
        }
    }
}
