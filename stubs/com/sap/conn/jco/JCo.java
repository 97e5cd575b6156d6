// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class JCo {

	private static int traceLevel;
	private static String tracePath;

	private JCo() {
	}

	public static JCoCustomRepository createCustomRepository(String name) {
		return new JCoCustomRepository();
	}

	public static JCoListMetaData createListMetaData(String name) {
		return new JCoListMetaData();
	}

	/**
	 * The changing and tables lists and the exceptions are ignored here, while JCo keeps them in
	 * the template.
	 */
	public static JCoFunctionTemplate createFunctionTemplate(String name, JCoListMetaData imports, JCoListMetaData exports,
			JCoListMetaData changing, JCoListMetaData tables, AbapException[] exceptions) {
		return new JCoFunctionTemplate(name, imports, exports);
	}

	public static synchronized void setTrace(int level, String path) {
		traceLevel = level;
		tracePath = path;
	}

	// Appends the line to the trace file while the trace level is above 0.
	public static synchronized void trace(String line) throws IOException {
		if (traceLevel > 0) {
			Files.writeString(Paths.get(tracePath == null ? "." : tracePath, "jco_trace.log"), line + System.lineSeparator(),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
	}
}
