package com.lormemex.zsq.duihua;

/** Kept by the browser for a share in progress; the browser never starts one through it. */
public class ShareDialogHelper {
}
