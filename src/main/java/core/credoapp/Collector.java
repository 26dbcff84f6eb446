package core.credoapp;

/**
 * Gathers one section of the report under its name.
 */
interface Collector {
	DataItem collect() throws Exception;

	String getName();
}
