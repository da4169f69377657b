package com.ralsatra;

import android.view.View;

import com.lormemex.zsq.duihua.DialogHelper;

/** The commission badge explains what sharing earns. */
class RewardRulesClickListener implements View.OnClickListener {
	final DialogHelper dialog;
	final TextViewSource amount;

	interface TextViewSource {
		CharSequence text();
	}

	RewardRulesClickListener(final Shengcheng activity) {
		this.dialog = activity.shareDialog;
		this.amount = new TextViewSource() {
			public CharSequence text() {
				return activity.moneyText.getText();
			}
		};
	}

	RewardRulesClickListener(final Shengcheng2 activity) {
		this.dialog = activity.dialogHelper;
		this.amount = new TextViewSource() {
			public CharSequence text() {
				return activity.moneyCountView.getText();
			}
		};
	}

	@Override
	public void onClick(View v) {
		dialog.show("奖励规则", "好友通过你分享的链接下单后，你可得奖励 " + amount.text());
	}
}
