package com.evrilix.EvriLix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsatra.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BuyerShowTest {

	PubuTuwenliulan open() throws Exception {
		JSONArray pages = new JSONArray()
				.put(new JSONObject().put("img", "http://127.0.0.1/1.png").put("userNick", "Ann").put("comment", "Tastes fresh"))
				.put(new JSONObject().put("img", "http://127.0.0.1/2.png").put("userNick", "Bo").put("comment", "Nice box")
						.put("videoId", "http://127.0.0.1/2.mp4"));
		JSONObject post = new JSONObject().put("good_item_id", "42").put("coupon_activity_id", "7").put("zutu", pages);
		return Robolectric.buildActivity(PubuTuwenliulan.class, new Intent().putExtra("json", post.toString())).setup().get();
	}

	String text(PubuTuwenliulan show, int id) {
		return ((TextView) show.findViewById(id)).getText().toString();
	}

	@Test
	public void turningThePageShowsItsBuyerCommentAndVideo() throws Exception {
		PubuTuwenliulan show = open();
		assertEquals("1/2", text(show, R.id.biaotis));
		assertEquals("@ Ann", text(show, R.id.xq_pinglun_user_name));
		assertEquals(View.GONE, show.findViewById(R.id.xiazai).getVisibility());

		show.viewPager.setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("2/2", text(show, R.id.biaotis));
		assertEquals("@ Bo", text(show, R.id.xq_pinglun_user_name));
		assertEquals("Nice box", text(show, R.id.haibao));
		assertEquals(View.VISIBLE, show.findViewById(R.id.xiazai).getVisibility());
	}

	@Test
	public void theFavouriteButtonKeepsAndDropsTheItem() throws Exception {
		PubuTuwenliulan show = open();
		show.findViewById(R.id.shouchang).performClick();
		assertEquals("已收藏", text(show, R.id.shouchang_text));
		assertEquals("已收藏", text(open(), R.id.shouchang_text));
		show.findViewById(R.id.shouchang).performClick();
		assertEquals("收藏", text(show, R.id.shouchang_text));
	}

	@Test
	public void withoutPagesTheViewerCloses() throws Exception {
		Intent intent = new Intent().putExtra("json", new JSONObject().put("zutu", new JSONArray()).toString());
		assertEquals(true, Robolectric.buildActivity(PubuTuwenliulan.class, intent).setup().get().isFinishing());
	}
}
