/*
 * Stand-in for the maker's base MVVM library (com.svkj.basemvvm): its data-binding mapper. The
 * library ships no layouts, so every lookup answers none.
 */
package com.svkj.basemvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
