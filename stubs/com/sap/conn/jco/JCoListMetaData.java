// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

import java.util.HashSet;
import java.util.Set;

public class JCoListMetaData {

	private final Set<String> names = new HashSet<>();
	private boolean locked;

	/**
	 * Keeps only the name and ignores the other arguments, which JCo records.
	 */
	public void add(String name, int type, int byteLength, int unicodeByteLength, int decimals, String defaultValue,
			String description, int flags, Object extendedMetaData, Object recordMetaData) {
		if (locked) {
			throw new JCoRuntimeException("metadata is locked, " + name + " can not be added");
		}
		names.add(name);
	}

	public void lock() {
		locked = true;
	}

	public boolean hasField(String name) {
		return names.contains(name);
	}
}
