/*
 * Pager adapter that gives each image path its own page by creating an ImageGalleryItemFragment
 * whose arguments carry the path under the key "path"; the page count is the size of the path
 * list.
 */
package com.valderix.im4a.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valderix.im4a.View.ImageGalleryItemFragment;

import java.util.List;

public class ImageGalleryAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference; page positions index directly into it.
     */
    private List<String> mPathList;

    public ImageGalleryAdapter(FragmentManager fm, List<String> pathList) {
        super(fm);
        mPathList = pathList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ImageGalleryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", mPathList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPathList.size();
    }
}
