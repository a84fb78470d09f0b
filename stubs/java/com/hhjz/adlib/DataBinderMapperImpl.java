/* Stand-in for the ad SDK (com.hhjz.adlib): its data-binding mapper; it owns no layouts, so every lookup answers none. */
package com.hhjz.adlib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
