/*
 * Supplies two pages to a pager: position 1 is a new video fragment and every other position a new
 * image fragment, with titles chosen per position.
 */
package app.statussaver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fragments.ImageFragment;
import fragments.VideoFragment;

public final class StatusPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        // Fixes the page count at 2, so the pager asks for positions 0 and 1 only.
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new VideoFragment();
        } else {
            return new ImageFragment();
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Images";
            case 1:
                return "Videos";
            default:
                return "Saved";
        }
    }

    public StatusPagerAdapter(FragmentManager fm) {
        // Only the visible page is moved to the resumed state; off-screen pages stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
