package http;

import okio.BufferedSink;
import okio.ByteString;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import java.io.IOException;

public abstract class RequestBody {
	/**
	 * Returns the Content-Type header for this body.
	 */
	public abstract MediaType contentType();

	/**
	 * Returns the number of bytes that will be written to {@code sink} in a
	 * call to {@link #writeTo}, or -1 if that count is unknown.
	 */
	public long contentLength() throws IOException {
		return -1;
	}

	/** Writes the content of this request to {@code sink}. */
	public abstract void writeTo(BufferedSink sink) throws IOException;

	/** Returns a new request body that transmits {@code content}. */
	public static RequestBody create(final MediaType contentType, final ByteString content) {
		return new RequestBody() {
			@Override
			public MediaType contentType() {
				return contentType;
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				sink.write(content);
			}

			@Override
			public long contentLength() throws IOException {
				return content.size();
			}
		};
	}

	/** Returns a new request body that transmits {@code content}. */
	public static RequestBody create(MediaType contentType, byte [] content) {
		// Sends the whole array: offset 0 and count content.length.
		return create(contentType, content, 0, content.length);
	}

	/** Returns a new request body that transmits {@code content}. */
	public static RequestBody create(final MediaType contentType, final byte [] content,
									 final int offset, final int byteCount) {
		// Content and range are checked before the body is built, so writeTo never reads outside
		// the array.
		if (content == null) throw new NullPointerException("content == null");
		Util.checkOffsetAndCount(content.length, offset, byteCount);
		return new RequestBody() {
			@Override
			public MediaType contentType() {
				return contentType;
			}

			@Override
			public long contentLength() {
				// Reports byteCount, not content.length; with offset 2 and byteCount 3 on a
				// 10-byte array, the length is 3.
				return byteCount;
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				// The array is held by reference, so changes to it before writeTo are what gets
				// sent.
				sink.write(content, offset, byteCount);
			}
		};
	}
}
