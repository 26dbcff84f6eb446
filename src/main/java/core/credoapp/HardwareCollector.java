/*
 * Builds the Hardware section from static Build fields: brand, model and release entries, in that
 * order.
 */
package core.credoapp;

import android.os.Build;

/**
 * The device's brand, model and Android release.
 */
class HardwareCollector implements Collector {
	@Override
	public DataItem collect() {
		DataItem section = new DataItem(getName());
		section.put("Brand", Build.BRAND);
		section.put("Model", Build.MODEL);
		section.put("Release", Build.VERSION.RELEASE);
		return section;
	}

	@Override
	public String getName() {
		return "Hardware";
	}
}
