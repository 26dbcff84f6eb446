package core.credoapp;

/**
 * Base for types that expose a text label through getLabel.
 */
abstract class Labeled {
	public abstract String getLabel();
}
