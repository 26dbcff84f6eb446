/*
 * Launches MainActivity under Robolectric with a planted ANDROID_ID and checks the text of the
 * view it sets as content.
 */
package core.credoapp;

import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchShowsTheReport() {
		// This is set before launch because onCreate reads the id while setup runs.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device-42");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		String text = ((TextView) content.getChildAt(0)).getText().toString();

		String hardware = "  Brand: " + Build.BRAND + "\n  Model: " + Build.MODEL
				+ "\n  Release: " + Build.VERSION.RELEASE + "\n";
		// The start-time value changes per run, so only the report's head and tail are matched.
		assertTrue(text, text.startsWith("GeneralInfo\n  FileStructureVersion: 6\n  MobilePlatform: 0\n"
				+ "  StartCollectDateTime: "));
		// The regex nests each hardware line, so "  Brand: X\n" becomes "  Brand\n    Brand: X\n",
		// the form expected inside the GeneralInfo section.
		assertTrue(text, text.endsWith(hardware.replaceAll("  (\\w+): ", "  $1\n    $1: ")
				+ "  DeviceId\n    DeviceId: device-42\n"
				+ "Hardware\n" + hardware + "GeneralData\n  DeviceId: device-42\n"));
	}
}
