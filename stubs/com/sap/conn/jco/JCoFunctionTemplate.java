// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

public class JCoFunctionTemplate {

	private final String name;
	private final JCoListMetaData imports;
	private final JCoListMetaData exports;

	// A null list takes any field.
	JCoFunctionTemplate(String name, JCoListMetaData imports, JCoListMetaData exports) {
		this.name = name;
		this.imports = imports;
		this.exports = exports;
	}

	public String getName() {
		return name;
	}

	public JCoFunction getFunction() {
		return new JCoFunction(new JCoParameterList(imports), new JCoParameterList(exports));
	}
}
