// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

public class JCoRuntimeException extends RuntimeException {

	public JCoRuntimeException(String message) {
		super(message);
	}
}
