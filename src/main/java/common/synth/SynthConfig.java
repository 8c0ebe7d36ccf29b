/*
 * Keeps the program's settings in public static fields and copies them to and from a properties
 * file by reflection. settings() chooses the fields, load parses each stored text by the field's
 * type (boolean, int, otherwise String), and save writes every field's current value. Neither
 * method throws: each logs its failure to ErrorLog and returns.
 */
package common.synth;

import common.ErrorLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * The program's settings. Every public static field is one setting, read from and written to a
 * plain properties file under its own name.
 */
public final class SynthConfig {

	// File and display settings.
	public static boolean checkDuplicates = true;
	public static boolean ignoreChecksumErrors = false;
	public static boolean showToolBar = true;
	public static boolean showStatusBar = true;
	public static boolean loadLastFile = false;
	public static String lastFile = "";
	public static boolean showBackdrop = true;
	public static boolean noSplit = false;
	public static boolean horizontalSplit = true;
	public static boolean firstPaneTreeView = true;
	public static boolean secondPaneTreeView = false;
	public static boolean useTranslucentSelection = false;
	public static boolean transparent = false;
	public static boolean defaultConfig = true;
	/**
	 * These defaults come from JVM system properties when the class is initialized; a value found
	 * by load replaces them.
	 */
	public static String startupDirectory = System.getProperty("user.home");
	public static String defaultPath = System.getProperty("user.home");
	public static String tempDirectory = System.getProperty("java.io.tmpdir");

	// MIDI settings.
	public static boolean midiEnabled = true;
	public static boolean midiAvailable = true;
	public static boolean midiLogging = false;
	public static boolean writeEnabled = true;
	public static boolean autoWrite = false;
	public static boolean autoUpdate = false;
	public static String inputPortName = "";
	public static String outputPortName = "";
	public static int sysexDeviceNumber = 0;
	/**
	 * Milliseconds, as SynthEvents.setTimeoutDelay names them; bufferDelay and objectDelay are
	 * milliseconds too.
	 */
	public static int timeoutDelay = 2000;
	public static int transmitBufferSize = 256;
	public static int bufferDelay = 0;
	public static int objectDelay = 20;
	public static int midiInterfaceMode = 0;
	public static int inputChannel = 0;
	public static int outputChannel = 0;

	// Pedal jacks 3, 4 and 5: true when an expression pedal (EXP3, EXP4, EXP5) is plugged in,
	// false when the jack holds a control pedal (CTL3, CTL5, CTL7).
	public static boolean exp3Type = true;
	public static boolean exp4Type = true;
	public static boolean exp5Type = true;

	// Logging.
	public static boolean verbose = false;
	public static boolean debugEnabled = false;
	public static boolean debugLogging = false;

	/**
	 * Only static members, so no instance is ever made.
	 */
	private SynthConfig() {
	}

	/**
	 * Reads the settings the file holds; settings it lacks keep their values. A missing file
	 * changes nothing.
	 */
	public static void load(File file) {
		if (!file.exists()) {
			return;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
			for (Field field : settings()) {
				String value = properties.getProperty(field.getName());
				if (value == null) {
					continue;
				}
				// Boolean.parseBoolean yields false for any text but "true" in any case, so "yes"
				// turns a setting off. Integer.parseInt throws on "20ms", which ends the loop.
				if (field.getType() == boolean.class) {
					field.setBoolean(null, Boolean.parseBoolean(value));
				}
				else if (field.getType() == int.class) {
					field.setInt(null, Integer.parseInt(value));
				}
				else {
					field.set(null, value);
				}
			}
		}
		catch (IOException | IllegalAccessException | NumberFormatException e) {
			// Fields read before the failing one keep their new values; the rest keep their old
			// ones. For example, a bad timeoutDelay leaves every later field unread.
			ErrorLog.log("Settings not read from " + file, e);
		}
	}

	public static void save(File file) {
		Properties properties = new Properties();
		try {
			for (Field field : settings()) {
				// Booleans become "true" or "false" and ints decimal text, which is what load
				// parses back.
				properties.setProperty(field.getName(), String.valueOf(field.get(null)));
			}
			// Creates any missing directories so the output stream can be opened.
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				properties.store(out, "Settings");
			}
		}
		catch (IOException | IllegalAccessException e) {
			ErrorLog.log("Settings not written to " + file, e);
		}
	}

	private static java.util.List<Field> settings() {
		java.util.List<Field> fields = new java.util.ArrayList<Field>();
		for (Field field : SynthConfig.class.getFields()) {
			// getFields returns only public fields, and the static, non-final test means a public
			// static final constant is never treated as a setting.
			if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
				fields.add(field);
			}
		}
		return fields;
	}
}
