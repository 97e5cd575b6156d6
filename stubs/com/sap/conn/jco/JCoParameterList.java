// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

import java.util.LinkedHashMap;
import java.util.Map;

public class JCoParameterList {

	private final JCoListMetaData metaData;
	private final Map<String, String> values = new LinkedHashMap<>();

	JCoParameterList(JCoListMetaData metaData) {
		this.metaData = metaData;
	}

	public void setValue(String name, String value) {
		if (metaData != null && !metaData.hasField(name)) {
			throw new JCoRuntimeException("field " + name + " is not declared");
		}
		values.put(name, value);
	}

	/**
	 * An undeclared name gives null here, unlike JCo, which throws.
	 */
	public String getString(String name) {
		return values.get(name);
	}

	public int getInt(String name) {
		String value = values.get(name);
		return value == null ? 0 : Integer.parseInt(value);
	}

	public Map<String, String> getValues() {
		return values;
	}
}
