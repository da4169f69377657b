package com.dalrofen.okimgxuanze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import s.com.dalrofen.okimgxuanze.R;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	/** The phone's photos: seven files in the "Camera" album, newest first. */
	public static class Photos extends ContentProvider {
		static String[] paths;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.DATE_MODIFIED });
			for (int i = 0; i < paths.length; i++) {
				cursor.addRow(new Object[] { i + 1, "Camera", paths[i], 100 - i });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void photos() throws IOException {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		Photos.paths = new String[7];
		for (int i = 0; i < 7; i++) {
			File photo = new File(dir, "p" + i + ".jpg");
			photo.createNewFile();
			Photos.paths[i] = photo.getPath();
		}
		Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
	}

	void check(MainActivity picker, int position) {
		GridView grid = picker.findViewById(R.id.gridview);
		View cell = grid.getAdapter().getView(position, null, grid);
		cell.findViewById(R.id.xuanze_img_bj).performClick();
	}

	@Test
	public void returnsTheChosenImages() {
		MainActivity picker = Robolectric.buildActivity(MainActivity.class).setup().get();
		check(picker, 2);
		check(picker, 0);
		picker.findViewById(R.id.genghuan).performClick();

		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Arrays.asList(Photos.paths[2], Photos.paths[0]), result.getStringArrayListExtra("img"));
	}

	@Test
	public void choosesAtMostFiveAndATapAgainDropsOne() {
		MainActivity picker = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 7; i++) {
			check(picker, i);
		}
		check(picker, 1);
		picker.findViewById(R.id.genghuan).performClick();

		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Arrays.asList(Photos.paths[0], Photos.paths[2], Photos.paths[3], Photos.paths[4]),
				result.getStringArrayListExtra("img"));
	}

	@Test
	public void confirmingNothingKeepsThePickerOpen() {
		MainActivity picker = Robolectric.buildActivity(MainActivity.class).setup().get();
		picker.findViewById(R.id.genghuan).performClick();
		assertTrue(!picker.isFinishing());
	}
}
