package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ralsatra.Shengcheng;

/**
 * The share-template dialog: lists the templates, selects one, and opens the selected one for
 * editing. The templates live in PrefsUtil's "moren" file, the first under "muban", where the older
 * composer reads it; the placeholders {title} {price} {endPrice} {desc} {descs} {url} {urls} {tkl}
 * {tkls} {emoji} {yongjin} are filled by fillTemplate.
 */
public class ok分享模板对话框 {

	public interface Listener {
		void onTemplateSelected(int index);

		void onTemplateEdit(int index);
	}

	public static final String FILE = "moren";
	static final int COUNT = 3;
	static final String DEFAULT_TEMPLATE = "{title}\n【在售价】{price}元\n【券后价】{endPrice}元{descs}{urls}{tkls}";

	final Activity activity;
	final Listener listener;
	AlertDialog dialog;

	public ok分享模板对话框(Activity activity, Listener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void show() {
		String[] names = new String[COUNT];
		for (int i = 0; i < COUNT; i++) {
			names[i] = getTemplateName(i);
		}
		dialog = new AlertDialog.Builder(activity).setTitle("选择分享模板")
				.setSingleChoiceItems(names, getSelectedIndex(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						PrefsUtil.putInt(FILE, "muban_selected", which);
						listener.onTemplateSelected(which);
					}
				}).setPositiveButton("确定", null).setNeutralButton("编辑", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onTemplateEdit(getSelectedIndex());
					}
				}).show();
	}

	/** Shows the saved templates again after one was edited. */
	public void refresh() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			show();
		}
	}

	public static int getSelectedIndex() {
		return PrefsUtil.getInt(FILE, "muban_selected", 0);
	}

	public static String getTemplateKey(int index) {
		return index == 0 ? "muban" : "muban" + index;
	}

	/** The key of a template's name, which the editor saves beside its text. */
	public static String getTemplateNameKey(int index) {
		return getTemplateKey(index) + "_name";
	}

	public static String getTemplateName(int index) {
		return PrefsUtil.getString(FILE, getTemplateNameKey(index), "模板" + (index + 1));
	}

	/** The saved text of a template when saved is true and there is one, else the default text. */
	public static String loadTemplateContent(int index, boolean saved) {
		return saved ? PrefsUtil.getString(FILE, getTemplateKey(index), DEFAULT_TEMPLATE) : DEFAULT_TEMPLATE;
	}

	public static String getTemplateContent(int index) {
		return loadTemplateContent(index, true);
	}

	public static String getTemplate(int index) {
		return getTemplateContent(index);
	}

	/** Fills the placeholders; extra holds the tkl and the commission. */
	public static String fillTemplate(String template, String title, String price, String endPrice, String desc,
			String url, String[] extra) {
		String tkl = extra[0];
		String text = template.replace("{title}", title).replace("{price}", price).replace("{endPrice}", endPrice)
				.replace("{descs}", desc.length() > 0 ? "\n【推荐理由】" + desc : "")
				.replace("{desc}", desc)
				.replace("{urls}", url.length() > 0 ? "\n【下单链接】" + url : "")
				.replace("{url}", url)
				.replace("{tkls}", tkl.length() > 0 ? "\n【淘口令】" + tkl : "")
				.replace("{tkl}", tkl)
				.replace("{yongjin}", extra[1]);
		while (text.contains("{emoji}")) {
			text = text.replaceFirst("\\{emoji\\}", Shengcheng.randomEmoji());
		}
		return text;
	}
}
