package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class OlderComposerTest {

	@Test
	public void composesThePosterAndSharesItWithTheRecommendation() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
		JSONObject item = new JSONObject().put("types", 4).put("images", new JSONArray().put("file://" + picture.getPath()))
				.put("good_title", "Green tea").put("good_price", "20").put("end_Price", "15")
				.put("url", "http://127.0.0.1/item/42").put("tkl", "(tkl42)").put("item_id", "42")
				.put("wenan", "Fresh leaves {淘口令}");
		Shengcheng2 composer = Robolectric.buildActivity(Shengcheng2.class, new Intent().putExtra("json", item.toString()))
				.setup().get();
		for (int i = 0; i < 200 && composer.localImagePath.length() == 0; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
		String poster = composer.thumbAdapter.items.get(0).get("img");
		assertTrue(poster.startsWith("file://") && new File(poster.substring(7)).isFile());

		composer.findViewById(R.id.lk_share_gengduo).performClick();
		Intent send = shadowOf(composer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Fresh leaves (tkl42)", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
