// Stand-in for SAP JCo and the SAP system's function library, which no registry serves.
package com.sap.conn.jco;

public class JCoDestination {

	// The SAP system knows every function; its parameter lists take any field.
	public JCoFunctionTemplate getFunctionTemplate(String name) {
		return new JCoFunctionTemplate(name, null, null);
	}
}
