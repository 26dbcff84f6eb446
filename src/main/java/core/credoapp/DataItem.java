package core.credoapp;

import java.util.ArrayList;
import java.util.List;

/**
 * A named entry of the report: a value or an error, and the entries under it.
 */
class DataItem extends Labeled {
	private final String name;
	private final String label;
	private String value;
	private Exception error;
	private final List<DataItem> children = new ArrayList<DataItem>();

	public DataItem(String name) {
		this(name, name);
	}

	public DataItem(String name, String label) {
		this.name = name;
		this.label = label;
	}

	public DataItem(String name, Exception error) {
		this(name);
		this.error = error;
	}

	@Override
	public String getLabel() {
		return label;
	}

	/** Adds a child; a null item, as get gives for a missing one, is left out. */
	public void add(DataItem item) {
		if (item != null) children.add(item);
	}

	public DataItem get(String name) {
		for (DataItem child : children) {
			if (child.name.equals(name)) return child;
		}
		return null;
	}

	public void put(String name, String value) {
		DataItem item = new DataItem(name);
		item.value = value;
		add(item);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		render(text, "");
		return text.toString();
	}

	private void render(StringBuilder text, String indent) {
		text.append(indent).append(label);
		if (value != null) text.append(": ").append(value);
		if (error != null) text.append(": ").append(error);
		text.append('\n');
		for (DataItem child : children) {
			child.render(text, indent + "  ");
		}
	}
}
