package com.lormemex.zsqdlb.keshi;

/** The host of the bottom tab bar (Zhuye): a SplitListener under the name the host uses. */
public interface TabSelectListener extends SplitListener {
}
