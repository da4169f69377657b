/*
 * Shows a picker for local images or, when the launching intent sets the "sfsp" extra, for videos,
 * read from MediaStore newest first and grouped by bucket name. onCreate fills albumMap and
 * albumNames through one of the two loaders, then initViews binds the album ListView and the
 * thumbnail GridView to adapters that read those collections and currentPhotos directly. Selection
 * state lives in the static string s as keys each followed by "\n"; the grid adapter checks it and
 * updateConfirmButton counts it to label and color the confirm button. Click handling goes to
 * listener classes that receive this activity, and the handler is passed to the image-browse
 * module.
 */
package com.dalrofen.okimgxuanze;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.common.util.DensityUtil;
import com.ralsatra.RoundDrawableFactory;
import com.ralsatra.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import s.com.dalrofen.okimgxuanze.R;

import tuxuan.com.util.StrUtils;
import tuxuan.com.brucetoo.imagebrowse.ImageBrowseConfig;
import tuxuan.com.brucetoo.imagebrowse.widget.ImageBrowseItem;
import tuxuan.com.brucetoo.imagebrowse.widget.PhotoView;

public class MainActivity extends FragmentActivity{
	// ========== 配置参数 ==========
	public static String s = "";
	public static int yxz=5;
	/**
	 * Used as the confirm button fill and preview text color once at least one item is selected.
	 */
	public static int color_bt = Color.parseColor("#1FBAF3");//主题色
	public static int color_js = Color.parseColor("#1FBAF3");//重点色
	/**
	 * Caps only the recent list; the per-bucket lists keep every matching file.
	 */
	public static int maxRecentPhotos = 200; //最大展示最近图片数量
	public static int thumbSize = 150;
	/**
	 * Base label; updateConfirmButton appends the selected count in parentheses when it is not
	 * zero.
	 */
	public  static String text_qd = "确定"; //按钮文字
	// ========== 控件引用 ==========
	GridView photoGrid;
	ListView albumList;
	PhotoGridAdapter photoAdapter;
	AlbumAdapter albumAdapter;
	
	Button btn_qd;			//确定按钮
	TextView btn_yl;		//预览按钮
	ImageLoader imageLoader;
	DisplayImageOptions options;
	private LayoutInflater inflater;
	public static boolean bool_mult = false;
	// ========== 数据 ==========
	ArrayList<PhotoItem> currentPhotos = new ArrayList<PhotoItem>();
	/**
	 * Order of album rows: the recent key first, then buckets in the order their newest file was
	 * met.
	 */
	ArrayList<String> albumNames; //相册名称列表
	/**
	 * Keyed by bucket display name plus the one recent key; each list keeps the cursor's
	 * newest-first order.
	 */
	public Map<String, ArrayList<PhotoItem>> albumMap; //相册名 -> 图片列表
	ArrayList<ImageBrowseItem> bigPhotos = new ArrayList<ImageBrowseItem>(); //大图列表（用于imagebrowse）
	/**
	 * Row index in albumNames that AlbumAdapter marks as checked; 0 is the recent entry.
	 */
	int currentAlbum = 0; //当前选中的相册索引
	
