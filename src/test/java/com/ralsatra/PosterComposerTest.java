package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PosterComposerTest {
	File picture;

	/** The item's picture: a 37 x 23 PNG, a size no placeholder has. */
	@Before
	public void picture() throws Exception {
		picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "item.png");
		ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", picture);
	}

	JSONObject item() throws Exception {
		return new JSONObject().put("types", 1).put("images", new JSONArray().put("file://" + picture.getPath()))
				.put("good_title", "Green tea").put("good_price", "20").put("end_Price", "15").put("coupon_price", 5)
				.put("url", "http://127.0.0.1/item/42").put("tkl", "(tkl42)").put("item_id", "42").put("activity_id", "7")
				.put("fxje", "1.5");
	}

	static void waitFor(Shengcheng composer) throws InterruptedException {
		for (int i = 0; i < 200 && composer.gridAdapter.bigPicPath.length() == 0; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
	}

	Shengcheng compose(JSONObject item) throws Exception {
		Intent intent = new Intent().putExtra("json", item.toString());
		Shengcheng composer = Robolectric.buildActivity(Shengcheng.class, intent).setup().get();
		waitFor(composer);
		return composer;
	}

	@Test
	public void composingAPosterWritesAnImageFileWithTheItemsPicture() throws Exception {
		Shengcheng composer = compose(item());

		File poster = new File(composer.gridAdapter.bigPicPath);
		assertTrue(poster.getName().startsWith("Img_tw__427"));
		assertNotNull(BitmapFactory.decodeFile(poster.getPath()));
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) composer.findViewById(R.id.img)).getDrawable();
		assertEquals(37, shown.getBitmap().getWidth());
		assertEquals(23, shown.getBitmap().getHeight());
		assertTrue(composer.gridAdapter.bigPicSelected);
	}

	/** The poster's QR box at the template's size and at 80 px: the link, at level H, which the logo in its middle leaves readable. */
	@Test
	public void thePostersQrCodeWithTheLogoIsEncodedAtLevelH() throws Exception {
		Shengcheng composer = compose(item());
		View box = composer.findViewById(R.id.wenan_erwei_bj);
		for (int size : new int[] { box.getWidth(), 80 }) {
			box.layout(0, 0, size, size);
			Bitmap qr = ((BitmapDrawable) composer.qrImage.getDrawable()).getBitmap();
			int[] pixels = new int[size * size];
			qr.getPixels(pixels, 0, size, 0, 0, size, size);
			Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels))));
			assertEquals("http://127.0.0.1/item/42", read.getText());
			assertEquals("H", read.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
		}
	}

	@Test
	public void sharingHandsTheComposedTextOn() throws Exception {
		Shengcheng composer = compose(item());
		String text = composer.contentEditor.getTexts();
		assertTrue(text.contains("Green tea"));

		composer.findViewById(R.id.lk_share_fenxiang).performClick();
		AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(sheet);
		shadow.clickOnItem(shadow.getItems().length - 1);

		Intent chooser = shadowOf(composer).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(composer.gridAdapter.bigPicPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		ClipboardManager clipboard = (ClipboardManager) composer.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void withNothingChosenNothingIsShared() throws Exception {
		Shengcheng composer = compose(item());
		composer.findViewById(R.id.checkBox).performClick();
		ShadowAlertDialog.reset();
		composer.findViewById(R.id.lk_share_fenxiang).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("请选择分享图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEditedTemplateRewritesTheShareText() throws Exception {
		Shengcheng composer = compose(item());
		composer.findViewById(R.id.tv_edit_template).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		Intent edit = shadowOf(composer).getNextStartedActivityForResult().intent;
		Xiugaimuban editor = Robolectric.buildActivity(Xiugaimuban.class, edit).setup().get();
		editor.contentEdit.setText("{title} for {endPrice}: {urls}");
		editor.findViewById(R.id.dbt).performClick();
		editor.dialog.inputEdit.setText("Tea picks");
		editor.dialog.rightButton.performClick();
		editor.findViewById(R.id.tv_takeeffect_save).performClick();
		assertEquals(2, shadowOf(editor).getResultCode());

		shadowOf(composer).receiveResult(edit, 2, null);
		assertEquals("Green tea for 15: \n【下单链接】http://127.0.0.1/item/42", composer.contentEditor.getTexts());
		// the new name is listed when the templates are shown again
		composer.findViewById(R.id.tv_edit_template).performClick();
		assertEquals("Tea picks", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
	}

	@Test
	public void withoutItemTheComposerCloses() {
		Shengcheng composer = Robolectric.buildActivity(Shengcheng.class, new Intent()).setup().get();
		assertTrue(composer.isFinishing());
	}
}
