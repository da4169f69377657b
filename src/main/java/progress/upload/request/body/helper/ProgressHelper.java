package progress.upload.request.body.helper;

import com.ralsatra.utils.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** Wraps an upload body so that each written chunk is reported to a ProgressListener. */
public class ProgressHelper {

	public static RequestBody wrapRequestBody(final RequestBody body, final ProgressListener listener) {
		return new RequestBody() {
			@Override
			public MediaType contentType() {
				return body.contentType();
			}

			@Override
			public long contentLength() throws IOException {
				return body.contentLength();
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				final long total = contentLength();
				BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
					long written = 0L;

					@Override
					public void write(Buffer source, long byteCount) throws IOException {
						super.write(source, byteCount);
						written += byteCount;
						listener.onProgress(written, total, written == total);
					}
				});
				body.writeTo(counting);
				counting.flush();
			}
		};
	}
}
