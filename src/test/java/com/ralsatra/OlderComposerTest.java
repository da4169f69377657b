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

	static Shengcheng2 compose() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
		JSONObject item = new JSONObject().put("types", 4).put("images", new JSONArray().put("file://" + picture.getPath()))
				.put("good_title", "Green tea").put("good_price", "20").put("end_Price", "15")
				.put("url", "http://127.0.0.1/item/42").put("tkl", "(tkl42)").put("item_id", "42")
				.put("wenan", "Fresh leaves {淘口令}");
		return Robolectric.buildActivity(Shengcheng2.class, new Intent().putExtra("json", item.toString())).setup().get();
	}

	@Test
	public void composesThePosterAndSharesItWithTheRecommendation() throws Exception {
		Shengcheng2 composer = compose();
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

	@Test
	public void anEditedTemplateComesBackToTheComposer() throws Exception {
		Shengcheng2 composer = compose();
		composer.findViewById(R.id.tv_edit_template).performClick();
		Intent edit = shadowOf(composer).getNextStartedActivityForResult().intent;
		Xiugaimuban editor = Robolectric.buildActivity(Xiugaimuban.class, edit).setup().get();
		editor.contentEdit.setText("{title} now {endPrice}");
		editor.findViewById(R.id.tv_takeeffect_save).performClick();
		shadowOf(composer).receiveResult(edit, shadowOf(editor).getResultCode(), null);
		assertEquals("Green tea now 15", composer.contentDialog.getTexts());
	}
}
