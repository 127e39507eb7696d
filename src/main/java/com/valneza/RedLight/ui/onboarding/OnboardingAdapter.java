/*
 * Supplies a three-page onboarding pager in which each position inflates its own layout into the
 * container. Only the third page is bound, so its get-started button reaches onGetStarted, which
 * forwards to the listener given at construction. Pages serve as the returned keys, so
 * isViewFromObject compares by identity and destroyItem removes that same view object.
 */
package com.valneza.RedLight.ui.onboarding;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneza.RedLight.R;

public class OnboardingAdapter extends PagerAdapter {
    private Context context;
    private StartedListener listener;

    public OnboardingAdapter(Context context, StartedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @OnClick(R.id.onboarding_get_started)
    public void onGetStarted() {
        // The listener may be null, and a click then does nothing.
        if (listener!= null) {
            listener.onClick();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View page = null;
        switch (position) {
            case 0:
                page = inflater.inflate(R.layout.onboarding_page_1, container, false);
                break;
            case 1:
                page = inflater.inflate(R.layout.onboarding_page_2, container, false);
                break;
            // last page holds the "get started" button
            case 2:
                page = inflater.inflate(R.layout.onboarding_page_3, container, false);
                // Binding runs each time this page is instantiated, which attaches the click
                // listener to the newly inflated view.
                ButterKnife.bind(this, page);
                break;
        }
        // A position outside 0 to 2 leaves page null, so nothing is added and null is returned.
        if (page != null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        container.removeView(page);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface StartedListener{
        void onClick();
    }
}
