package core.credoapp;

/**
 * Status values a record can have; ordinal() follows declaration order.
 */
enum RecordStatus {
	Available,
	NotFound,
	RecentlyUploaded,
	RecordNumberNotUnique,
	RecordCodeInvalid;
}
