/*
 * Creates a new MallFragment on each call, for MainActivity's lazy property.
 */
package com.norvivel.zysx.ui.main

import com.norvivel.zysx.ui.novel.MallFragment

object MallFragmentFactory : () -> MallFragment {

    override fun invoke(): MallFragment {
        return MallFragment()
    }
}
