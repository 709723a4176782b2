/*
 * Stand-in for the maker's library class com.lordetor.Log.FileLog, which is not in this
 * repository: appends each line, with the date and time in front, to a file in the working
 * directory.
 */
package com.lordetor.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class FileLog {

	private final String fileName;

	public FileLog(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * A write that fails is printed to stderr and never thrown into the caller.
	 */
	public synchronized void write(String line) {
		String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + line;
		try {
			Files.write(Paths.get(fileName), Collections.singletonList(stamped), StandardCharsets.UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			System.err.println("FileLog " + fileName + " write?????" + e);
		}
	}
}
