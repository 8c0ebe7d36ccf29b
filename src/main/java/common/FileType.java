package common;

/**
 * The kinds of document and file the program knows. A document's model holds one: the device
 * document is FC300_CONTROLLER, a document read from or written to a .syx file is SYX.
 */
public enum FileType {
	FC300_CONTROLLER,
	FS1R_SYNTHESIZER,
	FS1R_SYNTHESIZER_LIBRARY,
	EXW,
	FC300_SYX,
	SYX,
	FC300_ALL,
	FS1R_SYX,
	EMPTY;

	/**
	 * The file name extension of the type, with its leading dot, or "" for a type without files.
	 */
	public static String getExtension(FileType type) {
		switch (type) {
			case EXW:
				return ".exw";
			case FC300_SYX:
			case SYX:
			case FC300_ALL:
			case FS1R_SYX:
				return ".syx";
			default:
				return "";
		}
	}
}
