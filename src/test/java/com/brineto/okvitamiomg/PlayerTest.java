package com.brineto.okvitamiomg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralsatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@Test
	public void opensALocalVideoUri() {
		Intent intent = new Intent(Intent.ACTION_VIEW)
				.setDataAndType(Uri.parse("file:///sdcard/Movies/clip.mp4?dz=/sdcard/Movies/clip.mp4&bt=Clip"), "video/*");
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertEquals(MainActivity.class.getName(), target.activityInfo.name);

		MainActivity player = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);

		VideoView video = player.findViewById(R.id.video_view);
		assertEquals("/sdcard/Movies/clip.mp4", ReflectionHelpers.getField(video, "mUri").toString());
		assertEquals("Clip", ((TextView) player.findViewById(R.id.biaoti)).getText().toString());
	}

	@Test
	public void withoutAddressOrExtrasTheScreenCloses() {
		MainActivity player = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		assertTrue(player.isFinishing());
	}
}
