/*
 * Feeds a ViewPager from a list holding one VideoFragment, and only the visible page is resumed.
 * getCount always returns 1, so only position 0 is requested.
 */
package com.renvolin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.renvolin.fragment.VideoFragment

class MediaPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mItems = mutableListOf<Fragment>()

    init {
        mItems.add(VideoFragment())
    }

    override fun getItem(position: Int): Fragment = mItems[position]

    /**
     * Position 0 is titled "Video", and any other position is titled "Image".
     */
    override fun getPageTitle(position: Int): CharSequence? = if (position == 0) "Video" else "Image"

    override fun getCount(): Int = 1
}
