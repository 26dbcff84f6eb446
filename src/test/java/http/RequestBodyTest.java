/*
 * Tests RequestBody's factories: an array slice writes only count bytes from offset, a ByteString
 * is written whole, and bad slices or null arrays fail at creation.
 */
package http;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class RequestBodyTest {
	private static final MediaType TEXT = MediaType.parse("text/plain");

	@Test
	public void sliceWritesOnlyItsBytes() throws Exception {
		// Offset 1 and count 3 over "hello" select bytes 1 to 3, giving "ell" and length 3.
		RequestBody body = RequestBody.create(TEXT, "hello".getBytes(StandardCharsets.UTF_8), 1, 3);
		Buffer sink = new Buffer();
		body.writeTo(sink);
		assertEquals(TEXT, body.contentType());
		assertEquals(3, body.contentLength());
		assertEquals("ell", sink.readUtf8());
	}

	@Test
	public void byteStringIsWrittenWhole() throws Exception {
		Buffer sink = new Buffer();
		RequestBody body = RequestBody.create(TEXT, ByteString.encodeUtf8("hello"));
		body.writeTo(sink);
		assertEquals(5, body.contentLength());
		assertEquals("hello", sink.readUtf8());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void sliceOutsideTheArrayThrows() {
		// Offset 2 plus count 3 reaches 5, past the 4-byte array, and no write is needed for the
		// throw.
		RequestBody.create(TEXT, new byte[4], 2, 3);
	}

	@Test(expected = NullPointerException.class)
	public void nullArrayThrows() {
		RequestBody.create(TEXT, null, 0, 0);
	}
}
