/*
 * Stand-in for com.license4j.util.FileUtils of the commercial License4j library: plain file reads
 * and writes.
 */
package com.license4j.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {

	private FileUtils() {
	}

	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(Path.of(path)), StandardCharsets.UTF_8);
	}

	public static void writeFile(String path, String text) throws IOException {
		Path file = Path.of(path);
		if (file.getParent() != null) {
			Files.createDirectories(file.getParent());
		}
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}
}
