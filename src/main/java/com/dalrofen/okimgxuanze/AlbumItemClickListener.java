package com.dalrofen.okimgxuanze;

import android.view.View;
import android.widget.AdapterView;

/** Picking an album shows its files in the grid and closes the list. */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	AlbumItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MainActivity a = activity;
		a.currentAlbum = position;
		a.currentPhotos = a.albumMap.get(a.albumNames.get(position));
		a.xz_tp.setText(a.albumNames.get(position));
		a.albumList.setVisibility(View.GONE);
		a.albumAdapter.notifyDataSetChanged();
		a.photoAdapter.notifyDataSetChanged();
	}
}
