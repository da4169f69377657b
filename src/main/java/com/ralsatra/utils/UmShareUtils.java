package com.ralsatra.utils;

/**
 * 分享集合
 */
public class UmShareUtils {
}
