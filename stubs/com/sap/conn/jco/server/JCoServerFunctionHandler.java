// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

import com.sap.conn.jco.AbapClassException;
import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;

public interface JCoServerFunctionHandler {

	void handleRequest(JCoServerContext serverCtx, JCoFunction function) throws AbapException, AbapClassException;
}
