/*
 * Binds the guide page's image and button into a SplashFragment and clears them on unbind. Both
 * views are required, so bind fails if the layout lacks either id, and unbind nulls both fields so
 * the fragment drops its references to the views.
 */
package com.telrebex.zkt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class SplashFragment$$ViewBinder <T extends SplashFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_splash_image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.fragment_splash_image, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.fragment_splash_button, "field 'button'");
        target.button = finder.castView(view, R.id.fragment_splash_button, "field 'button'");

    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.button = null;

    }

}
