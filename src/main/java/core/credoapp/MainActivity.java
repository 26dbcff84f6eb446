/*
 * On creation, runs the hardware and device-id collectors through a ReportCollector, joins the
 * text of every returned section, and shows it in one TextView as the whole content.
 */
package core.credoapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The launcher: collects the device report and shows its sections.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReportCollector report = new ReportCollector();
		report.addCollector(new HardwareCollector());
		// The activity serves as the Context for reading ANDROID_ID.
		report.addCollector(new GeneralDataCollector(this));
		StringBuilder text = new StringBuilder();
		for (DataItem section : report.collect()) {
			text.append(section);
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
