/*
 * Builds the GeneralData section with a single DeviceId entry, read from the secure ANDROID_ID
 * setting through the context's content resolver.
 */
package core.credoapp;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, the secure ANDROID_ID.
 */
class GeneralDataCollector implements Collector {
	private final Context context;

	public GeneralDataCollector(Context context) {
		this.context = context;
	}

	@Override
	public DataItem collect() {
		DataItem section = new DataItem(getName());
		// If the setting is unset, the value is null, and rendering then prints the bare label.
		section.put("DeviceId", Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID));
		return section;
	}

	@Override
	public String getName() {
		return "GeneralData";
	}
}
