/* Stand-in for the com.wpf.tools library: its data-binding mapper; it owns no layouts, so every lookup answers none. */
package com.wpf.tools;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
