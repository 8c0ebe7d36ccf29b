package common;

/**
 * Defines columns displayed in Table Views, consisting of a
 * Table Header Value and column height, width and depth.
 *
 */

public final class ColumnDef {

	private String label = null;

	private int height = 0;
	private int width = 0;
	private int depth = 0;

	/**
	 * The label becomes the header text through toString.
	 */
	public ColumnDef ( String label, int height, int width, int depth ) {

		this.label = label;
		this.height = height;
		this.width = width;
		this.depth = depth;

	}

	public final int getWidth() {

		return width;

	}

	public final int getDepth() {

		return depth;

	}

	public final int getHeight() {

		return height;

	}

	/**
	 * Returning the label lets a ColumnDef be used directly as the header value.
	 */
	public final String toString() {

		return label;

	}


}
