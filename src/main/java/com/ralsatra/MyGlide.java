package com.ralsatra;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class MyGlide implements GlideModule {
     public final static int DISK_CACHE_SIZE = 1024*1024*1000;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {


        File cacheDir =  StorageUtils.getOwnCacheDirectory(context, application.storageDir+"/Cache");
        int cacheSize = DISK_CACHE_SIZE ;


        // 设置Glide硬盘缓存大小
       // 设置Glide默认缓存路径
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.toString() ,cacheSize));

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }


}
