package com.ralsatra.videocut;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.videocut.interfaces.CompressVideoListener;
import com.ralsatra.videocut.interfaces.ProgressVideoListener;
import com.ralsatra.videocut.interfaces.RangeSeekBarListener;
import com.ralsatra.videocut.interfaces.TrimVideoListener;
import com.ralsatra.videocut.widget.RangeSeekBarView;
import com.ralsatra.views.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Plays the chosen video between the range bar's two thumbs; on confirm cuts that range into a new file with
 * ffmpeg and answers 201 with its path in "url".
 */
public class TrimmerActivity extends BaseActivity implements RangeSeekBarListener, ProgressVideoListener, TrimVideoListener {

    public static final int RESULT_TRIMMED = 201;

    private VideoView videoView;
    private TextView tvTime;
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    private String path;
    private int duration, startTime, endTime;
    /** The ffmpeg arguments of the last cut asked for. */
    String[] command;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int time = videoView.getCurrentPosition();
            if (time >= endTime) {
                videoView.seekTo(startTime);
            }
            updateProgress(time, duration, time / (float) duration);
            handler.postDelayed(this, 100);
        }
    };

    public static void go(Activity from, String uri) {
        from.startActivityForResult(new Intent(from, TrimmerActivity.class).putExtra("uri", uri), RESULT_TRIMMED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        progressDialog = new ProgressDialog(context);
        Uri uri = Uri.parse(getIntent().getStringExtra("uri"));
        path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
        if (path == null) {
            ToastUtils.showToast(context, "无法读取视频");
            finish();
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime = (TextView) findViewById(R.id.tv_time);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                play();
            }
        });
        ((RangeSeekBarView) findViewById(R.id.range_seek_bar)).addOnRangeSeekBarListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancel();
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trim();
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progress);
        super.onDestroy();
    }

    private void play() {
        handler.removeCallbacks(progress);
        videoView.seekTo(startTime);
        videoView.start();
        handler.post(progress);
    }

    private void trim() {
        onStartTrim();
        final String out = new File(getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        command = new String[]{"-y", "-ss", seconds(startTime), "-t", seconds(endTime - startTime), "-i", path, "-c", "copy", out};
        final FFmpeg ffmpeg = FFmpeg.getInstance(this);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    try {
                        ffmpeg.execute(command, new CompressVideoListener() {
                            @Override
                            public void onSuccess(String s) {
                                onFinishTrim(out);
                            }

                            @Override
                            public void onFailure(String s) {
                                failed();
                            }
                        });
                    } catch (FFmpegCommandAlreadyRunningException e) {
                        failed();
                    }
                }

                @Override
                public void onFailure() {
                    failed();
                }
            });
        } catch (FFmpegNotSupportedException | LinkageError e) {
            // no ffmpeg for this CPU; on armeabi-v7a its CPU check is a native library that may not load
            failed();
        }
    }

    private void failed() {
        progressDialog.dismiss();
        ToastUtils.showToast(context, "无法运行 ffmpeg，视频未剪辑");
    }

    private static String seconds(int millis) {
        return String.format(Locale.US, "%.3f", millis / 1000f);
    }

    private static String time(int millis) {
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
        onSeek(rangeSeekBarView, index, value);
    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        if (index == 0) {
            startTime = Math.round(duration * value / 100);
        } else {
            endTime = Math.round(duration * value / 100);
        }
        updateProgress(index == 0 ? startTime : endTime, duration, value / 100);
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
        handler.removeCallbacks(progress);
        videoView.pause();
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        play();
    }

    @Override
    public void updateProgress(int time, int max, float scale) {
        tvTime.setText(time(time) + " / " + time(max));
    }

    @Override
    public void onStartTrim() {
        progressDialog.show();
    }

    @Override
    public void onFinishTrim(String url) {
        progressDialog.dismiss();
        setResult(RESULT_TRIMMED, new Intent().putExtra("url", url));
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    private String copy(Uri uri) {
        File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
