/*
 * EditText that shows emoji codes from application.emojiList as inline images and converts them
 * back to codes when the text is read. setTexts escapes HTML, turns newlines into <br> and each
 * code into an image tag, then renders the result through Html.fromHtml with an EmojiImageGetter.
 * getTexts reverses this from Html.toHtml output, while setTexts2 and getTexts2 pass plain text
 * through unchanged. Every constructor calls initView.
 */
package com.lormemex.zsqdlb.keshi;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.common.util.DensityUtil;
import com.lormemex.zsqdlb.util.StringUtils;
import com.ralsatra.application;

public class Biaoqingbianji  extends EditText {
	int emojiSize=28;
	
	public Biaoqingbianji(Context context) {
		super(context);
		initView();
	}
	
	public Biaoqingbianji(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public Biaoqingbianji(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public void setTexts2(String s){
		this.setText(s);

	}

	public void setTexts(String s){
		// The ampersand must be escaped first; otherwise the entities produced by the next two
		// lines would be escaped a second time.
		s = StringUtils.replace(s, "&", "&amp;");
		s = StringUtils.replace(s, "<", "&lt;");
		s = StringUtils.replace(s, ">", "&gt;");
		s = StringUtils.replace(s, "\n", "<br>");
		if(s.contains("[")){
			// 表情文字换成图片标签，src 为表情在列表中的下标
			for(int ii=0;ii< application.emojiList.size();ii++){
				if(s.contains( application.emojiList.get(ii).code )){

					s = StringUtils.replace(s, application.emojiList.get(ii).code,  "<img src='"+ii+"'>");
				}
			}
		}
		this.setText(Html.fromHtml(s, new EmojiImageGetter(this), null));
	}
	
	public String getTexts(){
		String Strings  = Html.toHtml(getText());
		for(int ii=0;ii< application.emojiList.size();ii++){

			// Html.toHtml writes the tag with double quotes, so the match uses double quotes even
			// though setTexts wrote single quotes.
			Strings = StringUtils.replace(Strings, "<img src=\""+ii+"\">",  application.emojiList.get(ii).code);
		}
		// Parsing once more turns the entities and <br> produced by toHtml back into plain
		// characters and newlines.
		Strings= StringUtils.clean(Html.fromHtml(Strings).toString());
		return Strings;
	}

	public String getTexts2(){
		return getText().toString();
	}
	

    public void initView(){
        // This overwrites the initial 28 in every constructor.
        emojiSize= DensityUtil.dp2px(16);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

	


}