	// ========== 头部切换控件 ==========
	TextView xz_tp;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			
			// Back first closes the album drop-down if it is open, so a second press is needed to
			// leave the picker.
			if(!(albumList.getVisibility() ==View.GONE)){
				albumList.setVisibility(View.GONE);
			}else{
				finish(); //直接关闭整个Activity
			}
			return true; // 消费事件，不让系统处理
			
			
		}
		
		return super.onKeyDown(keyCode, event);
		
		
	}
	
	
	// ========== Activity生命周期 ==========
	@Override
	protected void onCreate(Bundle data){
		super.onCreate(data);
		// Clears selections left in the static field by an earlier picker instance.
		s="";
		//将Handler交给图片浏览
		ImageBrowseConfig.handler = handler;
		
		setContentView(R.layout.ok_tuxuan_activity_main);
		
		try{
			// getExtras() returns null when no extras were sent; the resulting exception is caught
			// and videoMode stays false.
			videoMode=getIntent().getExtras().getBoolean("sfsp",false);
		}catch (Exception e){
			e.printStackTrace();
		}
		//2.初始化头部事件
		xz_tp=(TextView) findViewById(R.id.sanjiao);
		xz_tp.setOnClickListener(new AlbumSwitchListener(this));
		findViewById(R.id.houtui).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.gengduo).setOnClickListener(new MoreClickListener(this));
		
		//导航条事件
		btn_qd=(Button) findViewById(R.id.genghuan);
		btn_yl=(TextView) findViewById(R.id.yulan);
		
		btn_qd.setOnClickListener(new ChangeClickListener(this));
		btn_yl.setOnClickListener(new PreviewClickListener(this));
		//加载滑动沉浸
		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.jrt_chenjin)});
		//3.初始化图片
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(android.R.color.darker_gray)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		//4.加载配置
		currentPhotos=new ArrayList<PhotoItem>();
		inflater = LayoutInflater.from(this);
		// ===== 加载图片 =====
		albumMap = new HashMap<String, ArrayList<PhotoItem>>();
		TextView biaoti=(TextView) findViewById(R.id.biaoti);
		//选择文件
		if(videoMode){
				biaoti.setText("选择视频");//标题
				// The recent key is added first so it becomes album row 0, matching the default
				// currentAlbum.
				albumMap.put("最近视频", new ArrayList<PhotoItem>());
				albumNames = new ArrayList<String>();
				albumNames.add("最近视频");
				// Loading must follow the map and list setup, because the loader adds bucket
				// albums to both.
				loadRecentVideos();//加载视频列表
				xz_tp.setText("最近视频");
			}else{
				biaoti.setText("选择照片");//标题
				albumMap.put("最近照片", new ArrayList<PhotoItem>());
				albumNames = new ArrayList<String>();
				albumNames.add("最近照片");
				loadRecentImages();//加载照片列表
				xz_tp.setText("最近照片");
			}
			
		// ===== 初始化视图 =====
		initViews();//初始化视图
		
		// ===== 设置默认轻点按钮 =====
		updateConfirmButton();
		
	
	}
	
	/** 格式化时长（毫秒 → "03:25"）*/
	public static String formatDuration(int ms) {
		// Integer division drops partial seconds: 61500 ms gives 61 s, that is 1 min 1 s, "01:01";
		// minutes are not capped, so 6000000 ms gives "100:00".
		int seconds = ms / 1000;
		int mins = seconds / 60;
		int secs = seconds % 60;
		return String.format("%02d:%02d", mins, secs);
	}
	//如果是视频模式 才给
	public void loadRecentVideos(){
		//扫描视频文件
		Cursor cursor=getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,null,null,null,MediaStore.Video.Media.DATE_MODIFIED+" DESC");
		// moveToFirst is false for an empty result, so nothing is added and the recent list stays
		// empty.
		if(cursor!=null && cursor.moveToFirst()){
			int zsl=0;
			do{
				long id=cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				Uri invideo= Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI+"/"+id);
		
				// BUCKET_DISPLAY_NAME, the folder name, becomes the album key; DATA is the file
				// path.
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
				String path2=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
				// 获取视频时长（毫秒）
				int durationMs = 0;
				try {
					// A missing or unreadable duration leaves 0, which is shown as "00:00".
					durationMs = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Uri invideo2=Uri.parse(path2);
				boolean b=false;
				try{
					b=new File(path2).exists();
					
				}catch(Exception e){e.printStackTrace();}
				
				// Rows whose file no longer exists are skipped; continue inside a do-while still
				// reaches moveToNext, and zsl is not incremented, so the recent cap counts only
				// existing files.
				if(!b)continue;
				ArrayList<PhotoItem> photos=albumMap.get(path);
				// The first file of a new bucket creates its album; since rows arrive newest
				// first, buckets are listed by their newest file.
				if(photos==null){
					photos=new ArrayList<PhotoItem>();
					albumNames.add(path);
					albumMap.put(path, photos);
				}
				// The item is built again for the recent list below, so the two lists hold
				// separate objects for the same file.
				photos.add(new PhotoItem(invideo2,path2, formatDuration(durationMs),true));//真的视频
				zsl++;
				// With the cap at 200, the 200 newest existing files also go to the recent list
				// and the 201st onward only to their bucket.
				if(zsl<=maxRecentPhotos){
					albumMap.get("最近视频").add(new PhotoItem(invideo2,path2,formatDuration(durationMs), true));//真的视频
				}
			}while(cursor.moveToNext());
		}
		
		if(cursor!=null)cursor.close();
		// The grid starts on the recent list; this is the map's own list object, so the grid and
		// that album row share it.
		currentPhotos=albumMap.get("最近视频");//选中最近视频
	}
	
	public void loadRecentImages() {
		
		//扫描照片文件
		Cursor cursor=getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,null,null,null,MediaStore.Images.Media.DATE_MODIFIED+" DESC");
		if(cursor!=null && cursor.moveToFirst()){
			int zsl=0;
			do{
				long id=cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				Uri invideo= Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI+"/"+id);
				
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
				String path2=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				
				boolean b=false;
				try{
					b=new File(path2).exists();
					
				}catch(Exception e){e.printStackTrace();}
				
				if(!b)continue;
				ArrayList<PhotoItem> photos=albumMap.get(path);
				if(photos==null){
					photos=new ArrayList<PhotoItem>();
					albumNames.add(path);
					albumMap.put(path, photos);
				}
				// Images keep the content URI built from the row id, while the video loader uses
				// the file path; the adapters load whichever string the URI gives.
				photos.add(new PhotoItem(invideo,path2,"", false));
				zsl++;
				if(zsl<=maxRecentPhotos){
					albumMap.get("最近照片").add(new PhotoItem(invideo,path2,"", false));
				}
			}while(cursor.moveToNext());
		}
		if(cursor!=null)cursor.close();
		currentPhotos=albumMap.get("最近照片");//选中最近照片
	}
		
	protected void initViews(){
		photoGrid = (GridView) findViewById(R.id.gridview);
		photoGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);// 避免滑动到边缘出现阴影
 		photoGrid.setFadingEdgeLength(0);
		// 2. 初始化相册列表
		albumList = (ListView) findViewById(R.id.listview);
		albumList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		albumList.setFadingEdgeLength(0);
		// Hidden until the header toggle shows it; onKeyDown hides it again.
		albumList.setVisibility(View.GONE);
		
		// Adapters read albumNames and currentPhotos live, so they are created only after the
		// loader has run.
		albumAdapter = new AlbumAdapter();
		
		albumList.setAdapter(albumAdapter);
		albumList.setOnItemClickListener(new AlbumItemClickListener(this));
		
		photoAdapter = new PhotoGridAdapter();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		// Rebinds the grid when returning so check marks reflect any change to s made while the
		// activity was in the background.
		if(photoAdapter!=null)photoAdapter.notifyDataSetChanged();
	}
	
	// ========== 相册列表Adapter ==========
	class AlbumAdapter extends BaseAdapter{
		/**
		 * One row per album name, including the recent entry.
		 */
		public int getCount(){return albumNames.size();}
		public Object getItem(int p){return p;}
		public long getItemId(int p){return p;}
		
		public View getView(int posi, View cv, ViewGroup parent){
			ViewHolder ho;
			if(cv == null){
				ho = new ViewHolder();
				cv = inflater.inflate(R.layout.oktupian_xz_list2, null);
				ho.image = (PhotoView) cv.findViewById(R.id.xz_img);
				ho.checkIcon = (ImageView) cv.findViewById(R.id.xuanze_img);
				ho.imgContainer = (LinearLayout) cv.findViewById(R.id.xuanze_img_bj);
				ho.titleText = (TextView) cv.findViewById(R.id.text1);
				ho.subText = (TextView) cv.findViewById(R.id.text2);
				cv.setTag(ho);
			} else {
				ho = (ViewHolder) cv.getTag();
			}
			
			//设置显示图片
			try{
				//加载图片
				ho.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The cover is the album's first, newest item; an empty recent list throws here
				// and the catch returns the row without updating it.
				PhotoItem tte=albumMap.get(albumNames.get(posi)).get(0);//默认取第一张图片视频
				boolean bool=tte.isVideo;
				
				String str2=tte.uri.toString();
				
				 ho.titleText.setText(albumNames.get(posi));//设置 文件夹名称
				 ho.subText.setText(albumMap.get(albumNames.get(posi)).size()+"个");//设置 文件夹里面文件的个数
				 
				
				String ttess=StrUtils.replace(str2, "file://", "");
				
				//上一次绑定的路径
				String uri = ho.boundPath != null ? ho.boundPath : "";
				
				// Recycled rows that already show this cover skip the request, so scrolling does
				// not restart the 300 ms cross-fade.
				if (!uri.equals(ttess)){
					final DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
					
					// The memory cache is skipped, while the disk cache keeps both original and
					// resized data.
					Glide.with(MainActivity.this)
							.load(ttess)
							.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
							.transition(DrawableTransitionOptions.with(factory))
							.into(ho.image);
				}
				// Recorded even when no load started, so the next bind compares against the
				// current path.
				ho.boundPath = ttess;
			
				//选中的图标
				if(currentAlbum == posi){
					// Only the row whose index equals currentAlbum shows the checked drawable.
					ho.checkIcon.setImageResource(R.drawable.abc_btn_check_to_on_mtrl_015);
				}else{
					ho.checkIcon.setImageResource(R.drawable.abc_btn_check_to_on_mtrl_000);//设置 未选中状态
				}
				
				
			}catch (Exception e){e.printStackTrace();}
			return cv;
		}
	}
	
	// ========== 照片网格Adapter ==========
	class PhotoGridAdapter extends BaseAdapter{
		/**
		 * Counts the currently chosen album list, which can be empty.
		 */
		public int getCount(){return currentPhotos.size();}
		public Object getItem(int p){return p;}
		public long getItemId(int p){return p;}
		
		public View getView(int posi, View cv, ViewGroup parent){
			ViewHolder ho;
			if(cv == null){
				ho = new ViewHolder();
				cv = inflater.inflate(R.layout.oktupian_xz_list, null);
				//1 图片
				ho.image = (PhotoView) cv.findViewById(R.id.xz_img);
				ho.checkIcon = (ImageView) cv.findViewById(R.id.xuanze_img);
				ho.imgContainer = (LinearLayout) cv.findViewById(R.id.xuanze_img_bj);
				//2 蒙板
				ho.subText = (TextView) cv.findViewById(R.id.mengban);
				//3 时长标签（视频专用）
				ho.durationText = (TextView) cv.findViewById(R.id.shichang);
				cv.setTag(ho);
			} else {
				ho = (ViewHolder) cv.getTag();
			}
			
			try{
				ho.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				PhotoItem pho=currentPhotos.get(posi);
				
				//视频才显示时长
				if (pho.isVideo) {
					//视频 → 显示时长
					ho.durationText.setVisibility(View.VISIBLE);
					// The duration string was formatted at load time by formatDuration.
					ho.durationText.setText(pho.duration);
				} else {
					// Hidden for images because the holder may be recycled from a video cell.
					ho.durationText.setVisibility(View.GONE);
				}
				
				String str=StrUtils.replace(pho.uri.toString(), "file://", "");
				
				String uri = ho.boundPath != null ? ho.boundPath : "";
				
				if (!uri.equals(str)) {
					final DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
					Glide.with(MainActivity.this).load(str).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).transition(DrawableTransitionOptions.with(factory)).into(ho.image);
				}
				
				ho.boundPath = str;
				// A new listener on each bind carries the current position, since recycled cells
				// change position.
				ho.imgContainer.setOnClickListener(new PhotoCheckListener(this,posi));
				
				// Matching on key plus newline follows how entries are stored in s.
				String ch_ysz=currentPhotos.get(posi).getSelectionKey().toString()+"\n";
				
				if(s.contains(ch_ysz)){
					//选中
					ho.checkIcon.setImageResource(R.drawable.ic_checked);
					// In grid cells subText is the dimming overlay over a selected thumbnail.
					ho.subText.setVisibility(View.VISIBLE);
				}else{
					//未选中
					ho.checkIcon.setImageResource(R.drawable.ic_check);
					ho.subText.setVisibility(View.GONE);
				}
				
			}catch (Exception e){e.printStackTrace();}
			return cv;
		}
	}
	
	// ========== ViewHolder优化 ==========
	public static final class ViewHolder{
		String boundPath; // 缓存已绑定的路径，避免重复加载
		ImageView checkIcon; // 选中图标
		LinearLayout imgContainer; // 选中容器
		PhotoView image; // 主图
		TextView subText; // 蒙板（图片网格）/ 文件个数（相册列表）
		TextView durationText; // 时长标签（视频专用）
		TextView titleText; // 相册标题
		
	}
	/**
	 * Field initializers run when the activity is constructed, so handler is already non-null when
	 * onCreate passes it to ImageBrowseConfig, and videoMode is false unless the extra sets it.
	 */
	public boolean videoMode=false;
	// ========== 主线程Handler ==========
	public Handler handler = new MainHandler(this);
	
	//==================================
	//更新底部按钮
	public void updateConfirmButton() {
		// count is the number of newline-separated entries StrUtils.split returns for s; a count
		// of zero gives the grey look below.
		int count = StrUtils.split(s,"\n").length;
		
		if (count == 0) {
			btn_qd.setText(text_qd);
			
			// Grey rounded background with a 2 dp radius, converted to pixels for this screen.
			btn_qd.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(2), Color.parseColor("#C8C8C8"), Color.parseColor("#C8C8C8"), -2));
			btn_yl.setTextColor(Color.parseColor("#C8C8C8"));
		
		} else {
			// With three selected items the label becomes text_qd followed by "(3)".
			btn_qd.setText(text_qd + "(" + count + ")");
			btn_qd.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(2), color_bt, color_bt, -2));
			btn_yl.setTextColor(color_bt);
		}
	}
}
