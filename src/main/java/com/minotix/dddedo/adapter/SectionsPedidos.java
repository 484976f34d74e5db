/*
 * Defines a three-tab pager for ordering: most ordered, categories and brands. Positions 0, 1 and
 * 2 map through the same constants to a new fragment in getItem and to a fixed title in
 * getPageTitle. getCount reports NUMBER_OF_TABS.
 */
package com.minotix.dddedo.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.minotix.dddedo.activities.ecommerce.CatalogoProdFragment;
import com.minotix.dddedo.activities.ecommerce.MasPedidoFragment;
import com.minotix.dddedo.activities.ecommerce.ProveedoresFragment;

public class SectionsPedidos extends FragmentPagerAdapter {

    /**
     * Must equal the number of cases handled in both switches; any position outside 0 to 2 returns
     * null from getItem and getPageTitle.
     */
    public static final int NUMBER_OF_TABS = 3;
    public static final int MASPEDIDO = 0;
    public static final int CATEGORIAS = 1;
    public static final int MARCAS = 2;

    public SectionsPedidos(FragmentManager fragmentManager) {
        super(fragmentManager);

    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for a
        // position, so each tab's fragment is normally built once and then reused.
        switch (position){
            case MASPEDIDO:
                return new MasPedidoFragment();
            case CATEGORIAS:
                return new CatalogoProdFragment();
            case MARCAS:
                return new ProveedoresFragment();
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
            case MASPEDIDO:
                return "Lo más pedido";
            case CATEGORIAS:
                return "Categorias";
            case MARCAS:
                return "Marcas";
        }
        return null;
    }
}
