package com.lormemex.zsq.duihua;

/** The dialogs of a mall page; the pages hold a field of this type and show no dialog through it. */
public class DialogController {
}
