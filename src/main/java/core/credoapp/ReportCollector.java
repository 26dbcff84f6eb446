package core.credoapp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

class ReportCollector implements InfoCollector {
	private List<Collector> tasks = new ArrayList<Collector>();

	public ReportCollector() {
	}

	private Collection<DataItem> collectSections() {
		int threads = 1;
		try {
			threads = Runtime.getRuntime().availableProcessors();
		} catch (Exception e) {
			// fall back to a single thread
		}
		ExecutorService executor = Executors.newFixedThreadPool(threads);
		List<Future<DataItem>> futures = new ArrayList<Future<DataItem>>(
				tasks.size());
		Collection<DataItem> sections = new ArrayList<DataItem>();

		DataItem general = new DataItem("GeneralInfo", "GeneralInfo");
		// GeneralInfo is always the first section, but its fields are filled in only after every
		// future has been waited on.
		sections.add(general);

		long startTime = System.currentTimeMillis();
		for (final Collector collector : this.tasks) {
			futures.add(executor.submit(new Callable<DataItem>() {
				public DataItem collectSection() throws Exception {
					DataItem section;
					try {
						section = collector.collect();
					} catch (Exception ex) {
						// A collector that throws still yields a section carrying the exception
						// under its own name, so one failure never drops the other sections.
						section = new DataItem(collector.getName(), ex);
					}
					return section;
				}

				@Override
				public DataItem call() throws Exception {
					return collectSection();
				}
			}));
		}
		// Already submitted collectors still run to completion; only new submissions are refused.
		executor.shutdown();
		DataItem brand = new DataItem("Brand");
		DataItem model = new DataItem("Model");
		DataItem release = new DataItem("Release");
		DataItem deviceId = new DataItem("DeviceId");
		// Futures are kept in the same order as tasks, so index i maps each result back to its
		// collector's name; get blocks until that collector has finished.
		for (int i = 0; i < futures.size(); i++) {
			try {
				DataItem section = futures.get(i).get();
				String name = this.tasks.get(i).getName();
				if (name == "Hardware") {
					brand.add(section.get("Brand"));
					model.add(section.get("Model"));
					release.add(section.get("Release"));
				}
				if (name == "GeneralData") {
					deviceId.add(section.get("DeviceId"));
				}
				sections.add(section);
			} catch (Exception e) {
				// A failure while waiting, such as an interrupt, is recorded as an error section
				// for that collector.
				sections.add(new DataItem(this.tasks.get(i).getName(), e));
			}
		}
		long endTime = System.currentTimeMillis();
		general.put("FileStructureVersion", "6");
		general.put("MobilePlatform", "0");
		general.put("StartCollectDateTime", String.valueOf(startTime));
		general.put("EndCollectDateTime", String.valueOf(endTime));
		general.add(brand);
		general.add(model);
		general.add(release);
		general.add(deviceId);

		return sections;
	}

	@Override
	public Collection<DataItem> collect() {
		return collectSections();
	}

	@Override
	public void addCollector(Collector collector) {
		this.tasks.add(collector);
	}
}
