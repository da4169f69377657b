package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
	final List<Message> heard = new ArrayList<Message>();

	Tuwenliulan open(int position) {
		Tuwenliulan.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				heard.add(Message.obtain(msg));
			}
		};
		Intent intent = new Intent()
				.putStringArrayListExtra("img", new ArrayList<String>(Arrays.asList("file:///a.png", "http://127.0.0.1/b.png")))
				.putStringArrayListExtra("xuanzhong", new ArrayList<String>(Arrays.asList("1", "0")))
				.putExtra("position", position);
		return Robolectric.buildActivity(Tuwenliulan.class, intent).setup().get();
	}

	@Test
	public void choosingAndSendingReportBackToTheOpener() {
		Tuwenliulan preview = open(1);
		assertEquals("2/2", ((TextView) preview.findViewById(R.id.biaotis)).getText().toString());

		preview.findViewById(R.id.xuanze).performClick();
		preview.findViewById(R.id.fasong).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(2, heard.size());
		assertEquals(1, heard.get(0).what);
		assertEquals(2, heard.get(1).what);
		assertEquals(Arrays.asList("1", "1"), heard.get(1).obj);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void aPosterIsNotMadeFromAPoster() {
		Tuwenliulan preview = open(0);
		preview.findViewById(R.id.haibao).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(heard.isEmpty());

		preview.viewPager.setCurrentItem(1);
		preview.findViewById(R.id.haibao).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(4, heard.get(0).what);
		assertEquals(1, heard.get(0).arg1);
	}
}
