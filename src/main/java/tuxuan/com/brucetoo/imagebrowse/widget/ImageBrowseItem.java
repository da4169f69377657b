package tuxuan.com.brucetoo.imagebrowse.widget;

/** One picture of a browse list: its address and the key it is selected under. */
public class ImageBrowseItem {
	public final String url;
	public final String key;

	public ImageBrowseItem(String url, String key) {
		this.url = url;
		this.key = key;
	}
}
