/*
 * Drives the install-referrer path: the test sends an INSTALL_REFERRER intent, lets the main
 * looper deliver it, then inspects the stored preferences and the onRequestInfo broadcasts the app
 * sent in response.
 */
package receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestInfoReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> sentRequestInfo(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Broadcasts are queued, and idling the main looper delivers them before the sent list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded list also holds the test's own intent, which is why the action filter is
        // needed.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "onRequestInfo".equals(intent.getAction())).collect(Collectors.toList());
    }

    @Test
    public void referrerIsStoredAndPassedOn() {
        // The junk part has no equals sign, yet RN and rc are still expected to be read.
        List<Intent> sent = sentRequestInfo("RN=Ann&rc=7&junk");
        // "referrer" is the same file name as ReferrerStore.PREFS.
        SharedPreferences prefs = app.getSharedPreferences("referrer", Context.MODE_PRIVATE);
        assertEquals("Ann", prefs.getString("name", null));
        assertEquals("7", prefs.getString("code", null));
        assertEquals(1, sent.size());
        assertEquals("Ann", sent.get(0).getStringExtra("rn"));
        assertEquals("7", sent.get(0).getStringExtra("rc"));
        // The relayed intent is expected to be limited to this app's package.
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
    }

    @Test
    public void emptyReferrerDoesNothing() {
        // An empty referrer must produce neither a relay nor any stored key.
        assertTrue(sentRequestInfo("").isEmpty());
        assertTrue(app.getSharedPreferences("referrer", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
