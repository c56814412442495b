/*
 * Creates a new HomeFragment on each call, for MainActivity's lazy property.
 */
package com.norvivel.zysx.ui.main

import com.norvivel.zysx.ui.home.HomeFragment

object HomeFragmentFactory : () -> HomeFragment {

    override fun invoke(): HomeFragment {
        return HomeFragment()
    }
}
