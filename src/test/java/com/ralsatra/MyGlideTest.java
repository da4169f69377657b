package com.ralsatra;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGlideTest {

    @Test
    public void glideFindsTheModuleInTheManifest() {
        List<GlideModule> modules = new ManifestParser(RuntimeEnvironment.getApplication()).parse();
        assertEquals(1, modules.size());
        assertEquals(MyGlide.class, modules.get(0).getClass());
    }
}
