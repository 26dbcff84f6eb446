package core.credoapp;

import java.util.Collection;

/**
 * Runs the added collectors and returns the report's sections.
 */
interface InfoCollector {
	Collection<DataItem> collect();

	void addCollector(Collector collector);
}
