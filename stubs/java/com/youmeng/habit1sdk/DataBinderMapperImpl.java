/* Stand-in for the habit SDK (com.youmeng.habit1sdk): its data-binding mapper; it owns no layouts, so every lookup answers none. */
package com.youmeng.habit1sdk;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
