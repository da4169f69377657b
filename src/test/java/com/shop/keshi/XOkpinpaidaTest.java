package com.shop.keshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.ralsatra.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brand card: its title's shop icon by the old numeric ids, and counts shown in 万. */
@RunWith(RobolectricTestRunner.class)
public class XOkpinpaidaTest {

    @Test
    public void titleIconAndCounts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XOkpinpaida card = new XOkpinpaida(host);
        card.setjson(new JSONObject().put("tmall", 1).put("dtitle", "连衣裙").put("comment", "1.2万").put("xiaoliang", "23456"));
        ImageSpan[] icons = ((Spanned) card.titleView.getText()).getSpans(0, card.titleView.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(R.drawable.xok_tianmao, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
        assertTrue(card.soldCountView.getText().toString(), card.soldCountView.getText().toString().contains("2.3万\t|\t评价1.2万"));
    }
}
