/*
 * Checks that a collector that throws still yields its section as an error line, while the report
 * keeps a leading GeneralInfo section and the later collectors.
 */
package core.credoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ReportCollectorTest {
	/**
	 * Stub collector that either throws before building anything or returns a section holding one
	 * Key entry.
	 */
	private static Collector collector(final String name, final boolean fails) {
		return new Collector() {
			@Override
			public DataItem collect() throws Exception {
				if (fails) throw new IllegalStateException("no data");
				DataItem section = new DataItem(name);
				section.put("Key", "value");
				return section;
			}

			@Override
			public String getName() {
				return name;
			}
		};
	}

	@Test
	public void failingCollectorGivesAnErrorSection() {
		ReportCollector report = new ReportCollector();
		report.addCollector(collector("Hardware", true));
		report.addCollector(collector("Other", false));
		List<DataItem> sections = new ArrayList<DataItem>(report.collect());

		assertEquals(3, sections.size());
		assertEquals("GeneralInfo", sections.get(0).getLabel());
		// The Brand node must exist, or the chained get would throw; its inner Brand entry is
		// expected absent when Hardware fails.
		assertNull(sections.get(0).get("Brand").get("Brand"));
		// The error constructor renders as label, colon, then the exception's own text.
		assertEquals("Hardware: java.lang.IllegalStateException: no data\n", sections.get(1).toString());
		assertEquals("Other\n  Key: value\n", sections.get(2).toString());
	}
}
