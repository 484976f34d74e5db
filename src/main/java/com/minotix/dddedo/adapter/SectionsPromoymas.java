/*
 * Defines a two-tab pager that pairs today's promotions with the participate-and-win page. getItem
 * and getPageTitle both switch on the PROMOCIONES and PARTICIPE positions, and getCount reports
 * NUMBER_OF_TABS.
 */
package com.minotix.dddedo.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.minotix.dddedo.activities.ecommerce.PromocionesFragment;
import com.minotix.dddedo.fragment.new_ParticipeyganeFragment;

public class SectionsPromoymas extends FragmentPagerAdapter {

    /**
     * Must match the two positions handled below; any other position gets a null fragment and a
     * null title.
     */
    public static final int NUMBER_OF_TABS = 2;
    public static final int PROMOCIONES = 0;
    public static final int PARTICIPE = 1;

    public SectionsPromoymas(FragmentManager fragmentManager) {
        super(fragmentManager);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case PROMOCIONES:
                // The promotions page comes from its newInstance factory, while the other page is
                // built with its plain constructor.
                return PromocionesFragment.newInstance();
            case PARTICIPE:
                return new new_ParticipeyganeFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case PROMOCIONES:
                return "Promociones del día";
            case PARTICIPE:
                return "Participe y gane";
        }
        return null;
    }
}
