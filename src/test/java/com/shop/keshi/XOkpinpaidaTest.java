package com.shop.keshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.ralsatra.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brand card: its title's shop icon by the old numeric ids, counts shown in 万, its label chips. */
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

    @Test
    public void theCardsLabelsShowAsChipsWithTheirWords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XOkpinpaida card = new XOkpinpaida(host);
        String[] words = {"旗舰店", "爆卖", "聚划算", "淘抢购", "新品"};
        JSONArray labels = new JSONArray();
        for (String word : words) {
            labels.put(new JSONObject().put("val", word));
        }
        card.setjson(new JSONObject().put("dtitle", "连衣裙").put("underPriceLabels", labels));
        int[] chips = {R.id.qijiandian, R.id.baomai, R.id.jvhuasuan, R.id.taoqianggou, R.id.xinpin};
        for (int i = 0; i < chips.length; i++) {
            TextView chip = card.findViewById(chips[i]);
            assertEquals(View.VISIBLE, chip.getVisibility());
            assertEquals(words[i], chip.getText().toString());
            assertEquals(R.drawable.pinpai_biaoqian, shadowOf(chip.getBackground()).getCreatedFromResId());
        }
    }
}
