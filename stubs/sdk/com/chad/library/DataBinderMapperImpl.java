// Stand-in for the data-binding mapper that BaseRecyclerViewAdapterHelper's build generates (not in its AAR): it
// maps no layout.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
